/*
 * Lists noble membership products and lets the user buy the selected one, either with in-app coins
 * or through a cash payment dialog. The product list and pay type arrive through the fragment
 * arguments and are read lazily. The adapter's selection callback feeds `currentProduct`, which
 * drives the pay button. Pressing pay first compares noble levels against the signed-in user's
 * current noble, then either warns, asks for confirmation or starts payment. Coin purchases go
 * through `PayViewModel`, and its result state is handled in the `viewState` observer. Both
 * payment routes announce success through `MineEventHelper.payNobleSuccessEvent()`.
 */
package com.obnetra.gochat.module.mine.fragment.noble

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanNoble
import com.obnetra.gochat.lib.api.arouter.bean.BeanPayParams
import com.obnetra.gochat.lib.api.arouter.gcenum.PAY_SCENE
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.utils.AppInfoUtils
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmDialog
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.extraData
import com.obnetra.gochat.lib.utils.extraType
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R as MineR
import com.obnetra.gochat.module.mine.bean.BeanNobleProduct
import com.obnetra.gochat.module.mine.bean.PayType
import com.obnetra.gochat.module.mine.databinding.FragmentNoblePriceBinding
import com.obnetra.gochat.module.mine.ui.adapter.MineNoblePriceAdapter
import com.obnetra.gochat.module.mine.ui.dialog.PayDialog
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.viewmodels.PayViewModel
import com.obnetra.gochat.module.mine.viewmodels.PayViewState

class NoblePriceFragment : BaseFragment<FragmentNoblePriceBinding>() {

    companion object {
        /**
         * Packs the pay type and product list into the arguments bundle through `AroHelper`;
         * `products` and `mPayType` read them back through `extraData` and `extraType`.
         */
        fun newInstant(
            list: List<BeanNobleProduct>,
            payType: Int,
        ) = NoblePriceFragment().apply {
            arguments = bundleOf().apply {
                AroHelper.withType(this, payType)
                AroHelper.withData(this, list)
            }
        }
    }

    /**
     * The setter touches `binding`, so assignments must happen only once the view exists. A null
     * value disables the pay button, which keeps the payment paths from running without a
     * selection.
     */
    private var currentProduct: BeanNobleProduct? = null
        set(value) {
            field = value
            binding.btnPay.isEnabled = value != null
        }

    /**
     * A missing or mistyped argument yields an empty list, which `initUI` shows as the empty
     * state.
     */
    private val products by lazy { arguments?.extraData as? List<BeanNobleProduct> ?: emptyList() }

    /**
     * Without a usable type argument the fragment falls back to coin payment.
     */
    private val mPayType by lazy { arguments?.extraType as? Int ?: PayType.pt_coin.value }

    private val viewModel by viewModels<PayViewModel>()

    private val loadViewHelper by lazy { LoadViewHelper(binding.rvNoblePrice) }

    /**
     * Each tap in the list both stores the product for payment and broadcasts it through
     * `MineEventHelper` so other screens can follow the selection.
     */
    private val mNoblePriceAdapter = MineNoblePriceAdapter {
        currentProduct = it
        refreshSelectTab(it)
    }

    /**
     * A user with no noble is looked up with id 0, and the result depends on what `GlobalConfig`
     * holds for that id.
     */
    private fun getCurrentOpenVIP(): BeanNoble? {
        val userInfo = UserInfoUtils.instance.userInfo
        val currentNoble = userInfo?.noble?.id ?: 0
        return GlobalConfig.instance.getNobleInfo(currentNoble)
    }

    private fun refreshSelectTab(product: BeanNobleProduct) {
        MineEventHelper.selectNobleProduct().postValue(product)
    }

