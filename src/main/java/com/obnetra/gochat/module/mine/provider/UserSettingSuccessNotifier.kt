/*
 * Invokes the callback inside withContext(MMain) with true and an empty message.
 */
package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.lib.utils.MMain
import kotlinx.coroutines.withContext

suspend fun notifyUserSettingSuccess(
    resultCallBack: (success: Boolean, msg: String) -> Unit
) = withContext(MMain) {
    resultCallBack.invoke(true, "")
}
