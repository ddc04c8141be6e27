/*
 * Fetches the voice signature record status through httpFlow, then lets handleVoiceSignatureStatus
 * report through intercept whether the page should be blocked.
 */
package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

suspend fun checkVoiceSignature(
    /** 是否显示拦截信息提示 */
    isToast: Boolean,
    /** 是否拦截页面 */
    intercept: (isIntercept: Boolean) -> Unit
) {
    httpFlow { voiceSignatureStatusRequest() }.next { result ->
        handleVoiceSignatureStatus(result, isToast, intercept)
    }
}
