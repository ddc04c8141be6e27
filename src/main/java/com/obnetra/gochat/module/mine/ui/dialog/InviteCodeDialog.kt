package com.obnetra.gochat.module.mine.ui.dialog

import androidx.lifecycle.lifecycleScope
import com.obnetra.gochat.lib.common.widget.dialog.NormalEditDialog
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.http.MineSocketApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The edit dialog used to fill in an invite code. Confirm sends the code to the server first; the
 * caller's confirm callback only runs, and the dialog only closes, once the server accepts it.
 */
class InviteCodeDialog : NormalEditDialog() {

    /**
     * Blocks a second submit while one request is still on its way.
     */
    private var isSubmitting = false

    override fun setConfirmListener(inputText: String) {
        val code = inputText.trim()
        if (code.isEmpty()) {
            R.string.mine_invite_code_input_hint.toastShort()
            return
        }
        if (isSubmitting) return
        isSubmitting = true
        // Runs on the dialog's lifecycleScope, so the result is dropped if the dialog is gone.
        lifecycleScope.launch {
            val res = withContext(MIO) {
                MineSocketApi.fillInInviteCode(code)
            }
            withContext(MMain) {
                isSubmitting = false
                if (res.ok) {
                    super.setConfirmListener(code)
                    dismissAllowingStateLoss()
                } else {
                    res.msg.toastShort()
                }
            }
        }
    }
}
