/*
 * Shows payment choices at the bottom of the screen, lets the user pick one and places the order
 * through the inherited order flow. The recharge ways come from global config; both the initial
 * setup and each adapter click go through switchPayWay, and the pay button copies the chosen way
 * into the caller's BeanPayParams before calling orderPre. Callers configure the dialog with the
 * chained setters before showing it, and outcomes arrive through the overridden success,
 * unknown-result and error hooks.
 */
package com.obnetra.gochat.module.mine.ui.dialog

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPayParams
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmDialog
import com.obnetra.gochat.lib.common.widget.dialog.SingleBtnDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.common.widget.recyclerview.ItemDecorationBuilder
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.DialogPayBinding
import com.obnetra.gochat.module.mine.ui.adapter.PayWayAdapter

class PayDialog : BasePayDialog() {
    init {
        setShowBottom(true)
    }

    private lateinit var mBinding: DialogPayBinding

    /**
     * Read once, on first access in bindView, so config changes after that are not reflected while
     * the dialog lives.
     */
    private val payList by lazy {
        GlobalConfig.instance.rechargeWayList
    }

    /**
     * Each row click switches the active pay way to that row's payWay.
     */
    private val mPayAdapter = PayWayAdapter(true, true){
        switchPayWay(it.payWay)
    }



    private var mPayUnknown: (() -> Unit)? = null

    override fun intLayoutId(): Int {
        return R.layout.dialog_pay
    }

    override fun bindView(holder: ViewHolder, dialog: BaseNiceDialog) {
        mBinding = DialogPayBinding.bind(holder.convertView)

        // The first configured way is preselected; with an empty list the code falls back to pay
        // way 1.
        switchPayWay(payList.firstOrNull()?.payWay ?: 1)


        mBinding.run {
            rvPayWay.addItemDecoration(ItemDecorationBuilder().asSpace().dividerSize(dpx(10)).build())
            rvPayWay.adapter = mPayAdapter
            mPayAdapter.setList(payList)

            ivPayClose.setOnDebouncedClickListener {
                dismiss()
            }
            // Without a payParam the click does nothing; otherwise the current selection is
            // written into payType just before the order is placed.
            btnPay.setOnDebouncedClickListener {
                payParam?.run {
                    payType = mPayWay
                    orderPre(this)
                }
            }

            tvNobleProtocol.setOnDebouncedClickListener {
                UserInfoUtils.instance.userInfo?.let {
                    AroHelper.Common.goGcWebView(GoChatWebUrl.privacyProtocol,  string(R.string.mine_noble_protocol_2), it)
                }
            }
            tvNoblePrivacyProtocol.setOnDebouncedClickListener {
                UserInfoUtils.instance.userInfo?.let {
                    AroHelper.Common.goGcWebView(GoChatWebUrl.privacyProtocol,  string(R.string.mine_noble_privacy_protocol_2), it)
                }
            }
        }
    }

    private var payParam: BeanPayParams? = null

    override fun showPaySuccessfulDialog() {
        // A missing tip is passed on as an empty string; dismissAllowingStateLoss avoids an
        // exception if the host state is already saved.
        mPaySuccess?.invoke(paySuccessTip ?: "")
        dismissAllowingStateLoss()
    }

    override fun showPayUnknowDialog() {
        SingleBtnDialog()
            .setImage(com.obnetra.gochat.lib.common.R.drawable.icon_failed)
            .setTitle(string(R.string.mine_charge_pay_no_result))
            .setContent(string(R.string.mine_noble_pay_no_result_description))
            .show(requireContext())
    }

    override fun payOrderError(errMsg: String, code: Int) {
        when(code) {
            // Code 910 gets the explanatory dialog only when paying for oneself; a purchase for
            // someone else falls back to a toast of the server message.
            ERROR_PAY_NOBLE_NOT_LOW -> if (isMyself()) showNobleLowDialog() else toastShort(errMsg)
            else -> toastShort(errMsg)
        }
    }

    private fun isMyself(): Boolean {
        var isMySelf = false
        // A null or 0 targetId counts as the current user, as does a match with the logged-in
        // userId; for example targetId null becomes 0L and yields true.
        if ((payParam?.targetId ?: 0L) == 0L || payParam?.targetId == UserInfoUtils.instance.userId) {
            isMySelf = true
        }
        return isMySelf
    }

    private fun showNobleLowDialog() {
        ConfirmDialog()
            .setTitle(string(R.string.mine_setting_dialog_tip))
            .setContent(string(R.string.mine_active_vip_little_than_current))
            .setConfirmListener {
                // Confirming closes the pay dialog itself, not only the notice.
                dismiss()
            }
            .show(context)
    }


    /**
     * Stored and read only when the pay button is clicked, so it must be set before that click.
     */
    fun setPayParam(payParam: BeanPayParams): PayDialog {
        return apply {
            this.payParam = payParam
        }
    }

    fun setPaySuccess(success: ((paymentSuccessTip: String) -> Unit)): PayDialog {
        return apply {
            mPaySuccess = success
        }
    }

    fun setPayKnown(known: (() -> Unit)): PayDialog {
        return apply {
            mPayUnknown = known
        }
    }

    companion object {
        const val ERROR_PAY_NOBLE_NOT_LOW: Int = 910
    }
}
