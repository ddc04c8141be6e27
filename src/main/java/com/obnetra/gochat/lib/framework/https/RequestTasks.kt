package com.obnetra.gochat.lib.framework.https

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.obnetra.im.sdk.core.bean.MOPushModel
import com.obnetra.im.sdk.core.socket.task.RequestTask
import com.obnetra.im.sdk.model.MOExtData

/**
 * A RequestTask whose callback gets the reply already parsed into BeanResult<T>, the same way
 * BaseSocketApi.sendSocketTask does it: null, JSON-null or unparsable data gives null data, while
 * code and msg are always copied. The parameters are the constructor's, in its order. Callers
 * import this next to the RequestTask class; a callback typed as BeanResult<T> picks this one, a
 * raw BeanSocketResult callback picks the constructor.
 */
inline fun <reified T> RequestTask(
    mOp: Int,
    map: Any? = null,
    extData: MOExtData? = null,
    store: Boolean? = null,
    pushModel: MOPushModel? = null,
    ignoreBlock: Boolean? = null,
    method: String = "",
    crossinline callBack: (BeanResult<T>) -> Unit,
    callerInfo: String = ""
): RequestTask = RequestTask(mOp, map, extData, store, pushModel, ignoreBlock, method, callerInfo = callerInfo, callBack = { socketResult: BeanSocketResult<JsonElement> ->
    val result = BeanResult<T>()
    val json = socketResult.data
    var data: T? = null
    if (json != null && !json.isJsonNull) {
        try {
            data = Gson().fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    result.data = data
    result.code = socketResult.code
    result.msg = socketResult.msg
    callBack(result)
})
