/*
 * Confirmation dialog sized to 65% of the screen width that reports which of its two buttons was
 * tapped through callbacks set by setOnBtnListener.
 */
package com.obnetra.gochat.module.mine.ui.dialog

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.DialogFirstRechargeBinding

class FirstChargeDialog : BaseNiceDialog() {

    private var mConfirmCallBack: (() -> Unit)? = null
    private var mCancelCallback: (() -> Unit)? = null

    private lateinit var binding: DialogFirstRechargeBinding

    init {
        // Screen width comes in pixels and is converted to dp before setWidth; for example, a 1080
        // px screen gives 702 px before conversion.
        setWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth() * 0.65f))
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_first_recharge
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogFirstRechargeBinding.bind(holder.convertView)

        // Both buttons dismiss first, then invoke their callback; an unset callback is skipped.
        binding.tvCancel.setOnDebouncedClickListener {
            dismiss()
            mCancelCallback?.invoke()
        }

        binding.viewConfirm.setOnDebouncedClickListener {
            dismiss()
            mConfirmCallBack?.invoke()
        }
    }

    fun setOnBtnListener(confirmCallBack: () -> Unit, cancelCallback: () -> Unit): FirstChargeDialog {
        mConfirmCallBack = confirmCallBack
        mCancelCallback = cancelCallback
        return this
    }
}
