/*
 * Requests an HTTP JWT from ConfigSocketApi.createHttpJwt and returns the BeanResult untouched, in
 * the form handleHttpJwtResult accepts.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.CreateHttpJwtReply
import com.obnetra.gochat.lib.base.http.ConfigSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult

/**
 * 从服务端获取HTTP JWT Token
 */
internal suspend fun fetchHttpJwt(): BeanResult<CreateHttpJwtReply> {
    return ConfigSocketApi.createHttpJwt()
}