    override fun initUI() {
        binding.apply {
            loadViewHelper.run {
                setBackgroundTransparent()
                setEmptyMessage(
                    R.drawable.icon_common_empty_gray,
                    string(R.string.common_backpack_nothing),
                    color(R.color.white_ffffff_20),
                    0
                )
            }

            rvNoblePrice.run {
                adapter = mNoblePriceAdapter
                // Coin mode shows a "next step" label, because a confirmation dialog follows;
                // other modes show the protocol-confirm label.
                btnPay.text =
                    if (mPayType == PayType.pt_coin.value) string(R.string.common_next_step) else string(
                        MineR.string.mine_noble_confirm_protocol
                    )
            }

            // Preselects the first product so the button is enabled at once; an empty list sets
            // null and leaves it disabled.
            currentProduct = products.firstOrNull()

            if (products.isEmpty()) {
                loadViewHelper.showEmpty()
            } else {
                mNoblePriceAdapter.setList(products)
            }
        }

        // The low-level check runs before the higher-level check, so a downgrade is blocked with a
        // warning before any upgrade prompt. For example, if the user's noble id is 2 and the
        // first product's nobleId is 3, the low check is false and the high check is true, so the
        // confirm dialog opens and `startPay` runs only on confirm.
        binding.btnPay.setOnDebouncedClickListener {
            when {
                checkIsLowAdvanced() -> {
                    showNobleLowDialog()
                }
                checkIsMoreAdvanced() -> {
                    showMoreAdvancedDialog()
                }
                else -> {
                    startPay()
                }
            }
        }

        binding.tvNobleProtocol.setOnDebouncedClickListener {
            UserInfoUtils.instance.userInfo?.run {
                AroHelper.Common.goGcWebView(GoChatWebUrl.getNobleProtocol(), string(MineR.string.mine_noble_protocol_2), this)
            }
        }

        binding.tvNoblePrivacyProtocol.setOnDebouncedClickListener {
            UserInfoUtils.instance.userInfo?.run {
                AroHelper.Common.goGcWebView(GoChatWebUrl.privacyProtocol, string(MineR.string.mine_noble_privacy_protocol_2), this)
            }
        }
    }

    override fun initOther() {
        super.initOther()

        // Only coin payments report back here. For failures, code 803 passes the code on to the
        // recharge dialog, 910 reuses the low-level warning, and any other code shows the server
        // message.
        observe(viewModel.viewState) { state ->
            when(state) {
                is PayViewState.ReqCoinPaySuccess -> {
                    MineEventHelper.payNobleSuccessEvent().postValue(state.pay)
                }
                is PayViewState.ReqCoinPayFailed -> {
                    when (state.code) {
                        // 余额不足，弹出充值
                        803 -> {
                            AroHelper.Mine.walletProvider.showRechargeWithCodeDialog(
                                requireActivity(),
                                RechargeDialogSource.rds_vip_coin,
                                state.code
                            )
                        }
                        // 所选等级低于当前等级
                        910 -> {
                            showNobleLowDialog()
                        }
                        else -> {
                            state.msg.toastShort()
                        }
                    }
                }
                else -> { }
            }
        }
    }

    /**
     * `currentProduct` is set even when the product is not in the adapter; the early return then
     * leaves the check marks as they were.
     */
    private fun selectCurrentProduct(product: BeanNobleProduct) {
        currentProduct = product
        val newIndex = mNoblePriceAdapter.data.indexOfFirst { it.productId == product.productId }
        if (newIndex == -1) return

        // Unchecks the previously marked row first, so at most one row stays checked. Only the two
        // changed rows are redrawn.
        val lastIndex = mNoblePriceAdapter.data.indexOfFirst { it.isCheck }

        if (lastIndex != -1) {
            mNoblePriceAdapter.getItem(lastIndex).isCheck = false
            mNoblePriceAdapter.notifyItemChanged(lastIndex)
        }

        mNoblePriceAdapter.getItem(newIndex).isCheck = true
        mNoblePriceAdapter.notifyItemChanged(newIndex)
    }

