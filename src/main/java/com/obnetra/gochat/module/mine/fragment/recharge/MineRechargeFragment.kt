/*
 * Runs the coin recharge screen: it loads coin products grouped under pay-channel nodes into an
 * expandable list, and lets the user pick a product and a country. Tapping charge does not pay at
 * once. secondCheckProduct shows a progress dialog and reloads the list with the check flag set.
 * The check result goes to startRecharge, which confirms the chosen product still exists and then
 * asks PayViewModel for a pre-order. That pre-order result reaches startPay and PayUtils, whose
 * result code decides between a toast, a list and wallet refresh, or a success dialog. The
 * selection, pay channel, country code and saved expanded channel are fields shared by all these
 * steps, and each list reload passes through them.
 */
package com.obnetra.gochat.module.mine.fragment.recharge

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.chad.library.adapter.base.entity.node.BaseNode
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPayParams
import com.obnetra.gochat.lib.api.arouter.bean.Country
import com.obnetra.gochat.lib.api.arouter.gcenum.ClientPayType
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.dialog.SingleBtnDialog
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanCoinProduct
import com.obnetra.gochat.module.mine.bean.CoinChannelNode
import com.obnetra.gochat.module.mine.bean.CoinItemNode
import com.obnetra.gochat.module.mine.databinding.FragmentMineChargeBinding
import com.obnetra.gochat.module.mine.databinding.ViewRechargeCoinHeaderBinding
import com.obnetra.gochat.module.mine.http.EditProfileType
import com.obnetra.gochat.module.mine.ui.adapter.CoinProductAdapter
import com.obnetra.gochat.module.mine.ui.dialog.CountryPickerDialog
import com.obnetra.gochat.module.mine.ui.dialog.GccEmailDialog
import com.obnetra.gochat.module.mine.utils.MineManager
import com.obnetra.gochat.module.mine.viewmodels.EditMineDataViewModel
import com.obnetra.gochat.module.mine.viewmodels.MineChargeViewModel
import com.obnetra.gochat.module.mine.viewmodels.MineRechargeState
import com.obnetra.gochat.module.mine.viewmodels.PayViewModel
import com.obnetra.gochat.module.mine.viewmodels.PayViewState
import com.tencent.mars.xlog.Mloger
import com.valtador.pay.utils.PayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.obnetra.gochat.lib.common.R as CommonR

class MineRechargeFragment : BaseFragment<FragmentMineChargeBinding>() {

    /**
     * Holds the clientType of the channel that was expanded before a list reload.
     * expandCurrentNode clears it once that channel has been found and expanded again.
     */
    private var currentExpandType: Int? = null

    private var mCurrentRechargeCoin: BeanCoinProduct? = null
        set(value) {
            field = value
            // Enables the charge button only while a product is selected. Any path that sets this
            // to null also disables the button, and because it touches binding it must only run
            // while the view exists.
            binding.mineTvCharge.isEnabled = value != null
        }

    /**
     * Every recharge-list request reads its country from currentCountryCode. The first argument,
     * true, marks a pre-payment validity check rather than a display load.
     */
    internal val viewModel by viewModels<MineChargeViewModel>()

    private val payViewModel by viewModels<PayViewModel>()

    private val editViewModel by viewModels<EditMineDataViewModel>()

    // 当前支付渠道
    private var mPayWay = 1

    // 金币Adapter
    private val mCoinAdapter: CoinProductAdapter by lazy {
        // Tapping a product stores its channel's clientType in mPayWay before selecting it, so a
        // later pre-order uses the channel of the last tapped product.
        CoinProductAdapter {
            switchPayWay(it.clientType)
            mCurrentRechargeCoin = it
        }
    }

    /**
     * Filled from each pre-order response and shown as the content of the success dialog; null
     * falls back to an empty string there.
     */
    private var paySuccessTip: String? = ""

    /**
     * Starts as the logged-in user's country, which may be null, and is replaced by the country
     * picker. Every list request and the pre-order pass this value.
     */
    private var currentCountryCode: String? = UserInfoUtils.instance.getUserInfo()?.countryCode

