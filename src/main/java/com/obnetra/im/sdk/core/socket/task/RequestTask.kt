/*
 * Sends a generic socket request made of an op code and optional arguments, wrapped as a JSON
 * object. Only arguments that are present become keys: param, ext, off_store, push_body and
 * ignore_block. The reply is parsed into a BeanSocketResult with a JsonElement payload. Its
 * message goes through the listener's translator, and success is set when the code is 200. Two
 * codes trigger logout and disconnect notices. Every outcome reaches one callback, including a
 * parse failure and an error from onTaskError. That callback is callBack when it is given, and
 * success otherwise.
 */
package com.obnetra.im.sdk.core.socket.task

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.string
import com.obnetra.im.sdk.R
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.obnetra.im.sdk.core.bean.MOPushModel
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.constants.SocketConstants
import com.obnetra.im.sdk.model.MOExtData
import com.tencent.mars.xlog.Mloger

/**
 *   请求任务
 */
open class RequestTask(
    override var mOp: Int,
    val map: Any? = null,
    val extData: MOExtData? = null,
    val store: Boolean?=null,
    val pushModel: MOPushModel?=null,
    val ignoreBlock: Boolean?=null,
    val method :String="",
    private val callBack: (( BeanSocketResult<JsonElement>) -> Unit)? = null,
    // Who sent the request (class:method), for the request log only.
    val callerInfo: String = "",
    // Another name for callBack (a trailing lambda lands here); used when callBack is not given.
    private val success: ((BeanSocketResult<JsonElement>) -> Unit)? = null,

) : BaseProtoTask() {

    /** The names callers use for needAuth and isUrgent. */
    var isNeedAuth: Boolean
        get() = needAuth
        /**
         * The default setter name for isNeedAuth would be setNeedAuth, which clashes with the base
         * class method, so it is renamed.
         */
        @JvmName("isNeedAuthValue") set(value) { needAuth = value }

    /**
     * This alias's default setter would be setUrgent, which clashes with BaseProtoTask.setUrgent,
     * hence the JvmName below.
     */
    var urgent: Boolean
        get() = isUrgent
        @JvmName("urgentAliasValue") set(value) { isUrgent = value }


    /**
     * With every optional argument null, the body is the JSON of an empty map.
     */
    override fun requestData(): ByteArray {
        val params=HashMap<String,Any >()

        map?.let {
            params["param"]=it
        }
        extData?.let {
            // The ext text is parsed back into a JsonElement so that it nests as JSON rather than
            // as a quoted string. An empty or unparsable string drops the ext key entirely.
            val json = it.getData().toString()
            var gsonObj: JsonElement? = null
            if (!TextUtils.isEmpty(json)) {
                try {
                    gsonObj = Gson().fromJson<JsonElement>(json, object : TypeToken<JsonElement>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            gsonObj?.let { element ->
                params["ext"]=element
            }
        }

        store?.let {
            params["off_store"]=it
        }

        pushModel?.let {
            params["push_body"]=it
        }

        ignoreBlock?.let {
            params["ignore_block"]=it
        }

        val result = JsonUtils.toJsonData(params)

        Mloger.d("发起请求\n任务Id:$mTaskId\nOp:$mOp\n方法:$method\n请求者:$callerInfo\n参数:${result}")
        // The body sent is the UTF-8 bytes of the JSON text built above.
        return result.toByteArray(Charsets.UTF_8)
    }



    /**
     * An empty or unparsable reply still invokes the callback, with an error result that carries
     * code 100 and the unknown-error text.
     */
    override fun responseBody(data: String) {
        var gsonObj: BeanSocketResult<JsonElement>? = null
        if (!TextUtils.isEmpty(data)) {
            try {
                gsonObj = Gson().fromJson<BeanSocketResult<JsonElement>>(
                    data, object : TypeToken<BeanSocketResult<JsonElement>>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (gsonObj!=null){
            // When there is no listener, or the translator returns null, the server's own message
            // is kept.
            gsonObj.msg= SocketProxy.mOptions.socketListener?.getTranslateStr(gsonObj.msg)?:gsonObj.msg

            // isSuss is derived here rather than read from the reply. For example, code 200 gives
            // true and code 500 gives false.
            gsonObj.isSuss=gsonObj.code== SocketConstants.RESPONSE_SUCCESS

            // Codes 9999 and 9998 both set the logout flag and notify the connection listener and
            // the login-expired callback. 9999 uses the local expiry text, while 9998 passes on
            // the server's message. The callback below still runs in both cases.
            if (gsonObj.code == 9999) {
                SocketProxy.setLoginOutTime(true)
                SocketProxy.mConnectStatusListener?.onDisconnected(9999, string(R.string.login_expire))
                SocketProxy.mOptions.socketListener?.onLoginExpired(false, string(R.string.login_expire))
            }else if (gsonObj.code == 9998) {
                SocketProxy.setLoginOutTime(true)
                SocketProxy.mConnectStatusListener?.onDisconnected(9998, gsonObj.msg)
                SocketProxy.mOptions.socketListener?.onLoginExpired(false, gsonObj.msg)
            }

            (callBack ?: success)?.invoke(gsonObj)
        }else {
            (callBack ?: success)?.invoke(setError(100, string(R.string.unknow_error)))
        }
    }


    override fun onTaskError(code: Int) {
        super.onTaskError(code)
        // Codes -8203, -8202 and -8201 each get their own localized text. Any other code falls
        // back to the unknown-error text, but the original code is kept in the result.
        val message: String = when(code){
            -8203->{
                string(R.string.request_timeout)
            }
            -8202->{
                string(R.string.server_connect_failed)
            }
            -8201->{
                string(R.string.net_work_error)
            }
            else ->{
                string(R.string.unknow_error)
            }
        }

        (callBack ?: success)?.invoke(setError(code, message))
    }



    /**
     * Builds a failed result with the given code and message. All other fields stay at their
     * defaults.
     */
    fun setError(code: Int, msg: String): BeanSocketResult<JsonElement> {
        return BeanSocketResult<JsonElement>().apply {
            isSuss = false
            this.code=code
            this.msg=msg
        }
    }
}
