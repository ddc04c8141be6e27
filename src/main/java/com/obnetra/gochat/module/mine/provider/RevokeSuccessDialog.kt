/*
 * Shows a single-button dialog saying the account is normal again. The close icon is hidden and
 * outside cancel is off, so the confirm button, which opens the main activity, is the intended
 * exit.
 */
package com.obnetra.gochat.module.mine.provider

import android.content.Context
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.widget.dialog.SingleBtnDialog
import com.obnetra.gochat.lib.utils.string

/**
 * 账号已撤销销户成功后弹出单按钮确认弹窗，确认后返回主页。
 */
fun showRevokeSuccessDialog(context: Context) {
    // The title and button text come from the common R, while the content string comes from the
    // mine module's R.
    SingleBtnDialog()
        .setTitle(string(R.string.common_revoke_success))
        .setContent(string(com.obnetra.gochat.module.mine.R.string.mine_account_has_become_normal))
        .setBtnText(string(R.string.common_i_know))
        .isShowCloseIv(false)
        .setConfirmCallback {
            AroHelper.Main.goMainActivity()
        }.setOutCancel(false).show(context)
}
