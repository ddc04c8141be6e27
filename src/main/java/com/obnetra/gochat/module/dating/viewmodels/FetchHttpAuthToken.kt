package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.CreateHttpJwtReply
import com.obnetra.gochat.lib.base.http.ConfigSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult

/** Fetches a fresh HTTP auth JWT token from the config socket API. */
internal suspend fun VoiceDatingViewModel.fetchHttpAuthToken(): BeanResult<CreateHttpJwtReply> {
    // The result is returned unchecked; handleHttpAuthTokenResult forwards it to the page.
    return ConfigSocketApi.createHttpJwt()
}
