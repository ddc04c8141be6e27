/*
 * Runs a four-tab prop store (personal, room, game, gift pack) in a ViewPager with a custom tab
 * strip above it, and a shared bottom bar below it that shows the price, expiry and send/buy
 * buttons for the chosen product. Both view models are scoped to the mine_nav_prop_store
 * navigation graph, so other destinations in that graph get the same instances. Each
 * PropStoreViewState from viewModel selects a product, resets the bottom bar, re-renders it or
 * opens a send dialog. A selected product is previewed in the view that matches its type1/type2
 * pair, and buying or sending opens PropConfirmDialog with currentProp and a recipient. On the
 * gift pack tab, white tab and back-icon colours are used, and the bottom bar and "my props" entry
 * are hidden.
 */
package com.obnetra.gochat.module.mine.fragment.store

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanStoreProduct
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.PropsExt
import com.obnetra.gochat.lib.api.arouter.gcenum.PropPayWay
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.common.widget.magicindicator.ScaleTransitionPagerTitleView
import com.obnetra.gochat.lib.common.widget.prop.aniplayer.AniPlayerUtils
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.extraData
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.lib.utils.extraType
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentPropStoreCenterBinding
import com.obnetra.gochat.module.mine.fragment.store.giftpack.PropGiftPackFragment
import com.obnetra.gochat.module.mine.ui.activity.PropMyActivity
import com.obnetra.gochat.module.mine.ui.dialog.PropConfirmDialog
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.viewmodels.PropStoreInfoViewModel
import com.obnetra.gochat.module.mine.viewmodels.PropStoreViewModel
import com.obnetra.gochat.module.mine.viewmodels.PropStoreViewState
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.jetbrains.anko.textColor
import kotlin.math.abs

//Navigation 商城页面
class PropStoreCenterFragment : BaseFragment<FragmentPropStoreCenterBinding>() {

    /**
     * Scoped to the navigation graph rather than to this fragment, so state survives while any
     * destination of that graph stays on the back stack.
     */
    private val viewModel: PropStoreViewModel by navGraphViewModels(R.id.mine_nav_prop_store)
    private val storeViewModel: PropStoreInfoViewModel by navGraphViewModels(R.id.mine_nav_prop_store)

    /**
     * Set only by the SelectCurrentProp state; the preview helpers read it instead of their
     * argument, and buying is refused while it is null.
     */
    private var currentProp: BeanStoreProduct? = null

    /**
     * Order must match getTabItem, getStoreTabIndex and isGiftPackTab: 0 personal, 1 room, 2 game,
     * 3 gift pack.
     */
    private val mTabs: Array<String> = arrayOf(
        StringUtils.getString(R.string.mine_personal_props),
        StringUtils.getString(R.string.mine_room_props),
        StringUtils.getString(R.string.mine_game_props),
        StringUtils.getString(R.string.mine_gift_props),
    )

    /**
     * Missing or non-Int extraType falls back to USER_PROP, which is tab 0.
     */
    private val tabType: Int by lazy {
        arguments?.extraType as? Int ?: PropStoreType.USER_PROP.type
    }

    /**
     * 0 when extraData is missing or not a Long, which isDirectionSend treats as having no preset
     * recipient.
     */
    private val userId: Long by lazy {
        arguments?.extraData as? Long ?: 0L
    }

