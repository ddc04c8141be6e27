/*
 * Shows a bottom-sheet recharge dialog that lists coin products grouped by payment channel and
 * lets the user buy one. initData asks MineChargeViewModel for the list, and the list state fills
 * CoinProductAdapter. Pressing pay fetches the list again with the pay-check flag. startRecharge
 * then confirms the selected product still exists and asks PayViewModel for a pre-order, whose
 * parameters go to PayUtils.startPay. The selection, pay way, country code and expanded channel
 * are kept in fields so they survive each list refresh. The setters only take effect when called
 * before the dialog is shown, because convertView reads coinType and prePageName.
 */
package com.obnetra.gochat.module.mine.ui.dialog

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.entity.node.BaseNode
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPayParams
import com.obnetra.gochat.lib.api.arouter.bean.Country
import com.obnetra.gochat.lib.api.arouter.gcenum.ClientPayType
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.dialog.SingleBtnDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanCoinProduct
import com.obnetra.gochat.module.mine.bean.CoinChannelNode
import com.obnetra.gochat.module.mine.bean.CoinItemNode
import com.obnetra.gochat.module.mine.databinding.DialogRechargeBinding
import com.obnetra.gochat.module.mine.databinding.ViewRechargeDialogHeaderBinding
import com.obnetra.gochat.module.mine.ui.adapter.CoinProductAdapter
import com.obnetra.gochat.module.mine.utils.MineTrackUtils
import com.obnetra.gochat.module.mine.viewmodels.MineChargeViewModel
import com.obnetra.gochat.module.mine.viewmodels.MineRechargeState
import com.obnetra.gochat.module.mine.viewmodels.PayViewModel
import com.obnetra.gochat.module.mine.viewmodels.PayViewState
import com.valtador.pay.utils.PayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.obnetra.gochat.lib.common.R as CommonR

class RechargeDialog : BaseNiceDialog() {

    init {
        setShowBottom(true)
    }

    /**
     * Bound in convertView, so any member that touches the views (the selection setter,
     * loadViewHelper) must run after it.
     */
    private lateinit var binding: DialogRechargeBinding

    /**
     * 0 keeps the earn-coin button and shows the default content; 1 hides that button and shows
     * the coin content; any other value leaves the title and content texts unset.
     */
    private var coinType = 0

    override fun intLayoutId(): Int = R.layout.dialog_recharge

    /**
     * Client type of the channel that was expanded before a list refresh; findExpandNode records
     * it and expandCurrentNode clears it once a matching channel is expanded again.
     */
    private var currentExpandType: Int? = null

    private val viewModel by viewModels<MineChargeViewModel>()

    private val payViewModel by viewModels<PayViewModel>()

    /**
     * The setter reads binding, so assigning this before convertView would throw
     * UninitializedPropertyAccessException.
     */
    private var mCurrentRechargeCoin: BeanCoinProduct? = null
        set(value) {
            field = value
            // The pay button is enabled only while a product is selected.
            binding.btnPay.isEnabled = value != null
        }

    /**
     * The item callback records the product's client type as the pay way and then marks the
     * product as selected.
     */
    private val mCoinAdapter: CoinProductAdapter by lazy {
        CoinProductAdapter(true) {
            switchPayWay(it.clientType)
            mCurrentRechargeCoin = it
        }
    }

    private var mPaySuccess: (() -> Unit)? = null

    /**
     * Defaults to 1 until a product is tapped; it is sent to rechargeOrderPre as the pay way.
     */
    private var mPayWay = 1

    private var prePageName = ""
    /**
     * Filled from the pre-order response and used as the success dialog's content; null falls back
     * to an empty string.
     */
    private var paySuccessTip: String? = ""

    /**
     * Read from the user info when the dialog is constructed, so it is null without user info; the
     * country picker changes it, and every getRechargeInfo call sends it.
     */
    private var currentCountryCode: String? = UserInfoUtils.instance.getUserInfo()?.countryCode

    private val rechargeHeaderView: ViewRechargeDialogHeaderBinding by lazy {
        ViewRechargeDialogHeaderBinding.inflate(layoutInflater)
    }