    // 充值金币header
    val rechargeHeaderView by lazy {
        // This header holds the country selector, the coin balance and the banner. It is added to
        // the adapter in initUI, so it counts in headerLayoutCount.
        ViewRechargeCoinHeaderBinding.inflate(layoutInflater)
    }

    private val loadViewHelper by lazy {
        // Overlays the list area for empty and network-error states; each viewModel state clears
        // it first with restore.
        LoadViewHelper(binding.viewPlaceholder).apply {
            setBackgroundTransparent()
            setEmptyMessage(
                R.drawable.icon_purple_empty,
                CommonR.string.common_backpack_nothing.string(),
                CommonR.color.theme_design_G_color2.color(),
                0
            ) // 空页面样式
        }
    }

    override fun initUI() {
        initClickListener()
        binding.mineRvCoin.apply {
            // With no item animator, rows are not animated when setList replaces data or a channel
            // expands.
            itemAnimator = null
            adapter = mCoinAdapter
        }
        mCoinAdapter.addHeaderView(rechargeHeaderView.root)
        mCoinAdapter.setExpandClick { position, clientType ->
            when (clientType) {
                11 -> {
                    AroHelper.Mine.goShipping()
                }

                else -> {
                    // This scrolls to the row just after the tapped one, counting header rows. For
                    // example, position 2 with one header gives index 4. clientType 11 opens shipping
                    // instead.
                    val index = position + mCoinAdapter.headerLayoutCount + 1
                    if (mCoinAdapter.data.size > index) {
                        binding.mineRvCoin.scrollToPosition(index)
                    }
                }
            }
        }
        // If the stored code matches no known country, the flag loads from null while the code
        // text is still shown.
        val currentCountry = GlobalConfig.instance.getCurrentCountry(currentCountryCode)
        rechargeHeaderView.ivCountryFlag.loadImage(currentCountry?.flag)
        rechargeHeaderView.mineTvCountry.setText(currentCountryCode)
    }

    private fun initClickListener() {
        binding.mineTvCharge.setOnDebouncedClickListener {
            if (mCurrentRechargeCoin == null) {
                R.string.mine_select_recharge.string().toastShort()
            } else {
                secondCheckProduct()
            }
        }
        binding.mineLlChargeProtocolContainer.setOnDebouncedClickListener {
            // The recharge protocol page opens only when user info is available; otherwise the tap
            // does nothing.
            UserInfoUtils.instance.getUserInfo()?.run {
                AroHelper.Common.goGcWebView(
                    GoChatWebUrl.recharge,
                    R.string.mine_qx_recharge_protocol.string(),
                    this
                )
            }
        }
        rechargeHeaderView.mineLlCurrentCountryContainer.setOnDebouncedClickListener {
            CountryPickerDialog().setSelectCountryListener {
                // The code is stored before refreshCountry because that method's reload reads
                // currentCountryCode, not the passed Country.
                currentCountryCode = it.countryCode
                refreshCountry(it)
            }.show(requireContext())
        }
    }

    private fun refreshCountry(country: Country) {
        rechargeHeaderView.ivCountryFlag.loadImage(country.flag)
        rechargeHeaderView.mineTvCountry.setText(country.countryCode)
        // This reload is a display load, so loadRechargeInfo clears the current selection and the
        // charge button is disabled again.
        viewModel.getRechargeInfo(country = currentCountryCode)
    }

    override fun initOther() {
        super.initOther()
        // Observers are attached before the first recharge request is sent.
        initObserver()
        ProHelper.prop.syncProp()
        viewModel.getRechargeInfo(country = currentCountryCode)
        // Keeps the header balance in step with the shared wallet data; syncWallet then asks for
        // fresh wallet data.
        AroHelper.Mine.walletProvider.getWalletLiveData().observe(this) {
            it?.apply {
                rechargeHeaderView.mineTvChargeCoin.setText(
                    GoChatUtlis.toWalletDoubleStr(
                        it.coin,
                        true
                    )
                )
            }
        }
        AroHelper.Mine.walletProvider.syncWallet()
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            loadViewHelper.restore()
            when (it) {
                // 返回充值信息
                is MineRechargeState.ReqRechargeList -> {
                    loadRechargeInfo(it.products, it.payCheck)
                    // The empty placeholder appears only for display loads. A check load with no
                    // products goes through startRecharge, which reports the product as expired.
                    if (!it.payCheck) {
                        if (it.products.isEmpty()) {
                            loadViewHelper.showEmpty()
                        }
                    }
                }

                // 获取充值信息报错
                is MineRechargeState.ReqRechargeInfoFailed -> {
                    // Closes the dialog opened by secondCheckProduct. After a failed check load
                    // the current list and selection are kept, and only a display load clears the
                    // list and offers retry.
                    ProgressDialog.instance.dismiss()
                    it.errMsg.toastShort()
                    if (!it.isPayCheck) {
                        mCoinAdapter.setList(emptyList())
                        loadViewHelper.showNetWorkError({
                            viewModel.getRechargeInfo(country = currentCountryCode)
                        }, true)
                    }
                }
                else -> {}
            }
        }

