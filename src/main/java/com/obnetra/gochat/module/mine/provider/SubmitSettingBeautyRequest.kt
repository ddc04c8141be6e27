/*
 * Sends the current user's beauty setting through MineSocketApi and returns its BeanResult as is.
 */
package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.bean.SettingBeautyType
import com.obnetra.gochat.module.mine.http.MineSocketApi

internal suspend fun submitSettingBeautyRequest(value: String): BeanResult<Any> {
    // The user id comes from UserInfoUtils, and the type is always sbt_beauty's value.
    val result: BeanResult<Any> = MineSocketApi.submitUserSettingBeauty(UserInfoUtils.getInstance().getUserId(), SettingBeautyType.sbt_beauty.value, value)
    return result
}