    /**
     * Lazy so that binding exists before it is used; initUI touches it first.
     */
    private val loadViewHelper: LoadViewHelper by lazy {
        LoadViewHelper(binding.viewPlaceholder)
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogRechargeBinding.bind(holder.convertView)
        // Order matters: the UI and header are built, then observers are registered, and only then
        // is the first fetch started, so its result is always observed.
        initUI()
        initObserver()
        initData()
        binding.btnPay.setOnDebouncedClickListener {
            if (mCurrentRechargeCoin == null) {
                toastShort(string(R.string.mine_select_recharge))
                return@setOnDebouncedClickListener
            }
            // A selected product is not paid for directly; the list is first re-fetched to check
            // it.
            secondCheckProduct()
        }
        binding.ivRechargeClose.setOnClickListener {
            dismiss()
        }
        binding.btnEarnCoin.setOnDebouncedClickListener {
            AroHelper.Task.goTaskCenter()
            dismiss()
        }

        binding.llChargeProtocolContainer.setOnDebouncedClickListener {
            UserInfoUtils.instance.getUserInfo()?.let { userInfo ->
                AroHelper.Common.goGcWebView(
                    GoChatWebUrl.recharge,
                    string(R.string.mine_qx_recharge_protocol),
                    userInfo
                )
            }
            // After opening the protocol page, the dialog closes only when it sits in the game web
            // view activity.
            isGameStatusDismiss()
        }

        track()
    }

    /**
     * 在GcSaveStatusH5GameWebViewActivity内充值时，点击"充值协议"、"物流记录"关闭充值弹窗，防止充值弹窗遮挡在跳转页面之上
     */
    private fun isGameStatusDismiss() {
        val localClassName =
            requireActivity().localClassName
        // The activity is matched by a substring of its local class name.
        if (localClassName.contains("GcSaveStatusH5GameWebViewActivity")) {
            dismiss()
        }
    }

    private fun initUI() {
        when (coinType) {
            0 -> {
                binding.tvRechargeTitle.text = string(R.string.mine_recharge_dialog_title)
                binding.tvRechargeContent.text = string(R.string.mine_recharge_dialog_content)
            }

            1 -> {
                binding.btnEarnCoin.gone()
                binding.tvRechargeTitle.text = string(R.string.mine_recharge_dialog_title)
                binding.tvRechargeContent.text = string(R.string.mine_recharge_dialog_coin_content)
            }
        }

        loadViewHelper.setBackgroundTransparent()
        loadViewHelper.setEmptyMessage(
            CommonR.drawable.icon_common_empty_gray,
            string(CommonR.string.common_backpack_nothing),
            color(CommonR.color.theme_design_G_color2),
            0
        )
        loadViewHelper.setImageEmpty(
            CommonR.drawable.icon_network_error_white,
            string(CommonR.string.network_connect_error)
        )
        initRecycler()

        // Expand type 11 opens the shipping page. Any other type scrolls to i plus the header
        // count plus one, for example i = 2 with one header scrolls to position 4, but only when
        // data.size is larger than that position.
        mCoinAdapter.setExpandClick { i, type ->
            when (type) {
                11 -> {
                    mLaunch(mMain) {
                        AroHelper.Mine.goShipping()
                        isGameStatusDismiss()
                    }
                }

                else -> {
                    val position = i + mCoinAdapter.headerLayoutCount + 1
                    if (mCoinAdapter.data.size > position) {
                        binding.rvRechargeDialog.scrollToPosition(position)
                    }
                }
            }
        }
        // Picking a country stores its code first, and then refreshCountry reloads the list for
        // that code.
        rechargeHeaderView.mineLlCurrentCountryContainer.setOnDebouncedClickListener {
            CountryPickerDialog().setIsDarkMode(true)
                .setSelectCountryListener {
                    currentCountryCode = it.countryCode
                    this.refreshCountry(it)
                }
                .show(requireContext())
        }
        // The header's initial flag and country label come from the stored code, which may be
        // null.
        val currentCountry =
            GlobalConfig.instance.getCurrentCountry(currentCountryCode)
        rechargeHeaderView.ivCountryFlag.loadImage(currentCountry?.flag)
        rechargeHeaderView.mineTvCountry.text = currentCountryCode
    }

    private fun track() {
        MineTrackUtils.noEnoughMoneyDialogShow(prePageName)
    }

    private fun initRecycler() {
        // Item animations are disabled, so expanding and replacing the list redraw without
        // animation.
        binding.rvRechargeDialog.itemAnimator = null
        binding.rvRechargeDialog.adapter = mCoinAdapter;
        // The header is counted in headerLayoutCount, which the expand-click scroll offset depends
        // on.
        mCoinAdapter.addHeaderView(rechargeHeaderView.root)
    }

    private fun refreshCountry(country: Country) {
        rechargeHeaderView.ivCountryFlag.loadImage(country.flag)
        rechargeHeaderView.mineTvCountry.text = country.countryCode
        // Relies on currentCountryCode having just been set by the picker listener.
        viewModel.getRechargeInfo(country = currentCountryCode)
    }

    /**
     * 切换支付方式
     * @param clientType Int
     */
    private fun switchPayWay(clientType: Int) {
        mPayWay = clientType
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter's timer is cancelled together with the view.
        mCoinAdapter.cancelTimer()
    }