        observe(payViewModel.viewState) {
            when (it) {
                // 充值预下单
                is PayViewState.ReqRechargeOrderPre -> {
                    // The tip is saved before paying because the success dialog reads it only
                    // after the PayUtils callback.
                    paySuccessTip = it.orderPre.successTip
                    startPay(it.orderPre)
                }

                // 充值预下单错误
                is PayViewState.ReqRechargeOrderPreFailed -> {
                    Mloger.d("recharge code ${it.code} errMsg:${it.errMsg}")
                    ProgressDialog.instance.dismiss()
                    it.errMsg.toastShort()
                }

                // H5支付返回
                is PayViewState.ReqH5Pay -> {
                    ProgressDialog.instance.dismiss()
                    startPay(it.pay)
                }
                else -> {}
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collects only while the view is at least STARTED. A null or empty banner list
                // hides the card, and the null check above means it is non-null in the else
                // branch.
                viewModel.bannerFlow.collect {
                    if (it?.banners.isNullOrEmpty()) {
                        rechargeHeaderView.cvBanner.gone()
                    } else {
                        rechargeHeaderView.cvBanner.visible()
                        rechargeHeaderView.banner.setData(it!!.banners, viewLifecycleOwner)
                    }
                }
            }
        }
    }

    private fun switchPayWay(clientType: Int) {
        this.mPayWay = clientType
    }

    private fun startPay(payParam: BeanPayParams) {
        // 该类支付类型需要先填写邮箱
        if (payParam.payType in 16..23 && payParam.email.isEmpty()) {
            // For pay types 16 to 23, the email dialog opens prefilled with the stored pay email,
            // and payment stops until it is confirmed.
            GccEmailDialog()
                .setText(UserInfoUtils.instance.getUserInfo()?.gccPayEmail ?: "")
                .setConfirmCallback2 { email, dialog ->
                    editViewModel.editProfile(EditProfileType.upf_gccEmail, email)
                    MineManager.instance.updateGccEmail(email)
                    payParam.email = email
                    // Re-entering startPay with the email now set skips this branch and goes on to
                    // PayUtils. If the confirmed email is empty, the dialog opens again.
                    startPay(payParam)
                    dialog.dismissAllowingStateLoss()
                }.show(childFragmentManager)
            return
        }
        PayUtils.startPay(
            requireActivity(),
            payParam
        ) { code, msg ->
            ProgressDialog.instance.dismiss()
            // Result codes: 4 is failure, shown with the returned message or a default text; 1 is
            // success; 6 is cancel. Any other code only closes the progress dialog.
            when (code) {
                4 -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (!msg.isNullOrEmpty()) {
                            msg.toastShort()
                        } else {
                            R.string.mine_charge_pay_failed.toastShort()
                        }
                    }
                }

                1 -> {
                    // A successful web payment only refreshes the product list and the wallet; no
                    // success dialog is shown for it.
                    if (ClientPayType.isWebPay(payParam.payType)) {
                        viewModel.getRechargeInfo(country = currentCountryCode)
                        AroHelper.Mine.walletProvider.syncWallet()
                        return@startPay
                    }
                    showPaySuccessfulDialog()
                }
                6 -> {
                    payCancelToast()
                }
            }
        }
    }

    /**
     * 开始充值
     */
    private fun startRecharge(newProducts: List<BaseNode>) {
        // Looks for a channel whose children contain a CoinItemNode with the same clientType and
        // productId as the selection. For example, a selection of clientType 3 with product p1
        // goes ahead only if some channel in the new list has a 3/p1 child. A match sends the
        // pre-order with mPayWay and the server time, and the progress dialog stays until the pay
        // result. No match shows an expired toast, rebuilds the list with the same channel
        // expanded, and clears the selection.
        val items = newProducts.filterIsInstance<CoinChannelNode>()
        items.find {
            it.childNode?.find { tmp ->
                if (tmp is CoinItemNode && mCurrentRechargeCoin?.clientType == tmp.product.clientType && mCurrentRechargeCoin?.productId == tmp.product.productId) {
                    return@find true
                } else {
                    return@find false
                }
            } != null
        }?.apply {
            mCurrentRechargeCoin?.apply {
                payViewModel.rechargeOrderPre(
                    mPayWay,
                    this,
                    MTimeUtils.serverMillis,
                    getTrackTitle(),
                    countryCode = currentCountryCode
                )
            }
        } ?: run {
            R.string.mine_charge_pay_faile_expire.toast()
            findExpandNode()
            mCoinAdapter.setList(newProducts)
            expandCurrentNode()
            // Clearing the selection after the rebuild also disables the charge button through the
            // setter.
            mCurrentRechargeCoin = null
            ProgressDialog.instance.dismiss()
        }
    }

    /**
     * 判断商品是否有效
     */
    private fun secondCheckProduct() {
        // This dialog is closed later by a failed load, an expired product, a failed pre-order, an
        // H5 pay result or the PayUtils callback.
        ProgressDialog.instance.show(context)
        viewModel.getRechargeInfo(true, country = currentCountryCode)
    }

    /**
     * 加载充值信息
     */
    private fun loadRechargeInfo(products: List<BaseNode>, isCheck: Boolean) {
        if (!isCheck) {
            // findExpandNode must run before setList because it reads the adapter's old data to
            // remember which channel was open.
            findExpandNode()
            mCoinAdapter.setList(products)
            expandCurrentNode()
            mCurrentRechargeCoin = null
        } else {
            startRecharge(products)
        }
    }

    /**
     * 找到点击节点展开的类型
     */
    private fun findExpandNode() {
        // A channel is remembered only while a product is selected. Without a selection,
        // currentExpandType keeps whatever value it already had.
        if (mCurrentRechargeCoin != null) {
            val data = mCoinAdapter.data.find { it is CoinChannelNode && it.isExpanded }
            if (data is CoinChannelNode) {
                currentExpandType = data.offerFlag?.clientType
            }
        }
    }

    /**
     * 展开当前节点
     */
    private fun expandCurrentNode() {
        currentExpandType?.apply {
            // Expands the first channel with the remembered clientType. If no channel matches, the
            // value is kept and tried again on the next reload.
            mCoinAdapter.data.indexOfFirst { it is CoinChannelNode && it.offerFlag?.clientType == this }
                .apply {
                    if (this != -1) {
                        mCoinAdapter.expand(this)
                        currentExpandType = null
                    }
                }
        }
    }

    private fun showPaySuccessfulDialog() {
        // The refresh runs even if the fragment is detached; the dialog is shown only while it is
        // added, since childFragmentManager needs that.
        viewModel.getRechargeInfo(country = currentCountryCode)
        AroHelper.Mine.walletProvider.syncWallet()
        if (isAdded) {
            SingleBtnDialog().setImage(CommonR.drawable.icon_successful)
                .setTitle(R.string.mine_charge_pay_successful.string())
                .setContent(paySuccessTip ?: "")
                .show(childFragmentManager)
        }
    }


    private fun payCancelToast() {
        lifecycleScope.launch(Dispatchers.Main) {
            R.string.mine_charge_pay_cancel.toast()
        }
    }

    override fun onDestroyView() {
        // Stops the adapter's timer before the view is torn down.
        mCoinAdapter.cancelTimer()
        super.onDestroyView()
    }

    /**
     * Passed to every pre-order request as its tracking title.
     */
    private fun getTrackTitle(): String {
        return "充值界面"
    }
}
