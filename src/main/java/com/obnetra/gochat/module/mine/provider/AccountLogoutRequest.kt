/*
 * Suspending wrapper around the MineSocketApi account logout call that returns its BeanResult
 * unchanged.
 */
package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.http.MineSocketApi

suspend fun accountLogoutRequest(): BeanResult<Any> = MineSocketApi.accountLogout()
