/*
 * Turns an invite result into a short toast.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R

fun showInviteResult(result: BeanResult<Any>) {
    if (result.ok){
        string(R.string.dating_invite_success).toastShort()
    }else{
        // On failure the toast shows the server message, not a fixed string.
        result.msg.toastShort()
    }
}
