/*
 * Requests, through MineSocketApi, the profile of the user whose id UserInfoUtils currently holds.
 */
package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.lib.api.arouter.bean.ProfileReply
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.http.MineSocketApi

/**
 * 拦截用户个人介绍的请求
 *
 */
suspend fun queryProfileRequest(): BeanResult<ProfileReply> {
    return MineSocketApi.queryProfile(UserInfoUtils.getInstance().userId)
}
