/*
 * Flips whether the current user follows another user and reports the outcome with a toast.
 */
package com.obnetra.gochat.module.moments.viewmodels

import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.toastShort

/**
 * 关注操作
 */
suspend fun toggleFollow(userId: Long, followed: Boolean) {
    // followed is the state before the toggle, so its inverse is sent as the new state.
    httpFlow { ProHelper.message.setFollowContact(userId, !followed) }.next { result ->
        if (result.ok) {
            // The toast depends on the prior state: true means the follow was just removed.
            if (followed) {
                toastShort(R.string.common_follow_cancel_tip)
            } else {
                toastShort(R.string.common_follow_success_tip)
            }
        } else {
            result.msg.toastShort()
        }
    }
}
