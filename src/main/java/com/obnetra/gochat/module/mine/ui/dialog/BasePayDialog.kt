/*
 * Base class for payment dialogs that take a payment from order to result. Subclasses build the
 * view in bindView and call orderPre. PayViewModel then emits either a pre-order or an H5 pay
 * state, and each one starts the pay SDK through startPay. The SDK's result code then picks what
 * happens: a success dialog or a web-pay close on code 1, a failure toast on code 4, or a cancel
 * toast on code 6. convertView must run before any order, because it registers the observer.
 */
package com.obnetra.gochat.module.mine.ui.dialog

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPayParams
import com.obnetra.gochat.lib.api.arouter.gcenum.ClientPayType
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.dialog.SingleBtnDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.viewmodels.PayViewModel
import com.obnetra.gochat.module.mine.viewmodels.PayViewState
import com.valtador.pay.utils.PayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BasePayDialog : BaseNiceDialog() {

    private val viewModel by viewModels<PayViewModel>()
    /**
     * Starts at 1 and changes only through switchPayWay.
     */
    var mPayWay = 1

    /**
     * 支付成功后的提示文字
     */
    var paySuccessTip: String? = ""
    /**
     * In this class it is only invoked on web-pay success, and always with an empty order id
     * because no order result comes back.
     */
    protected var mPaySuccess: ((orderId: String) -> Unit)? = null  // 充值成功以后的回调


    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        bindView(holder, dialog)
        // The view is bound first, and the observer is registered only after it.
        initObserver()
    }


    abstract fun bindView(holder: ViewHolder, dialog: BaseNiceDialog)
    open fun switchPayWay(payWay: Int = 1) {
        mPayWay = payWay
    }

    //下预订单
    fun orderPre(payParam: BeanPayParams) {

        viewModel.orderPre(payParam)
    }

    private fun initObserver() {

        // A ReqOrderPre state overwrites any paySuccessTip that was set earlier with the fixed
        // "pay success" text. States not listed here are ignored.
        viewModel.viewState.observe(this) {
            when (it) {
                is PayViewState.ReqOrderPre -> {
                    //打开支付
                    paySuccessTip = "pay success"
                    startPay(it.orderPre)
                }

                is PayViewState.ReqOrderPreFailed -> {
                    payOrderError(errMsg = it.errMsg, code = it.code)
                }


                is PayViewState.ReqH5Pay -> {
                    startPay(it.pay)
                }


                else -> {}
            }
        }
    }


    private fun startPay(payParam: BeanPayParams) {

        // The progress dialog is dismissed for every result code, including codes not matched
        // below, which do nothing else.
        PayUtils.startPay(requireActivity(), payParam) { resultCode, msg ->

            ProgressDialog.getInstance().dismiss()
            when (resultCode) {
                // 支付成功
                1 -> {
                    //支付成功 open web page 没有支付结果
                    if (ClientPayType.isWebPay(payParam.payType)) {
                        mPaySuccess?.invoke("")
                        AroHelper.Mine.walletProvider.syncWallet()
                        dismissAllowingStateLoss()
                    } else {
                        showPaySuccessfulDialog()
                    }
                }

                // 支付失败
                4 -> {
                    // The SDK's own message is shown when it has one. Otherwise the default
                    // failure text is used.
                    if (!msg.isNullOrEmpty()) {
                        msg.toastShort()
                    } else {
                        toastShort(R.string.mine_charge_pay_failed)
                    }
                }


                // 支付取消
                6 -> {
                    payCancelToast()
                }

            }
        }
    }


    /**
     * The wallet is synced and this dialog closed before the result dialog opens. A null tip
     * becomes empty content.
     */
    open fun showPaySuccessfulDialog() {
        AroHelper.Mine.walletProvider.syncWallet()
        dismissAllowingStateLoss()
        val text = paySuccessTip ?: ""
        SingleBtnDialog()
            .setImage(com.obnetra.gochat.lib.common.R.drawable.icon_successful)
            .setTitle(
                string(R.string.mine_charge_pay_successful)
            )
            .setContent(text)
            .show(requireContext())

    }

    /**
     * Closes this dialog and shows a dialog saying there is no payment result yet.
     */
    open fun showPayUnknowDialog() {
        dismissAllowingStateLoss()
        SingleBtnDialog()
            .setImage(com.obnetra.gochat.lib.common.R.drawable.icon_failed)
            .setTitle(string(R.string.mine_charge_pay_no_result))
            .setContent(string(R.string.mine_charge_pay_no_result_description))
            .show(requireContext())


    }

    open fun payCancelToast() {
        // The toast is launched on Main in the dialog's lifecycleScope, so it is dropped if the
        // dialog's lifecycle has already ended.
        lifecycleScope.launch(Dispatchers.Main) {
            toast(R.string.mine_charge_pay_cancel)
        }
    }

    /**
     * By default only the message is shown. The code is passed on for subclasses that override
     * this.
     */
    open fun payOrderError(errMsg: String, code: Int) {
        errMsg.toastShort()

    }


}
