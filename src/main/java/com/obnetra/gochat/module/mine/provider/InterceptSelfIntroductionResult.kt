/*
 * Turns a profile query result into a boolean for block: true when introStatus is 1 or the request
 * failed, otherwise false.
 */
package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.lib.api.arouter.bean.ProfileReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R

/**
 * 拦截个人介绍的 result
 *
 * @param result
 * @param isToast
 * @param block
 */
fun handleInterceptSelfIntroductionResult(
        result: BeanResult<ProfileReply>,
        isToast: Boolean,
        block: (Boolean) -> Unit
) {
    if (result.ok) {
        val data = result.data
        if (data != null) {
            // Null data above, or any status other than 1, yields false.
            if (data.introStatus == 1) {
                if (isToast) toastShort(string(R.string.mine_tips_self_introduction_review))
                block(true)
            } else {
                block(false)
            }
        } else {
            block(false)
        }
    } else {
        // A failed query also yields true, so a status that cannot be confirmed is handled like
        // the status-1 case.
        if (isToast) toastShort(result.msg)
        block(true)
    }
}
