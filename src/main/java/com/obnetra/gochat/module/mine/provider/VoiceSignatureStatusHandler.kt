/*
 * Turns a voice signature status result into an intercept decision: blocks when the record is
 * under review or the request failed, otherwise lets the page through; toasts only when isToast is
 * true.
 */
package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanVoiceSignatureRecordStatus
import com.obnetra.gochat.module.mine.bean.VoiceSignRecordStatusType

fun handleVoiceSignatureStatus(
    result: BeanResult<BeanVoiceSignatureRecordStatus>,
    isToast: Boolean,
    intercept: (isIntercept: Boolean) -> Unit
) {
    if (result.ok) {
        // Null data or any status other than vsst_review counts as not intercepted.
        if (result.data?.status == VoiceSignRecordStatusType.vsst_review.value) {
            if (isToast) string(R.string.mine_tips_voice_signature_review).toastShort()
            intercept.invoke(true)
        } else {
            intercept.invoke(false)
        }
    } else {
        if (isToast) result.msg.toastShort()
        intercept.invoke(true)
    }
}
