/*
 * Shows a gift-pack dialog in one of two modes: confirming a purchase, or reporting a successful
 * one. Callers set the texts, mode and pack id through chained setters before showing it, and
 * convertView copies those values into the bound views. In confirm mode, the confirm button asks
 * the view model to buy the pack. The observer shows a progress dialog while the purchase loads.
 * On success it closes this dialog, posts the pack id as an event and opens a second instance in
 * success mode. On failure it opens a recharge dialog or shows a toast.
 */
package com.obnetra.gochat.module.mine.ui.dialog.giftpack

import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.DialogPropGiftPackPurchaseConfirmBinding
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.viewmodels.GiftPackViewModel
import com.obnetra.gochat.module.mine.viewmodels.GiftPackViewState

class PropGiftPackPurchaseConfirmDialog : BaseNiceDialog() {


    private lateinit var binding: DialogPropGiftPackPurchaseConfirmBinding

    /**
     * Used for the purchase request and the success event. It stays 0L unless setGiftPackId is
     * called.
     */
    private var giftPackId: Long = 0L

    /**
     * Decides what confirm does in setFunc. Any value other than the two constants makes confirm
     * do nothing.
     */
    private var dialogType = TYPE_PURCHASE_CONFIRM

    /**
     * These texts are read only in convertView, so setters called after the view is built do not
     * change what is shown.
     */
    private var title = ""
    private var content = ""
    private var cancel = ""
    private var confirm = ""

    companion object {

        const val TYPE_PURCHASE_CONFIRM = 1
        const val TYPE_PURCHASE_SUCCESS = 2

    }

    private val viewModel by viewModels<GiftPackViewModel>()

    override fun intLayoutId(): Int = R.layout.dialog_prop_gift_pack_purchase_confirm

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {

        binding = DialogPropGiftPackPurchaseConfirmBinding.bind(holder.convertView)

        initObserver()

        binding.run {
            tvTitle.text = title
            tvContent.text = content
            tvCancel.text = cancel
            tvConfirm.text = confirm

            // Cancel only closes the dialog, in both modes, and sends no request.
            tvCancel.setOnDebouncedClickListener {
                dismissAllowingStateLoss()
            }
            tvConfirm.setOnDebouncedClickListener {
                setFunc()
            }
        }


    }

    private fun initObserver() {

        observe(viewModel.viewState) {
            when (it) {
                is GiftPackViewState.Loading -> {
                    ProgressDialog.getInstance().show(requireContext())
                }
                is GiftPackViewState.BuyGiftPackSuccess -> {

                    // ProgressDialog is a shared instance shown in the Loading branch, so it must
                    // be dismissed here before this dialog closes.
                    ProgressDialog.getInstance().dismiss()

                    dismissAllowingStateLoss()

                    MineEventHelper.buyGiftPackSuccess().postValue(giftPackId)

                    // The follow-up dialog keeps the same pack id but uses success mode, so its
                    // confirm button opens the prop page instead of buying again.
                    PropGiftPackPurchaseConfirmDialog()
                        .setDialogType(TYPE_PURCHASE_SUCCESS)
                        .setGiftPackId(giftPackId)
                        .setTitle(string(R.string.mine_gift_purchase_success))
                        .setCancel(string(R.string.mine_medal_know))
                        .setConfirm(string(R.string.mine_medal_use_go))
                        .setContent(string(R.string.mine_gift_purchase_success_hint))
                        .show(requireContext())
                }
                is GiftPackViewState.BuyGiftPackFailed -> {
                    ProgressDialog.getInstance().dismiss()
                    // code 803 opens the recharge dialog instead of a toast
                    if (it.code == 803) {
                        // Passes the prop-store source and the failure code on to the recharge
                        // dialog.
                        AroHelper.Mine.walletProvider.showRechargeWithCodeDialog(requireActivity(),RechargeDialogSource.rds_prop_store,it.code)
                    } else {
                        it.msg.toastShort()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Routes the confirm click by dialogType. Purchase mode only starts the request, and the
     * dialog stays open until the observer reacts.
     */
    private fun setFunc(){
        when(dialogType) {
            TYPE_PURCHASE_CONFIRM -> {
                viewModel.buyGiftPack(giftPackId)
            }
            TYPE_PURCHASE_SUCCESS -> {
                // Navigates first, then closes the dialog.
                AroHelper.Mine.goMyPropPage()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Each setter stores its value and returns this dialog, so calls chain as in the success
     * branch above.
     */
    fun setDialogType(type: Int): PropGiftPackPurchaseConfirmDialog {
        this@PropGiftPackPurchaseConfirmDialog.dialogType = type
        return this
    }

    fun setTitle(title: String): PropGiftPackPurchaseConfirmDialog {
        this@PropGiftPackPurchaseConfirmDialog.title = title
        return this
    }

    fun setContent(content: String): PropGiftPackPurchaseConfirmDialog {
        this@PropGiftPackPurchaseConfirmDialog.content = content
        return this
    }

    fun setCancel(cancel: String): PropGiftPackPurchaseConfirmDialog {
        this@PropGiftPackPurchaseConfirmDialog.cancel = cancel
        return this
    }

    fun setConfirm(confirm: String): PropGiftPackPurchaseConfirmDialog {
        this@PropGiftPackPurchaseConfirmDialog.confirm = confirm
        return this
    }

    fun setGiftPackId(packId: Long): PropGiftPackPurchaseConfirmDialog {
        this@PropGiftPackPurchaseConfirmDialog.giftPackId = packId
        return this
    }
}
