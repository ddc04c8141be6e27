/*
 * Sends the revoke request for the current user and returns the socket API's BeanResult as is. The
 * user id is read from UserInfoUtils at call time, so it belongs to whoever is signed in when the
 * call runs.
 */
package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.http.MineSocketApi

/**
 * 通过 [MineSocketApi.cancelAccountCancel] 发送撤销申请，请求并返回 [BeanResult]。
 */
suspend fun accountCancelRequest(): BeanResult<Any> {
    val resp = UserInfoUtils.getInstance().userId
    return MineSocketApi.cancelAccountCancel(resp)
}
