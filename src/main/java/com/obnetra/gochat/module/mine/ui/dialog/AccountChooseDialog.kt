/*
 * Shows a dialog for choosing between one or two bound accounts and reports the chosen account id
 * through a callback. The caller passes the account list and the callback to setData before the
 * dialog builds its view. convertView then finds every view and calls renderData, which fills each
 * row and wires the clicks. A shared selection index and a captured userId decide which id Confirm
 * sends.
 */
package com.obnetra.gochat.module.mine.ui.dialog

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BindUser
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.mine.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import java.util.ArrayList

class AccountChooseDialog : BaseNiceDialog() {

    override fun intLayoutId()=R.layout.dialog_account_bind_choose_dialog

    lateinit var qivAvatar: QMUIRadiusImageView2
    lateinit var tvNickname: TextView
    lateinit var tvAccount: TextView
    lateinit var tvCoinTips: TextView
    lateinit var ivCheck: ImageView
    lateinit var tvCurrent: TextView
    lateinit var rl: RelativeLayout

    lateinit var qivAvatar2: QMUIRadiusImageView2
    lateinit var tvNickname2: TextView
    lateinit var tvAccount2: TextView
    lateinit var tvCoinTips2: TextView
    lateinit var ivCheck2: ImageView
    lateinit var tvCurrent2: TextView
    lateinit var rl2: RelativeLayout
    lateinit var llBg: LinearLayout
    lateinit var tvHint: TextView
    lateinit var tvConfirm: TextView
    lateinit var tvCancel: TextView

    /**
     * Read only in convertView, so assigning it after the view is built does not redraw the rows.
     */
    var data: ArrayList<BindUser>? = null
    /**
     * -1 means no row picked yet; 1 and 2 are the first and second rows, one more than their list
     * index.
     */
    var selectPosition = -1

    var confirmCallback: ((userId: Long) -> Unit)? = null

    /**
     * Views must all be found before renderData runs, because renderData writes to the lateinit
     * fields and would throw if any were unset.
     */
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        qivAvatar = holder.getView(R.id.qiv_avatar)
        tvNickname = holder.getView(R.id.tv_nickname)
        tvAccount = holder.getView(R.id.tv_account)
        tvCoinTips = holder.getView(R.id.tv_coins_tip)
        ivCheck = holder.getView(R.id.iv_check)
        tvCurrent = holder.getView(R.id.tv_current)
        rl = holder.getView(R.id.rl_1)

        qivAvatar2 = holder.getView(R.id.qiv_avatar2)
        tvNickname2 = holder.getView(R.id.tv_nickname2)
        tvAccount2 = holder.getView(R.id.tv_account2)
        tvCoinTips2 = holder.getView(R.id.tv_coins_tip2)
        ivCheck2 = holder.getView(R.id.iv_check2)
        tvCurrent2= holder.getView(R.id.tv_current2)
        rl2 = holder.getView(R.id.rl_2)
        llBg = holder.getView(R.id.ll_bg)
        tvHint = holder.getView(R.id.tv_hint)
        // Swallow clicks on the dialog body
        llBg.setOnDebouncedClickListener {  }
        tvConfirm = holder.getView(R.id.tv_confirm)
        tvCancel = holder.getView(R.id.tv_cancel)
        data?.let {
            renderData(it, confirmCallback)
        }
    }

    /**
     * Returns the dialog itself so the call can be chained before showing it.
     */
    fun setData(
        data: ArrayList<BindUser>,
        confirmCallback: ((userId: Long) -> Unit)? = null
    ): BaseNiceDialog {
        this.data = data
        this.confirmCallback = confirmCallback
        return this
    }

    /**
     * Needs at least one entry, since data[0] is read without a check and an empty list throws.
     * Only the first two entries are shown; any others are ignored.
     */
    private fun renderData(data: ArrayList<BindUser>, confirmCallback: ((userId: Long) -> Unit)? = null) {
        // Local var captured by both row click handlers and the Confirm handler, so whichever row
        // was tapped last sets the id Confirm sends. It starts as the first account's id.
        var userId = data[0].id
        data[0].let {
            qivAvatar.loadImage(it.avatar)
            tvNickname.text = it.nickname.getContent()
            tvAccount.text = it.account.getContent()
            tvCoinTips.text = getString(R.string.mine_setting_account_choose_coin_tips, GoChatUtlis.cutQian(it.coin / 100))
            // The "current" tag appears on the row whose id equals the signed-in user's id, and is
            // hidden on the other row.
            if (it.id == UserInfoUtils.getInstance().userId) {
                tvCurrent.visible()
            } else {
                tvCurrent.gone()
            }
        }
        // With a single account, the second row gets no data, no click handler and no hint text.
        if (data.size > 1) {
            data[1].let {
                qivAvatar2.loadImage(it.avatar)
                tvNickname2.text = it.nickname.getContent()
                tvAccount2.text = it.account.getContent()
                tvCoinTips2.text = getString(R.string.mine_setting_account_choose_coin_tips, GoChatUtlis.cutQian(it.coin / 100, false))
                rl2.setOnDebouncedClickListener {
                    // Tapping the row that is already selected does nothing, so the images are not
                    // set again.
                    if (selectPosition == 2) return@setOnDebouncedClickListener
                    tvConfirm.isEnabled = true
                    selectPosition = 2
                    ivCheck.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.icon_uncheck)
                    ivCheck2.setImageResource(com.obnetra.gochat.lib.common.R.drawable.icon_purple_checked)
                    userId = it.id
                }
                // The hint is built from two string resources with the second account's nickname,
                // in bold and the theme color, placed between them.
                SpanUtils.with(tvHint).apply {
                    append(getString(R.string.mine_setting_account_choose_bind_hint1))
                    append(it.nickname.getContent()).setTypeface(Typeface.DEFAULT_BOLD).setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1))
                    append(getString(R.string.mine_setting_account_choose_bind_hint2))
                }.create()
                if (it.id == UserInfoUtils.getInstance().userId) {
                    tvCurrent2.visible()
                } else {
                    tvCurrent2.gone()
                }
            }
        }
        AroHelper.Mine.walletProvider.syncWallet()
        rl.setOnDebouncedClickListener {
            // Tapping row 1 checks it, unchecks row 2 and enables Confirm.
            if (selectPosition == 1) return@setOnDebouncedClickListener
            tvConfirm.isEnabled = true
            selectPosition = 1
            ivCheck.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.icon_purple_checked)
            ivCheck2.setImageResource(com.obnetra.gochat.lib.common.R.drawable.icon_uncheck)
            userId = data[0].id
        }

        tvCancel.setOnDebouncedClickListener { dismiss() }
        // Confirm only calls the callback and does not dismiss the dialog. Cancel dismisses it
        // without calling the callback.
        tvConfirm.setOnDebouncedClickListener { confirmCallback?.invoke(userId) }
    }

    /**
     * Turns a null or empty string into "", so a missing nickname or account shows as blank text.
     */
    fun String?.getContent(): String {
        if (this.isNullOrEmpty()) return ""
        return this
    }
}