    //获取充值商品信息
    private fun initData() {
        viewModel.getRechargeInfo(country = currentCountryCode)
    }

    /**
     * 充值成功的回调
     * @param success (() -> Unit)
     * @return RechargeDialog
     */
    fun setPaySuccess(success: () -> Unit): RechargeDialog {
        mPaySuccess = success
        return this
    }

    /**
     * 来源页面，用于弹窗展示埋点
     * @param source RechargeDialogSource
     * @return RechargeDialog
     */
    fun setPrePageSource(source: RechargeDialogSource): RechargeDialog {
        prePageName = source.sourceString
        return this
    }

    fun setCoinType(type: Int): RechargeDialog {
        coinType = type
        return this
    }

    fun initObserver() {
        observe(viewModel.viewState) { state ->
            loadViewHelper.restore()
            when (state) {
                is MineRechargeState.ReqRechargeList -> {
                    loadRechargeInfo(state.products, state.payCheck)
                    // The empty view is shown only for a normal load with no products, never for a
                    // pay check.
                    if (!state.payCheck && state.products.isEmpty()) {
                        loadViewHelper.showEmpty()
                    }
                }

                is MineRechargeState.ReqRechargeInfoFailed -> {
                    ProgressDialog.instance.dismiss()
                    toastShort(state.errMsg)
                    // A failed pay check only hides the progress dialog and shows a toast, so the
                    // list is kept. A failed normal load clears the list and shows a network error
                    // whose retry fetches again for the current country.
                    if (!state.isPayCheck) {
                        mCoinAdapter.setList(emptyList())
                        loadViewHelper.showNetWorkError(
                            {
                                viewModel.getRechargeInfo(
                                    country = currentCountryCode
                                )
                            },
                            true
                        )
                    }
                }
                else -> {}
            }
        }

        observe(payViewModel.viewState) { state ->
            when (state) {
                is PayViewState.ReqRechargeOrderPre -> {
                    // The success tip is stored before payment starts, so the success dialog can
                    // show it later.
                    val orderPre = state.orderPre
                    paySuccessTip = state.orderPre.successTip
                    startPay(orderPre)
                }

                is PayViewState.ReqRechargeOrderPreFailed -> {
                    ProgressDialog.instance.dismiss()
                    toastShort(state.errMsg)
                }

                is PayViewState.ReqH5Pay -> {
                    checkoutPay(state.pay)
                }
                else -> {}
            }
        }

        // The dialog is the lifecycle owner, and the header's balance updates whenever the wallet
        // changes; syncWallet below asks for a fresh value.
        AroHelper.Mine.walletProvider.getWalletLiveData().observe(this) { wallet ->
            wallet?.let {
                rechargeHeaderView.mineTvChargeCoin.text =
                    GoChatUtlis.toWalletDoubleStr(wallet.coin, true)
            }
        }

        AroHelper.Mine.walletProvider.syncWallet()//主动同步钱包余额
    }

    // 支付结果：1 成功，4 失败，6 取消
    private fun startPay(payParam: BeanPayParams) {
        // On any result the progress dialog is hidden first. Code 1 posts the success event; web
        // pay types close the dialog at once and notify the caller, while other types show the
        // success dialog. Code 4 shows the returned message or a default one, and code 6 shows the
        // cancel toast. Any other code does nothing more.
        PayUtils.startPay(requireActivity(), payParam) { code: Int, s: String? ->
            ProgressDialog.instance.dismiss()
            when (code) {
                1 -> {
                    rechargeSuccessEvent()
                    //web充值成功直接提示
                    if (ClientPayType.isWebPay(payParam.payType)) {
                        dismissAllowingStateLoss()
                        mPaySuccess?.invoke()
                        AroHelper.Mine.walletProvider.syncWallet()
                    } else {
                        showPaySuccessfulDialog()
                    }
                }

                4 -> {
                    if (s.isNullOrEmpty()) {
                        toastShort(R.string.mine_charge_pay_failed)
                    } else {
                        toastShort(s)
                    }
                }

                6 -> {
                    payCancelToast()
                }
            }
        }
    }

    /**
     * Used for H5 payment parameters. The progress dialog is hidden before payment starts, and on
     * success the dialog always closes directly without the success dialog.
     */
    private fun checkoutPay(param: BeanPayParams) {
        ProgressDialog.instance.dismiss()
        PayUtils.startPay(requireActivity(), param) { code: Int, s: String? ->
            when (code) {
                1 -> {
                    rechargeSuccessEvent()
                    dismissAllowingStateLoss()
                    mPaySuccess?.invoke()
                    AroHelper.Mine.walletProvider.syncWallet()
                }

                4 -> {
                    if (s.isNullOrEmpty()) {
                        toastShort(R.string.mine_charge_pay_failed)
                    } else {
                        toastShort(s)
                    }
                }

                6 -> {
                    payCancelToast()
                }
            }
        }
    }

