/*
 * Shows the noble membership purchase screen: a ViewPager of noble tiers under an image tab strip,
 * with the pay options for the selected tier below it. The activity-scoped MineNobleViewModel
 * delivers the tier list through onStateChange. That handler rebuilds mNobleTab, the pager and the
 * indicator, then selects either the tier id from the arguments or the first tier. Selecting a
 * page runs loadNobleInfo, which turns that tier's products into pay options held by one of two
 * adapters. Tapping an option opens NoblePriceDialog for the current page, while MineEventHelper
 * streams handle payment success, returns from the settings screen and the exchange shortcut.
 */
package com.obnetra.gochat.module.mine.fragment.noble

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.obnetra.gochat.lib.api.arouter.bean.EventOpenNobleSuccess
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.dialog.SingleBtnDialog
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.common.widget.recyclerview.GridRtlItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseVMFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.lib.utils.extraValue
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanNobleItem
import com.obnetra.gochat.module.mine.bean.BeanNoblePayWay
import com.obnetra.gochat.module.mine.bean.BeanNobleProduct
import com.obnetra.gochat.module.mine.bean.PayType
import com.obnetra.gochat.module.mine.databinding.FragmentMineNobleMainBinding
import com.obnetra.gochat.module.mine.ui.adapter.MineNoblePayWayAdapter
import com.obnetra.gochat.module.mine.ui.dialog.NoblePriceDialog
import com.obnetra.gochat.module.mine.ui.widget.ImagePagerTitleView
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.utils.MineManager
import com.obnetra.gochat.module.mine.viewmodels.MineNobleViewModel
import com.obnetra.gochat.module.mine.viewmodels.MineNobleViewState
import com.obnetra.gochat.module.mine.viewmodels.MineTabState
import com.obnetra.gochat.module.mine.viewmodels.MineTabViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class MineNobleMainFragment :
    BaseVMFragment<FragmentMineNobleMainBinding, MineNobleViewModel, MineNobleViewState>() {

    /**
     * activityViewModels scopes this view model to the host activity, so other fragments of that
     * activity get the same instance.
     */
    override val viewModels by activityViewModels<MineNobleViewModel>()

    /**
     * Fragment-scoped; its MinePageData state is observed in initOther only to refresh the
     * unactivated-VIP badge.
     */
    private val tabViewModel by viewModels<MineTabViewModel>()

    /**
     * Grid adapter used when a tier has two pay options; the click passes tab 1 so
     * showNoblePriceDialog reads this adapter's data.
     */
    private val mNoblePayTypeAdapter by lazy {
        MineNoblePayWayAdapter {
            showNoblePriceDialog(it, 1)
        }
    }
    /**
     * Adapter used when a tier has one pay option or none; the click passes tab 2.
     */
    private val mNoblePayTypeSingleAdapter by lazy {
        MineNoblePayWayAdapter {
            showNoblePriceDialog(it, 2)
        }
    }
    /**
     * Tiers in pager order: an index here is both the pager position and the tab title index. The
     * list is cleared and refilled on each ReqNobleList.
     */
    private val mNobleTab = arrayListOf<BeanNobleItem>()
    /**
     * Null when the argument is missing or not an Int; a value of 0 is treated as no preselected
     * tier.
     */
    private val nobleId: Int? by lazy { arguments?.extraId as? Int }
    /**
     * A null or 0 value means the screen is for the current user (see isMyself).
     */
    private val userId: Long? by lazy { arguments?.extraValue as? Long }
    /**
     * Lazy so binding exists by the time the helper is first used.
     */
    private val loadViewHelper by lazy { LoadViewHelper(binding.rlNobleContainer) }

    override fun initUI() {
        // On your own page the my-VIP entry navigates; when viewing another user, only the title
        // changes to the gift wording.
        if (isMyself()) {
            binding.clMyVip.setOnDebouncedClickListener {
                safeNavigate(
                    findNavController(),
                    R.id.action_mineNobleMainFragment_to_mineMyNobleFragment
                )

            }
        } else {
            initGiveNobleView()
        }

        // The result arrives through tabViewModel.viewState, which initOther observes.
        tabViewModel.getMyPageData()
        binding.rvNobleProducts.let {
            // Two columns with spacing of 10 scaled through ppx.
            it.addItemDecoration(GridRtlItemDecoration(2, ppx(10), false))
            it.adapter = mNoblePayTypeAdapter
        }
        binding.rvNobleSingleProducts.adapter = mNoblePayTypeSingleAdapter
    }


    private fun setBottomProductInfo(products: List<BeanNoblePayWay>) {
        mNoblePayTypeAdapter.setList(products)
    }

    private fun setBottomSingleProductInfo(products: List<BeanNoblePayWay>) {
        mNoblePayTypeSingleAdapter.setList(products)
    }


    private fun initGiveNobleView() {
        binding.cusActionBar.setTitleText(string(R.string.mine_noble_give_title))
    }

    private fun initMagicIndicator() {

        // Must run after mNobleTab is filled, since getCount and getTitleView read it directly.
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return mNobleTab.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ImagePagerTitleView(context)
                colorTransitionPagerTitleView.setTitle(mNobleTab[index].name)
                // With no icon URL, the tier id is passed as the title icon resource.
                if (mNobleTab[index].nameIcon.isNullOrEmpty()) {
                    colorTransitionPagerTitleView.setTitleIconResource(
                        mNobleTab[index].id
                    )
                } else {
                    colorTransitionPagerTitleView.loadTitleIcon(mNobleTab[index].nameIcon)
                }

                // Changing the page fires onPageSelected, which loads that tier's pay options.
                colorTransitionPagerTitleView.setOnClickListener {
                    binding.vpNoble.setCurrentItem(index, true)
                }

                return colorTransitionPagerTitleView
            }


            // Returning null means no indicator is drawn under the titles.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

        }
        binding.miNobleTab.navigator = commonNavigator
        // Keeps the tab strip in step with pager scrolling and selection.
        ViewPagerHelper.bind(binding.miNobleTab, binding.vpNoble)
    }

    private fun initViewPager() {
        // Keeping as many offscreen pages as there are tiers keeps every tier page alive; for
        // example, 5 tiers means all 5 stay created.
        binding.vpNoble.offscreenPageLimit = mNobleTab.size
        // With this behavior only the visible page reaches the resumed state.
        binding.vpNoble.adapter = object :
            FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return mNobleTab.size
            }

            override fun getItem(position: Int): Fragment {
                return MineNobleFragment.newInstantFragment(mNobleTab[position].id)
            }

        }
        binding.vpNoble.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // ViewPager does not fire this for the initial page or for setCurrentItem on the page
            // already shown, so those cases call loadNobleInfo directly.
            override fun onPageSelected(position: Int) {
                loadNobleInfo(mNobleTab[position])
            }
        })

    }

    /**
     * Takes the first product with a nonzero coin as the coin option and the first with a nonzero
     * price as the cash option. For example, [{coin 0, price 300}, {coin 5000, price 0}] gives
     * [coin 5000, cash 300]. Null or empty products give an empty list. The .and(true) leaves each
     * condition unchanged.
     */
    @Suppress("LocalVariableName", "SameParameterValue")
    private fun loadNobleInfo(nobleInfo: BeanNobleItem) {
        val product_coin: BeanNobleProduct? =
            nobleInfo.products?.find { (it.coin != 0L).and(true) }
        val product_cash: BeanNobleProduct? =
            nobleInfo.products?.find { (it.price != 0L).and(true) }
        val payList = mutableListOf<BeanNoblePayWay>()
        product_coin?.let {
            payList.add(BeanNoblePayWay(PayType.pt_coin.value, it.coin))
        }
        product_cash?.let {
            payList.add(BeanNoblePayWay(PayType.pt_cash.value, it.price))
        }
        loadNoblePrice(payList)
    }

    @Suppress("SameParameterValue")
    private fun loadNoblePrice(payList: List<BeanNoblePayWay>) {
        // Exactly one list is shown; zero or one option goes to the single list, so a tier without
        // products shows it empty.
        val isMultiWay = payList.size > 1
        binding.rvNobleProducts.visibleOrGone(isMultiWay)
        binding.rvNobleSingleProducts.visibleOrGone(!isMultiWay)

        if (payList.size > 1) setBottomProductInfo(payList) else setBottomSingleProductInfo(payList)
    }


    @Suppress("LocalVariableName")
    private fun showNoblePriceDialog(index: Int, tab: Int) {
        // Guards the empty case, where currentItem is 0 but mNobleTab has no entries.
        if (binding.vpNoble.currentItem >= mNobleTab.size) return
        val noblePageInfo = mNobleTab[binding.vpNoble.currentItem]
        val priceTab =
            (if (tab == 1) mNoblePayTypeAdapter else mNoblePayTypeSingleAdapter).data
        NoblePriceDialog().setPriceTab(priceTab).setPriceInfo(
            noblePageInfo.products?.toMutableList() ?: mutableListOf()
        ).setSelectPayType(index).show(requireContext())
    }


    /**
     * Refreshing your own user info leads to ReqUserInfo, which posts the open-noble event. Empty
     * tips show no dialog.
     */
    private fun paySuccessResult(successTips: String) {
        if (isMyself()) {
            viewModels.requestUserInfo(UserInfoUtils.instance.getUserId())
        }
        if (successTips.isNotEmpty()) {
            showPaySuccessfulDialog(successTips)
        }
    }

    /**
     * For example, userId 42 with a logged-in id of 42 is true; null or 0 is always true.
     */
    private fun isMyself(): Boolean {
        val myUserId = UserInfoUtils.instance.getUserId()
        return if (userId != null && userId != 0L) (userId == myUserId)
        else true
    }

    private fun showPaySuccessfulDialog(successTips: String): Unit {
        SingleBtnDialog()
            .setImage(com.obnetra.gochat.lib.common.R.drawable.icon_successful)
            .setTitle(string(com.obnetra.gochat.module.mine.R.string.mine_charge_pay_successful))
            .setConfirmCallback {
                // In the gift flow, confirming leaves the screen.
                if (!isMyself()) requireActivity().onBackPressed()
            }
            .show(requireContext())
    }

    /**
     * Requests your own user info when applicable, loads the tier list and subscribes to events
     * tied to this fragment's lifecycle.
     */
    override fun initOther() {
        super.initOther()
        if (isMyself()) {
            viewModels.requestUserInfo(UserInfoUtils.instance.getUserId())
        }
        viewModels.getNobleList()


        navigationResultEvent()
        MineEventHelper.payNobleSuccessEvent().observe(this) {
            paySuccessResult(it)
        }

        // Refreshes the badge once the tab view model has page data.
        observe(tabViewModel.viewState) {
            if (it is MineTabState.MinePageData) {
                loadVIPActiveCount()
            }
        }

        MineEventHelper.goNobleExchangeEvent().observe(this) {
            safeNavigate(
                findNavController(),
                R.id.action_mineNobleMainFragment_to_mineNobleExchangeFragment
            )
        }
    }

    /**
     * The unactivated count may change on other screens, so the badge is re-read on every resume.
     */
    override fun onResume() {
        super.onResume()
        loadVIPActiveCount()
    }


    private fun loadVIPActiveCount() {
        binding.ftvActiveCount.visibleOrGone(hasVIPUnActiveCount())
        binding.ftvActiveCount.text = getVIPActiveCount()
    }

    /**
     * Caps the label: 150 shows "99+", 7 shows "7".
     */
    private fun getVIPActiveCount() =
        if (MineManager.instance.unActiveVipCount > 99) "99+" else "${MineManager.instance.unActiveVipCount}"

    /**
     * The badge is hidden for a count of 0 or less.
     */
    private fun hasVIPUnActiveCount() = MineManager.instance.unActiveVipCount > 0

    private fun navigationResultEvent() {
        // The event carries the tier id to show; a null value is ignored.
        MineEventHelper.nobleSettingBackEvent
            .observe(this) {
                it?.let {
                    lifecycleScope.launch {
                        // short pause before switching to the returned noble page
                        delay(100)
                        // Views are touched only after switching to mMain.
                        withContext(mMain) {
                            findAndRefreshCurrentNoble(it)
                        }
                    }
                }
            }
    }

    /**
     * Does nothing when the id is not in mNobleTab. When the tier is already current,
     * setCurrentItem would not fire onPageSelected, so its pay options are loaded here; otherwise
     * the pager jumps without animation and onPageSelected loads them.
     */
    fun findAndRefreshCurrentNoble(nobleId: Int?) {
        val nobleIndex = mNobleTab.indexOfFirst {
            it.id == nobleId
        }
        if (nobleIndex != -1) {
            if (nobleIndex == binding.vpNoble.currentItem)
                loadNobleInfo(mNobleTab[nobleIndex])
            binding.vpNoble.setCurrentItem(nobleIndex, false)
        }
    }


    override fun onStateChange(state: MineNobleViewState) {
        when (state) {
            is MineNobleViewState.Loading -> {
                // The shared progress dialog is dismissed by the list and failure states.
                ProgressDialog.instance.show(requireContext())
            }
            is MineNobleViewState.ReqNobleList -> {
                // Clears a network-error view left by an earlier failure.
                loadViewHelper.restore()
                ProgressDialog.instance.dismiss()
                mNobleTab.clear()
                state.nobleReply.nobleList?.let { mNobleTab.addAll(it) }
                // Both the pager and the tab strip are rebuilt from the refreshed list.
                initViewPager()
                initMagicIndicator()
                // A nonzero id selects that tier and returns from onStateChange, skipping the
                // first-tier load. An id of 0 falls through to the first tier.
                nobleId?.let { id ->
                    if (id == 0) return@let
                    findAndRefreshCurrentNoble(id)
                    return
                }
                if (mNobleTab.isNotEmpty()) loadNobleInfo(mNobleTab.first())
            }

            is MineNobleViewState.ReqNobleInfoFailed -> {
                // Shows the error view with a retry that requests the tier list again.
                state.errMsg?.toastShort()
                ProgressDialog.instance.dismiss()
                loadViewHelper.showNetWorkError({
                    viewModels.getNobleList()
                }, true)
            }
            is MineNobleViewState.ReqUserInfo -> {
                // Only a reply that carries noble data posts the open-noble event.
                state.noble?.let {
                    EventHelper.openNobleSuccessEvent().postValue(EventOpenNobleSuccess(state.userId, it))
                }
            }
            else -> {}
        }
    }
}
