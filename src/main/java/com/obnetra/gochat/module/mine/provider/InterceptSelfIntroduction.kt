/*
 * Queries the current user's profile through httpFlow, then lets
 * handleInterceptSelfIntroductionResult decide whether intercept receives true or false,
 * optionally showing a toast.
 */
package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

/**
 * 拦截个人介绍
 *
 * @param isToast
 * @param intercept
 */
suspend inline fun checkSelfIntroduction(isToast: Boolean, noinline intercept: (Boolean) -> Unit) {
    httpFlow {
        queryProfileRequest()
    }.next {
        handleInterceptSelfIntroductionResult(this,isToast,intercept)
    }

}