    override fun initUI() {
        ProHelper.prop.syncProp()
        binding.viewpager.adapter =
            object : TabFragmentPagerAdapter(childFragmentManager, mTabs) {
                override fun getTabItem(position: Int): Fragment {
                    // Missing or non-Int extraId gives 0; the gift pack tab takes no room id.
                    val roomId: Int = arguments?.extraId as? Int ?: 0
                    return when (position) {
                        1 -> PropStoreRoomFragment.newInstant(roomId)
                        2 -> PropStoreGameFragment.newInstant(roomId)
                        3 -> PropGiftPackFragment.newInstant()
                        else -> PropStoreUserFragment.newInstant(roomId)
                    }
                }
            }
        bindInTab(binding.viewpager, mTabs)
        // With four tabs this keeps every page fragment alive, so switching tabs never rebuilds
        // them.
        binding.viewpager.offscreenPageLimit = mTabs.size
        // Runs after the adapter and tab strip are bound, so the jump lands on a populated pager.
        setDefaultItem()

        // Uses the requested tab type rather than the pager position; GIFT_PACK_PROP maps to index
        // 3, so the two agree.
        showOrHideProp(tabType == PropStoreType.GIFT_PACK_PROP.type)
        binding.tvMyProp.setOnDebouncedClickListener {
            // Any open PropMyActivity is finished before the my-props page is opened.
            ActivityUtils.finishActivity(PropMyActivity::class.java)
            AroHelper.Mine.goMyPropPage()
        }

        binding.tvSend.setOnDebouncedClickListener {
            // Without a preset recipient, this opens the user search screen. With one, it asks the
            // view model for that user, and the GiveUserProp branch in initObserver opens the
            // dialog unless isMy is set.
            if (!isDirectionSend()) {
                findNavController().safeNavigate(R.id.action_propStoreCenterFragment_to_propSearchFragment,
                    AroHelper.withStatus(bundleOf(), false))
            } else {
                viewModel.getSendUserInfo(userId)
            }
        }

        binding.tvBuy.setOnDebouncedClickListener {
            if (currentProp == null) {
                string(R.string.mine_please_choose).toastShort()
                return@setOnDebouncedClickListener
            }
            // Buying passes the logged-in user as the recipient.
            showPropDialog(UserInfoUtils.instance.userInfo)
        }
        // The join-room preview is registered as a lifecycle observer, so it receives this
        // fragment's lifecycle events.
        lifecycle.addObserver(binding.sppPreview)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // position is the left page of the visible pair. Dragging from game (2) toward
                // gift pack with offset 0.4 gives alpha 0.4. At position 3, the last page, the
                // offset stays 0, so alpha is 1. Every other pair gives 0.
                if (isGiftPackTab(position)) {
                    binding.ivGiftPackBg.alpha = 1 - abs(positionOffset)
                } else if (position == 2) {
                    binding.ivGiftPackBg.alpha = abs(positionOffset)
                } else {
                    binding.ivGiftPackBg.alpha = 0F
                }
            }

