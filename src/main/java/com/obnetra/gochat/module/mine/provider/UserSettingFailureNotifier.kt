/*
 * Reports a failed setting load by invoking the callback inside withContext(MMain) with false and
 * the result's msg.
 */
package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserSetting
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.MMain
import kotlinx.coroutines.withContext

suspend fun notifyUserSettingFailure(
    resultCallBack: (success: Boolean, msg: String) -> Unit,
    result: BeanResult<BeanUserSetting>
) = withContext(MMain) {
    resultCallBack.invoke(false, result.msg)
}