    private fun showNobleLowDialog() {
        ConfirmDialog()
            .setTitle(string(MineR.string.mine_setting_dialog_tip))
            .setContent(string(MineR.string.mine_active_vip_little_than_current))
            .show(context)
    }

    /**
     * 调起支付
     */
    private fun startPay() {
        if (mPayType == PayType.pt_coin.value) {
            showPayByCoinDialog()
        } else {
            startCashPay()
        }
    }

    /**
     * `productId` is read with `!!`, so this relies on a product being selected. Missing store ids
     * become empty strings and a missing price becomes 0.
     */
    private fun startCashPay() {
        PayDialog()
            .setPayParam(
                BeanPayParams(
                    productId = currentProduct!!.productId,
                    gapProductId = currentProduct?.gapProductId ?: "",
                    huaweiId = currentProduct?.huaweiId ?: "",
                    purchaseType = PAY_SCENE.VIP.sence,
                    realPrice = currentProduct?.price ?: 0L,
                    sourceString = RechargeDialogSource.rds_vip_coin.sourceString,
                    channel = AppInfoUtils.getChannel()
                )
            )
            .setPaySuccess {
                MineEventHelper.payNobleSuccessEvent().postValue(it)
            }
            .show(requireContext())
    }

    /**
     * 校验是否有选高等级 VIP
     */
    private fun checkIsMoreAdvanced(): Boolean {
        // The level compared is that of the first product in the list, not `currentProduct`. The
        // method returns false when the user, their noble or the product level is missing.
        val userInfo = UserInfoUtils.instance.userInfo
        val current = userInfo?.noble
        val userLevel = current?.id
        val selectLevel = products.firstOrNull()?.nobleId
        if (userInfo != null && current != null && userLevel != null) {
            if (selectLevel != null) {
                return selectLevel > current.id
            }
        }
        return false
    }

    /**
     * 校验是否有选低等级 VIP
     */
    private fun checkIsLowAdvanced(): Boolean {
        val userInfo = UserInfoUtils.instance.userInfo
        val current = userInfo?.noble
        val userLevel = current?.id
        // Mirrors `checkIsMoreAdvanced` with the opposite comparison; an equal level makes both
        // checks false, so payment goes ahead without a prompt.
        val selectLevel = products.firstOrNull()?.nobleId
        if (userInfo != null && current != null && userLevel != null) {
            if (selectLevel != null) {
                return selectLevel < current.id
            }
        }
        return false
    }

    /**
     * 金币支付
     */
    private fun payForCoin() {
        // Does nothing when no product is selected; the outcome arrives later as a `PayViewState`
        // in `initOther`.
        currentProduct?.let {
            viewModel.payVIPByCoin(it.productId.toLong())
        }
    }

    private  fun showMoreAdvancedDialog() {
        // The name shown for the target level comes from the selected product's `nobleId`, with 0
        // used when there is none.
        val selectNoble = GlobalConfig.instance.getNobleInfo(currentProduct?.nobleId ?: 0)
        ConfirmCancelDialog()
            .setContent(
                getString(
                    MineR.string.mine_active_vip_more_than_current,
                    "${getCurrentOpenVIP()?.name}",
                    selectNoble?.name
            ))
            .setConfirmListener {
                startPay()
            }
            .show(requireContext())
    }

    private fun showPayByCoinDialog() {
        // Shows the coin cost formatted by `toCoin` together with the target noble name;
        // confirming leads to `payForCoin`.
        val selectNoble = GlobalConfig.instance.getNobleInfo(currentProduct?.nobleId ?: 0)
        ConfirmCancelDialog()
            .setTitle(string(MineR.string.mine_noble_pay_coin_confrim))
            .setContent(
                string(
                    MineR.string.mine_noble_pay_coin_content,
                    currentProduct?.coin?.toCoin(),
                    selectNoble?.name
                )
            )
            .setConfirmListener {
                payForCoin()
            }
            .show(requireContext())
    }
}