            override fun onPageSelected(position: Int) {
                // Every page change resets the bottom bar, then switches the colour scheme and
                // visibility for the new tab.
                viewModel.resetBottomBtn()
                showOrHideProp(isGiftPackTab(position))
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    private fun showOrHideProp(isGiftPack: Boolean) {
        setTabColors(isGiftPack)
        binding.clBottomContainer.visibleOrGone(!isGiftPack)
        binding.tvMyProp.visibleOrGone(!isGiftPack)
    }

    private fun setDefaultItem() {
        // USER_PROP is index 0, which the pager already shows, so only other types need a jump.
        if (tabType != PropStoreType.USER_PROP.type) {
            binding.viewpager.setCurrentItem(getStoreTabIndex(tabType), false)
        }
    }

    private fun setTabColors(isGiftPack: Boolean) {
        if (isGiftPack) {
            binding.cusActionBar.setBackDrawable(com.obnetra.gochat.lib.tool.R.drawable.icon_back_white)
        } else {
            binding.cusActionBar.setBackDrawable(com.obnetra.gochat.lib.common.R.drawable.icon_nav_back_black)
        }
        // Refreshes the tab strip before the loop below recolours every view collected in
        // tabViews.
        binding.miStore.navigator.notifyDataSetChanged()
        tabViews.forEach {
            it.setNormalColor(color(if (isGiftPack) com.obnetra.gochat.lib.common.R.color.white_ffffff_40 else com.obnetra.gochat.lib.common.R.color.black_2f2f31_40))
            it.setSelectedColor(color(if (isGiftPack) com.obnetra.lib_track.R.color.white else com.obnetra.gochat.lib.common.R.color.black_2f2f31))
        }
    }

    /**
     * Unknown types fall through to 0, the personal tab.
     */
    private fun getStoreTabIndex(type: Int): Int {
        return when (type) {
            PropStoreType.ROOM_PROP.type -> {
                1
            }
            PropStoreType.GAME_PROP.type -> {
                2
            }
            PropStoreType.GIFT_PACK_PROP.type -> {
                3
            }
            else -> 0
        }
    }

    /**
     * True only for a nonzero userId that differs from the logged-in user. For example, 0 or the
     * viewer's own id gives false.
     */
    private fun isDirectionSend(): Boolean {
        return userId != 0L && userId != UserInfoUtils.instance.userId
    }

    /**
     * Passes currentProp and the given user, which may be null, into the confirmation dialog.
     */
    private fun showPropDialog(userInfo: BeanUserInfo?) {
        PropConfirmDialog()
            .setUserInfo(userInfo)
            .setPropProduct(currentProp)
            .setOutCancel(false)
            .show(requireContext())
    }

    /**
     * Filled by getTitleView with each title view it creates; setTabColors recolours all of them.
     */
    val tabViews = arrayListOf<ScaleTransitionPagerTitleView>()
    fun bindInTab(viewpager: ViewPager, tags: Array<String>) {
        val commonNavigator = CommonNavigator(viewpager.context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // New titles start with the white scheme used on the gift pack tab; setTabColors
            // replaces these colours for the other tabs.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: ScaleTransitionPagerTitleView =
                    ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(context, com.obnetra.gochat.lib.common.R.color.white_ffffff_40)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(context, com.obnetra.lib_track.R.color.white)
                simplePagerTitleView.text = tags[index]
                // The size unit is points (COMPLEX_UNIT_PT), not sp.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 15F)
                simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
                simplePagerTitleView.setPaddingRelative(SizeUtils.dp2px(3F),
                    simplePagerTitleView.paddingTop,
                    simplePagerTitleView.paddingRight,
                    simplePagerTitleView.paddingBottom)
                tabViews.add(simplePagerTitleView)
                // Tapping a title jumps straight to that page without the scroll animation.
                simplePagerTitleView.setOnClickListener { viewpager.setCurrentItem(index, false) }
                return simplePagerTitleView
            }

            //指示器
            override fun getIndicator(context: Context): IPagerIndicator? {
                // No indicator is drawn, so the selected tab shows only through title colour and
                // scale.
                return null
            }

            override fun getCount(): Int {
                return tags.size
            }
        }
        binding.miStore.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the tab strip.
        ViewPagerHelper.bind(binding.miStore, viewpager)
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            when (it) {
                is PropStoreViewState.ResetBottomBtn -> {
                    resetBottomView()
                }
                is PropStoreViewState.SelectCurrentProp -> {
                    // Must be assigned before setCurrentProduct, because the preview helpers read
                    // currentProp rather than their parameter.
                    currentProp = it.product
                    setCurrentProduct(it.product)
                }
                is PropStoreViewState.GiveUserProp -> {
                    if (!it.isMy) showPropDialog(it.userInfo)
                }
                is PropStoreViewState.ResumeSelectProduct -> {
                    // Re-renders the bottom bar from currentProp; when it is null,
                    // setBottomProductInfo does nothing.
                    setBottomProductInfo(currentProp)
                }
                is PropStoreViewState.SelectCurrentPropTab -> {
                    // Only the preview that matches the active tab's prop type is allowed to play.
                    binding.avPreview.setNeedPlay(it.propType == PropType.it2_1_vehicle.type)
                    binding.sppPreview.setNeedPlay(it.propType == PropType.it2_1_joinRoom.type)
                }
                else -> {}
            }
        }
        EventHelper.busyPropSuccess().observe(this) {
            // After a successful purchase, clears the view model's selection; currentProp here
            // keeps its value.
            viewModel.currentSelectProp = null
        }