    private fun startRecharge(newProducts: List<BaseNode>) {
        // The selection is still valid only if some channel holds a CoinItemNode with the same
        // client type and product id; comparing only the product id is not enough.
        val channelNode = newProducts.filterIsInstance<CoinChannelNode>().firstOrNull { channel ->
            channel.childNode?.any {
                it is CoinItemNode && it.product.clientType == mCurrentRechargeCoin?.clientType && it.product.productId == mCurrentRechargeCoin?.productId
            } == true
        }
        if (channelNode != null) {
            // On this path the progress dialog stays open until the pre-order result or the pay
            // callback hides it.
            mCurrentRechargeCoin?.let { coin ->
                payViewModel.rechargeOrderPre(
                    mPayWay,
                    coin,
                    MTimeUtils.getServerMillis(),
                    trackTitle,
                    countryCode = currentCountryCode
                )
            }
        } else {
            toast(R.string.mine_charge_pay_faile_expire)
            // findExpandNode must read the old list before setList replaces it, and the selection
            // must still be set when it runs, so the selection is cleared last.
            findExpandNode()
            mCoinAdapter.setList(newProducts)
            expandCurrentNode()
            mCurrentRechargeCoin = null
            ProgressDialog.instance.dismiss()
        }
    }

    // 二次校验
    private fun secondCheckProduct() {
        // The progress dialog is shown first; the pay-check result goes through loadRechargeInfo
        // to startRecharge.
        ProgressDialog.instance.show(context)
        viewModel.getRechargeInfo(true, country = currentCountryCode)
    }

    private fun loadRechargeInfo(products: List<BaseNode>, payCheck: Boolean) {
        // A normal load rebuilds the list, keeps the previously expanded channel open and drops
        // the selection, because the old product object may no longer be listed.
        if (!payCheck) {
            findExpandNode()
            mCoinAdapter.setList(products)
            expandCurrentNode()
            mCurrentRechargeCoin = null
        } else {
            startRecharge(products)
        }
    }

    /**
     * 定位展开的节点
     */
    private fun findExpandNode() {
        // Records the expanded channel only while a product is selected; if that channel has no
        // offer flag, the stored type becomes null.
        if (mCurrentRechargeCoin != null) {
            mCoinAdapter.data.find { it is CoinChannelNode && it.isExpanded }
                .also { node ->
                    if (node is CoinChannelNode) {
                        // The client type is read from the channel's offer flag, and
                        // expandCurrentNode looks for the same value there.
                        currentExpandType = node.offerFlag?.clientType
                    }
                }
        }
    }

    /**
     * 展开当前支付方式的节点
     */
    private fun expandCurrentNode() {
        // Only the first channel with the stored client type is expanded. If the new list has no
        // such channel, the type is kept for a later refresh.
        currentExpandType?.let { clientType ->
            mCoinAdapter.data.indexOfFirst { it is CoinChannelNode && it.offerFlag?.clientType == clientType }
                .also {
                    if (it != -1) {
                        mCoinAdapter.expand(it)
                        currentExpandType = null
                    }
                }
        }
    }

    /**
     * 充值成功广播
     */
    private fun rechargeSuccessEvent() {
        // Null is posted only to signal other observers that a recharge succeeded.
        EventHelper.rechargeSuccessEvent().postValue(null)
    }

    /**
     * 支付成功弹框
     */
    private fun showPaySuccessfulDialog() {
        // The caller's callback runs and the wallet is synced before the success dialog is shown.
        // This dialog closes 50 ms later through a post on the pay button.
        mPaySuccess?.invoke()
        val walletProvider =
            AroHelper.Mine.walletProvider
        walletProvider.syncWallet()
        SingleBtnDialog().setImage(CommonR.drawable.icon_successful)
            .setTitle(string(R.string.mine_charge_pay_successful))
            .setContent(paySuccessTip ?: "").show(requireContext())
        binding.btnPay.postDelayed(
            {
                dismissAllowingStateLoss()
            }, 50
        )
    }

    private fun payCancelToast() {
        // The toast runs in lifecycleScope on Dispatchers.Main, so it is skipped once the dialog's
        // lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            toast(R.string.mine_charge_pay_cancel)
        }
    }

    /**
     * A fixed title that is sent with each pre-order request for tracking.
     */
    private val trackTitle: String
        get() = "余额不足弹窗"
}
