/*
 * Shows a coin recharge panel as a fragment. It loads coin products for a country, lets the user
 * pick one, checks the pick again with the server, then runs the payment. The product list comes
 * from MineChargeViewModel states, whose payCheck flag separates a plain load from a pre-payment
 * recheck, and fills CoinProductAdapter. The order state from PayViewModel goes to
 * PayUtils.startPay, and its result code picks success handling, a cancel toast or a failure
 * toast. The selected product, the pay way and the country code are fields shared by the adapter
 * callback, the recheck and the order request.
 */
package com.obnetra.gochat.module.mine.ui.dialog

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.entity.node.BaseNode
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPayParams
import com.obnetra.gochat.lib.api.arouter.bean.Country
import com.obnetra.gochat.lib.api.arouter.gcenum.ClientPayType
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.dialog.SingleBtnDialog
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanCoinProduct
import com.obnetra.gochat.module.mine.bean.CoinChannelNode
import com.obnetra.gochat.module.mine.bean.CoinItemNode
import com.obnetra.gochat.module.mine.databinding.DialogFragmentRechargeBinding
import com.obnetra.gochat.module.mine.databinding.ViewRechargeDialogHeaderBinding
import com.obnetra.gochat.module.mine.ui.adapter.CoinProductAdapter
import com.obnetra.gochat.module.mine.utils.MineTrackUtils
import com.obnetra.gochat.module.mine.viewmodels.MineChargeViewModel
import com.obnetra.gochat.module.mine.viewmodels.MineRechargeState
import com.obnetra.gochat.module.mine.viewmodels.PayViewModel
import com.obnetra.gochat.module.mine.viewmodels.PayViewState
import com.tencent.mars.xlog.Mloger
import com.valtador.pay.utils.PayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RechargeFragment : BaseFragment<DialogFragmentRechargeBinding>() {
    //金币类型
    private var coinType = 0

    private val viewModel: MineChargeViewModel by viewModels()
    private val payViewModel: PayViewModel by viewModels()

    /**
     * The setter keeps the pay button enabled only while a product is selected. Because it touches
     * binding, it must not be assigned before the view exists.
     */
    private var mCurrentRechargeCoin: BeanCoinProduct? = null
        set(value) {
            field = value
            binding.btnPay.isEnabled = value != null
        }

    /**
     * The adapter callback stores the chosen product and copies its clientType into mPayWay, so
     * the order request later uses that product's pay way.
     */
    private val mCoinAdapter: CoinProductAdapter by lazy {
        CoinProductAdapter(true) {
            switchPayWay(it.clientType)
            mCurrentRechargeCoin = it
        }
    }

    //付款成功回调
    private var mPaySuccess: (() -> Unit)? = null

    /**
     * Sent as the pay way in rechargeOrderPre. It starts at 1 until a product is picked.
     */
    private var mPayWay: Int = 1

    private var prePageName = ""
    private var paySuccessTip: String? = ""

    /**
     * Taken from the user profile when the fragment is created, and it may be null. Every recharge
     * request and the order request use it, and the country picker replaces it.
     */
    private var currentCountryCode = UserInfoUtils.getInstance().userInfo?.countryCode

    private val rechargeHeaderView: ViewRechargeDialogHeaderBinding by lazy {
        ViewRechargeDialogHeaderBinding.inflate(layoutInflater)
    }

    override fun initUI() {
        when (coinType) {
            0 -> {
                binding.tvRechargeTitle.text = string(R.string.mine_recharge_dialog_title)
                binding.tvRechargeContent.text =
                    string(R.string.mine_recharge_dialog_content)
            }

            1 -> {
                binding.btnEarnCoin.gone()
                binding.tvRechargeTitle.text = string(R.string.mine_recharge_dialog_title)
                binding.tvRechargeContent.text =
                    string(R.string.mine_recharge_dialog_coin_content)
            }
        }
        loadViewHelper.setBackgroundTransparent()
        loadViewHelper.setEmptyMessage(
            com.obnetra.gochat.lib.common.R.drawable.icon_common_empty_gray,
            string(com.obnetra.gochat.lib.common.R.string.common_backpack_nothing),
            color(com.obnetra.gochat.lib.common.R.color.theme_design_G_color2),
            0
        )
        loadViewHelper.setImageEmpty(
            com.obnetra.gochat.lib.common.R.drawable.icon_network_error_white,
            string(com.obnetra.gochat.lib.common.R.string.network_connect_error)
        )

        // Runs before the header click listener below is set, and it attaches rechargeHeaderView
        // to the adapter as its header.
        initRecycler()
        binding.btnPay.setOnDebouncedClickListener {
            // When nothing is selected this shows a hint. Otherwise payment does not start
            // directly; the product list is first requested again with payCheck set to true.
            if (mCurrentRechargeCoin == null) {
                string(R.string.mine_select_recharge).toastShort()
            } else {
                secondCheckProduct()
            }
        }
        binding.ivRechargeClose.setOnClickListener {
            dismiss()
        }

        binding.btnEarnCoin.setOnDebouncedClickListener {
            AroHelper.Task.goTaskCenter()
            dismiss()
        }
        binding.viewDismiss.setOnDebouncedClickListener { dismiss() }
        binding.llChargeProtocolContainer.setOnDebouncedClickListener {
            UserInfoUtils.getInstance().userInfo?.let {
                AroHelper.Common.goGcWebView(
                    GoChatWebUrl.recharge, string(R.string.mine_qx_recharge_protocol), it
                )
            }
        }

        rechargeHeaderView.mineLlCurrentCountryContainer.setOnDebouncedClickListener {
            // The listener updates currentCountryCode before refreshCountry runs, because the
            // reload reads the field rather than the argument.
            CountryPickerDialog().setIsDarkMode(true).setSelectCountryListener {
                currentCountryCode = it.countryCode
                refreshCountry(it)
            }.show(requireContext())
        }

        val currentCountry = GlobalConfig.getInstance().getCurrentCountry(currentCountryCode)
        rechargeHeaderView.ivCountryFlag.loadImage(currentCountry?.flag)
        rechargeHeaderView.mineTvCountry.text = currentCountryCode
        // 监听系统返回
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,  // 绑定到生命周期，自动清理
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    dismiss()
                }
            }
        )
        track()
    }


    private fun refreshCountry(country: Country) {
        rechargeHeaderView.ivCountryFlag.loadImage(country.flag)
        rechargeHeaderView.mineTvCountry.text = country.countryCode
        // Reloads with payCheck false, so the observer rebuilds the list and clears the selection
        // instead of starting a payment.
        viewModel.getRechargeInfo(false, currentCountryCode)
    }
    /**
     * The clientType of the channel that was expanded before the list was replaced. It stays set
     * until a channel with that type is found and expanded again.
     */
    private var currentExpandType: Int? = null

    /**
     * Removes the fragment from its parent manager at once. State loss is allowed, so this also
     * works after state is saved, and any exception is only logged.
     */
    private fun dismiss() {
        try {
            val transaction = parentFragmentManager.beginTransaction()
            transaction.remove(this)
            transaction.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            Mloger.d("remove fragment exception:" + e.message)
        }
    }

    /**
     * Registers the observers before the first request, so the first list state is not missed.
     */
    override fun initOther() {
        super.initOther()
        initObserver()
        initData()
    }

    private fun track() {
        MineTrackUtils.noEnoughMoneyDialogShow(prePageName)
    }

    private fun initRecycler() {
        binding.rvRechargeDialog.itemAnimator = null
        binding.rvRechargeDialog.adapter = mCoinAdapter
        mCoinAdapter.addHeaderView(rechargeHeaderView.root)
        // Type 11 opens the shipping page through mLaunch(mMain). Any other type scrolls past the
        // header to the row after the clicked one. For example, position 2 with one header gives
        // index 4, and it scrolls only if the data list has more than 4 items.
        mCoinAdapter.setExpandClick { position, type ->
            if (type == 11) {
                mLaunch(mMain) { AroHelper.Mine.goShipping() }
            } else {
                val index = position + mCoinAdapter.headerLayoutCount + 1
                if (mCoinAdapter.data.size > index)
                    binding.rvRechargeDialog.scrollToPosition(index)
            }
        }
    }

    /**
     * Built lazily on binding.viewPlaceholder, so it may be used only after the binding exists.
     */
    private val loadViewHelper: LoadViewHelper by lazy { LoadViewHelper(binding.viewPlaceholder) }

    private fun switchPayWay(clientType: Int) {
        mPayWay = clientType
    }

    /**
     * Stops the adapter's timer when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mCoinAdapter.cancelTimer()
    }


    private fun initData() {
        viewModel.getRechargeInfo(false, currentCountryCode)
    }

    /**
     * This and the following setters return the fragment so they can be chained while setting it
     * up.
     */
    fun setPaySuccess(success: (() -> Unit)): RechargeFragment {
        this.mPaySuccess = success
        return this
    }

    fun setPrePageSource(source: RechargeDialogSource): RechargeFragment {
        prePageName = source.sourceString
        return this
    }

    fun setCoinType(type: Int): RechargeFragment {
        this.coinType = type
        return this
    }

    fun initObserver() {
        observe(viewModel.viewState) {
            // Every new state first clears any empty or error overlay, and a branch below may show
            // it again.
            loadViewHelper.restore()
            when (it) {
                is MineRechargeState.ReqRechargeList -> {
                    loadRechargeInfo(it.products, it.payCheck)
                    // The empty view is shown only for a plain load. A recheck with no products is
                    // handled in startRecharge as an expired product.
                    if (!it.payCheck && it.products.isEmpty()) {
                        loadViewHelper.showEmpty()
                    }
                }

                is MineRechargeState.ReqRechargeInfoFailed -> {
                    ProgressDialog.getInstance().dismiss()
                    it.errMsg.toastShort()
                    // A failed recheck only closes the progress dialog and shows a toast, and the
                    // current list stays. A failed plain load clears the list and offers a retry
                    // with payCheck false.
                    if (!it.isPayCheck) {
                        mCoinAdapter.setList(emptyList())
                        loadViewHelper.showNetWorkError({
                            viewModel.getRechargeInfo(false, currentCountryCode)
                        }, true)
                    }
                }
                else -> {}
            }

        }
        observe(payViewModel.viewState) {
            when (it) {
                is PayViewState.ReqRechargeOrderPre -> {
                    val beanOrderPre = it.orderPre
                    // Saves the success text for the dialog shown after a payment that is not a
                    // web payment.
                    paySuccessTip = it.orderPre.successTip
                    startPay(beanOrderPre)
                }

                is PayViewState.ReqRechargeOrderPreFailed -> {
                    //加载失败   隐藏dialog
                    ProgressDialog.getInstance().dismiss()
                    it.errMsg.toastShort()
                }

                is PayViewState.ReqH5Pay -> {
                    // Closes the progress dialog before handing the H5 parameters to startPay.
                    ProgressDialog.getInstance().dismiss()
                    startPay(it.pay)
                }
                else -> {}
            }
        }

        // Observed with the fragment as lifecycle owner. Each non-null wallet updates the coin
        // balance in the header, and syncWallet asks for a fresh value.
        AroHelper.Mine.walletProvider.getWalletLiveData().observe(this) {
            if (null != it) {
                rechargeHeaderView.mineTvChargeCoin.text =
                    GoChatUtlis.toWalletDoubleStr(it.coin, true)
            }
        }
        AroHelper.Mine.walletProvider.syncWallet()
    }

    private fun startPay(payParam: BeanPayParams) {
        // The result callback always closes the progress dialog first. Code 1 means success, 6
        // means cancel and 4 means failure. Any other code only closes the dialog.
        PayUtils.startPay(requireActivity(), payParam) { code, errMsg ->
            ProgressDialog.getInstance().dismiss()
            when (code) {
                1 -> {
                    // Web payments sync the wallet, call the success callback and close at once.
                    // Other payments go through showPaySuccessfulDialog.
                    if (ClientPayType.isWebPay(payParam.payType)) {
                        AroHelper.Mine.walletProvider.syncWallet()
                        mPaySuccess?.invoke()
                        dismiss()
                    } else showPaySuccessfulDialog()
                }

                6 -> payCancelToast()
                4 -> {
                    // Shows the fallback failure text when the payment library gives no message.
                    if (errMsg.isNullOrEmpty()) {
                        R.string.mine_charge_pay_failed.toastShort()
                    } else errMsg.toastShort()

                }
            }
        }
    }

    private fun secondCheckProduct() {
        // The progress dialog stays open until startRecharge, a failure state or the payment
        // result closes it.
        ProgressDialog.getInstance().show(context)
        viewModel.getRechargeInfo(true, currentCountryCode)
    }

    private fun loadRechargeInfo(products: List<BaseNode>, payCheck: Boolean) {
        // A recheck result starts the payment. A plain load replaces the list, keeps the same
        // channel expanded and clears the selection.
        if (payCheck) startRecharge(products)
        else {
            findExpandNode()
            mCoinAdapter.setList(products)
            expandCurrentNode()
            mCurrentRechargeCoin = null
        }
    }

    private fun startRecharge(newProducts: List<BaseNode>) {
        // Looks for a channel that still holds a CoinItemNode with the same clientType and
        // productId as the selection. A product that was removed or changed channel counts as
        // expired.
        val newChannelList = newProducts.filterIsInstance<CoinChannelNode>()
        val newCoinList = newChannelList.find { coinChannel ->
            val coinItems = coinChannel.childNode?.find {
                (it is CoinItemNode && (mCurrentRechargeCoin != null && it.product.clientType == mCurrentRechargeCoin!!.clientType) && it.product.productId == mCurrentRechargeCoin!!.productId)
            }
            coinItems != null
        }
        if (newCoinList != null && mCurrentRechargeCoin != null) {
            // Places the order with the pay way, the selected product, the current server time,
            // the tracking title and the country code. The order state then arrives in the
            // PayViewModel observer.
            payViewModel.rechargeOrderPre(
                mPayWay,
                mCurrentRechargeCoin!!,
                MTimeUtils.serverMillis,
                getTrackTitle(),
                currentCountryCode
            )
        } else {
            // The product has expired: the list is refreshed from the recheck result, the expanded
            // channel is kept, the selection is cleared and the progress dialog is closed.
            R.string.mine_charge_pay_faile_expire.toast()
            findExpandNode()
            mCoinAdapter.setList(newProducts)
            expandCurrentNode()
            mCurrentRechargeCoin = null
            ProgressDialog.getInstance().dismiss()
        }
    }

    /**
     * Records the expanded channel's type only when a product is selected. Without a selection,
     * the new list is shown with no channel expanded again.
     */
    private fun findExpandNode() {
        if (mCurrentRechargeCoin != null) {
            val oldChannelList = mCoinAdapter.data.find {
                (it is CoinChannelNode && it.isExpanded)
            }
            if (oldChannelList is CoinChannelNode) {
                val type = oldChannelList.offerFlag?.clientType
                currentExpandType = type
            }
        }
    }

    /**
     * Must run after setList, because it looks up the index of the recorded type in the new data.
     * If that type is missing, currentExpandType is kept for a later list.
     */
    private fun expandCurrentNode() {
        currentExpandType?.let { type ->
            val index = mCoinAdapter.data.indexOfFirst {
                it is CoinChannelNode && it.offerFlag?.clientType == type
            }
            if (index != -1) {
                mCoinAdapter.expand(index)
                currentExpandType = null
            }
        }
    }

    private fun showPaySuccessfulDialog() {
        AroHelper.Mine.walletProvider.syncWallet()
        // The success callback runs before the dialog is shown, and the fragment removes itself 50
        // ms later through a post on btnPay.
        mPaySuccess?.invoke()
        SingleBtnDialog().setImage(com.obnetra.gochat.lib.common.R.drawable.icon_successful)
            .setTitle(string(R.string.mine_charge_pay_successful))
            .setContent(paySuccessTip ?: "")
            .show(requireContext())
        binding.btnPay.postDelayed({
            dismiss()
        }, 50)
    }

    private fun payCancelToast() {
        // Launched on Dispatchers.Main in lifecycleScope, so the toast runs on the main thread and
        // is dropped once the fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            R.string.mine_charge_pay_cancel.toast()
        }
    }

    /**
     * Returns a fixed title that is sent with each order request.
     */
    private fun getTrackTitle(): String {
        return "余额不足弹窗"
    }
}