        MineEventHelper.refreshActionPropStoreEvent().observe(this) {
            // Passes the event payload to the info view model to refresh the shown prop.
            storeViewModel.refreshCurrentPropInfo(it)
        }
    }

    /**
     * For a null product, no preview runs and the bottom bar falls back to its placeholder.
     */
    private fun setCurrentProduct(product: BeanStoreProduct?) {
        previewProp(product?.propInfo)
        setBottomProductInfo(product)
        if (product == null) {
            resetBottomView()
        }
    }

    /**
     * Dispatches on type1, then type2. ROOM_PROP and unlisted type2 values start no preview, and
     * whatever preview is already showing is left as it is.
     */
    private fun previewProp(propInfo: BeanPropsReply?) {
        if (propInfo != null) {
            when (propInfo.type1) {
                PropStoreType.USER_PROP.type -> {
                    when (propInfo.type2) {
                        PropType.it2_1_joinRoom.type -> {
                            previewJoinRoom()
                        }
                        PropType.it2_1_vehicle.type -> {
                            previewVehicle()
                        }
                        PropType.it2_1_msgBubble.type -> {
                            previewMsgBubble()
                        }
                        PropType.it2_1_micRipple.type -> {
                            // Reads currentProp rather than propInfo; these match when reached
                            // through SelectCurrentProp.
                            currentProp?.propInfo?.let {
                                binding.propMicRippleView.setUpWithPlay(it.id)
                            }
                        }
                    }
                }
                PropStoreType.GAME_PROP.type -> {
                    when (propInfo.type2) {
                        PropType.it2_3_poker_bg.type -> {
                            currentProp?.propInfo?.let {
                                binding.propPokerBgView.setUpWithPlay(it.id,
                                    it.resourceSrc)
                            }
                        }
                        PropType.it2_3_desk_bg.type -> {
                            currentProp?.propInfo?.let {
                                // ext is JSON parsed into PropsExt. An empty string or a parse
                                // failure yields null, so no desk preview is started.
                                val ext: PropsExt? =
                                    if (TextUtils.isEmpty(it.ext)) null else try {
                                        Gson().fromJson(it.ext,
                                            object : TypeToken<PropsExt?>() {}.type)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                ext?.let { ppe ->
                                    binding.propDeskBgView.setUpWithPlay(it.id, ppe.bg)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun previewMsgBubble() {
        currentProp?.propInfo?.let {
            binding.proMsgBubbleView.setUpWithPlay(it.id)
        }
    }

    private fun previewJoinRoom() {
        currentProp?.propInfo?.let {
            binding.sppPreview.setUpWithPlay(it.id)
        }
    }

    /**
     * Id of the vehicle most recently requested; a finished download plays only if it still
     * matches.
     */
    var currentPlayId = 0L

    private fun previewVehicle() {
        currentProp?.propInfo?.let { propsReply ->
            val localAniFilePath = AniPlayerUtils.getLocalAniFilePath(propsReply.id)
            currentPlayId = propsReply.id
            if (!localAniFilePath.isNullOrEmpty()) {
                binding.avPreview.setUpWithPlay(propsReply.id)
            } else {
                lifecycleScope.launch {
                    AniPlayerUtils.downAniFileByUrl(propsReply.id,
                        propsReply.resourceSrc, {
                            lifecycleScope.launch(mMain) {
                                // only play if this vehicle is still the selected one
                                if (currentPlayId == propsReply.id && isResumed) {
                                    binding.avPreview.setUpWithPlay(propsReply.id)
                                }
                            }
                        })
                }
            }
        }
    }

    /**
     * Restores the placeholder: prompt text in the secondary colour, no currency icon, no expiry,
     * and disabled, hidden send and buy buttons.
     */
    private fun resetBottomView() {
        binding.apply {
            ftvCoinCount.text = string(R.string.mine_please_choose)
            ftvCoinCount.textColor =
                color(com.obnetra.gochat.lib.common.R.color.theme_design_G_color4)
            ftvCoinCount.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            ftvExpiredTime.visibleOrGone(false)
            tvSend.isEnabled = false
            tvSend.gone()
            tvBuy.gone()
        }
    }

    private fun setBottomProductInfo(product: BeanStoreProduct?) {
        if (product != null) {
            binding.apply {
                tvSend.visible()
                tvBuy.visible()
                ftvCoinCount.textColor =
                    color(com.obnetra.gochat.lib.common.R.color.theme_design_G_color1)
                // The coin value goes through GoChatUtlis.toWalletLongStr and then toNormalNumber
                // before display.
                ftvCoinCount.text = GoChatUtlis.toWalletLongStr(product.coin.toLong()).toNormalNumber()
                // Coin or crystal icon by pay way; any other value gives 0, which removes the
                // icon.
                val drawableRes = when (product.payWay) {
                    PropPayWay.ppw_coin.type -> com.obnetra.gochat.lib.common.R.drawable.icon_common_coin
                    PropPayWay.ppw_crystal.type -> com.obnetra.gochat.lib.common.R.drawable.icon_common_crystal
                    else -> 0
                }
                ftvCoinCount.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
                // The expiry line appears, and is filled in, only for time-limited products.
                ftvExpiredTime.visibleOrGone(product.timeLimited)
                // Sending stays visible but is enabled only when the product allows giving.
                tvSend.isEnabled = product.give
                if (product.timeLimited) {
                    ftvExpiredTime.text =
                        StringUtils.getString(R.string.mine_store_busy_prop_expire,
                            product.duration.toNormalNumber())
                }
            }
        }
    }

    /**
     * Index 3 is the gift pack tab, matching getStoreTabIndex.
     */
    private fun isGiftPackTab(position: Int) = position == 3
}
