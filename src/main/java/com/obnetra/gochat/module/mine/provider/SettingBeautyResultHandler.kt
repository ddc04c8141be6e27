/*
 * Passes a request result to the caller's callback on the mMain context: true with an empty
 * message when ok, otherwise false with the result's msg.
 */
package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.mMain

import kotlinx.coroutines.withContext

internal suspend fun settingBeautyResultHandler(
    result: BeanResult<Any>,
    resultCallBack: (Boolean, String) -> Unit
) {
    if (result.ok) {
        withContext(mMain) {
            resultCallBack(true, "")
        }
    } else {
        withContext(mMain) {
            resultCallBack(false, result.msg)
        }
    }
}
