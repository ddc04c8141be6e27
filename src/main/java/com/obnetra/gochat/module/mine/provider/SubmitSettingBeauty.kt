/*
 * Submits the beauty setting value and reports the outcome: httpFlow wraps
 * submitSettingBeautyRequest into a Flow, and next passes its result to
 * settingBeautyResultHandler, which invokes the callback on mMain.
 */
package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

import kotlinx.coroutines.flow.Flow

/**
 * 提交设置颜值
 * @param value String
 * @param resultCallBack (Boolean, String) -> Unit
 */
internal suspend fun submitBeauty(
    value: String,
    resultCallBack: (Boolean, String) -> Unit
) {

    val result: Flow<BeanResult<Any>> = httpFlow {
        submitSettingBeautyRequest(value)
    }
    result.next {
        settingBeautyResultHandler(it, resultCallBack)
    }


}
