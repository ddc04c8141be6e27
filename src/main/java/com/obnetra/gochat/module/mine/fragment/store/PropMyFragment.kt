/*
 * Runs the "my props" screen: three tabs (profile, room, game), each page a PropDetailMyFragment,
 * plus overlay views and dialogs that preview the selected prop. It reacts to PropMyViewModel's
 * view state: it stores the selected prop, opens the renew or give dialog, previews, and refreshes
 * lists after a successful use or renew. Renew, give, preview and the success refresh all read
 * detailProduct, so a SelectCurrentProp event must arrive before them. Previews that wait on a
 * download or preload first recheck currentPropType, currentPlayId, currentBgUrl or
 * currentPlayFileName and isResumed, so results the user has already moved away from are dropped.
 */
package com.obnetra.gochat.module.mine.fragment.store

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropDetail
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.PropsExt
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.extend.bindInTab
import com.obnetra.gochat.lib.common.widget.prop.EntryJsonAnimUtils
import com.obnetra.gochat.lib.common.widget.prop.aniplayer.AniPlayerUtils
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentPropMyBinding
import com.obnetra.gochat.module.mine.ui.dialog.PropConfirmDialog
import com.obnetra.gochat.module.mine.ui.dialog.RoomBackgroundPreviewDialog
import com.obnetra.gochat.module.mine.ui.dialog.UserProfilePreviewDialog
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.viewmodels.PropMyViewModel
import com.obnetra.gochat.module.mine.viewmodels.PropMyViewState
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 我的道具
 * 我的道具界面分为三大类 个人的、房间的、游戏的，道具也随着这三类来显示
 */
class PropMyFragment : BaseFragment<FragmentPropMyBinding>() {
    /**
     * Title order must match the position mapping in getTabItem, because the same array feeds both
     * the pager adapter and bindInTab.
     */
    private val mTabs = arrayOf(
            StringUtils.getString(R.string.mine_store_my_profile),
            StringUtils.getString(R.string.mine_store_my_room),
            StringUtils.getString(R.string.mine_store_my_game),
    )

    /**
     * The view model is scoped to the mine_nav_prop_store navigation graph, so it is shared with
     * the graph's other destinations and outlives this fragment while the graph stays on the back
     * stack.
     */
    private val myPropViewModel by navGraphViewModels<PropMyViewModel>(R.id.mine_nav_prop_store)

    /**
     * Falls back to USER_PROP when the argument is missing or is not an Int.
     */
    private val tabType by lazy { (arguments?.getExtraType() as? Int?) ?: PropStoreType.USER_PROP.type }

    //商店选中的道具
    private var detailProduct: BeanMyPropDetail? = null

    override fun initUI() {
        // Resets the state first, because the graph-scoped model may still hold a state from
        // earlier use.
        myPropViewModel.setNoneState()
        binding.viewpager.adapter = object : TabFragmentPagerAdapter(childFragmentManager, mTabs) {
            override fun getTabItem(position: Int): Fragment {
                // Position 0 maps to USER_PROP and 1 to ROOM_PROP. Any other position, such as 2,
                // maps to GAME_PROP.
                val tabType = when (position) {
                    0 -> PropStoreType.USER_PROP.type
                    1 -> PropStoreType.ROOM_PROP.type
                    else -> PropStoreType.GAME_PROP.type
                }
                // Every page gets the same extra id, or 0 when the arguments carry none.
                return PropDetailMyFragment.newInstant(tabType, (arguments?.getExtraId() as? Int) ?: 0)
            }

        }
        binding.miPropMy.bindInTab(binding.viewpager, mTabs)
        // Only ROOM_PROP changes the starting page, jumping to page 1 without animation. A
        // GAME_PROP argument still opens on page 0.
        if (tabType == PropStoreType.ROOM_PROP.type) {
            binding.viewpager.setCurrentItem(1, false)
        }
        // Registering the join-room preview as a lifecycle observer lets it follow this fragment's
        // lifecycle.
        lifecycle.addObserver(binding.sppPreview)
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    /**
     * Set only by SelectCurrentPropTab. It starts as none, so the background dialog and the
     * info-card dialog stay hidden until a tab selection arrives.
     */
    var currentPropType = PropType.it2_none.type

    private fun initObserver() {
        // Renew passes the logged-in user to the dialog, while give passes the chosen friend. Use
        // and renew success refresh both the store and this list for the selected prop's type1 and
        // type2.
        observe(myPropViewModel.viewState) {
            when (it) {
                is PropMyViewState.RenewProp -> {
                    //续费道具
                    showPropDialog(UserInfoUtils.instance.userInfo)
                }
                is PropMyViewState.PreviewProp -> {
                    //预览道具
                    previewProp()
                }
                is PropMyViewState.SelectCurrentProp -> {
                    //当前选中道具
                    detailProduct = it.product
                }
                is PropMyViewState.GiveUserProp -> {
                    //赠送道具给好友
                    showPropDialog(it.userInfo)
                }
                is PropMyViewState.ReqUsePropSuccess, is PropMyViewState.ReqRenewPropSuccess -> detailProduct?.propInfo?.let {
                    //通知商店刷新道具列表
                    MineEventHelper.refreshActionPropStoreEvent().postValue(it.type1)
                    //刷新本地道具列表
                    myPropViewModel.refreshMyPropList(it.type1, it.type2, true)
                    //房间道具变化，通知房间更新
                    if (it.type1 == PropStoreType.ROOM_PROP.type) {
                        // Posts null because the event only signals that room props changed.
                        EventHelper.roomPropChange().postValue(null)
                    }
                }
                is PropMyViewState.SelectCurrentPropTab -> {
                    Mloger.d("select current type ${it.propType}")
                    currentPropType = it.propType
                    // Auto-play is enabled only on the view that matches the current tab: the
                    // vehicle view for vehicle props and the join-room view for join-room props.
                    binding.avPreview.setNeedPlay(it.propType == PropType.it2_1_vehicle.type)
                    binding.sppPreview.setNeedPlay(it.propType == PropType.it2_1_joinRoom.type)
                }
                else -> {}
            }
        }
    }

    //预览道具
    private fun previewProp() {
        detailProduct?.apply { Mloger.d("start preview prop ${propInfo?.id}") }
        //根据不同道具选择不同预览方式
        when (detailProduct?.propInfo?.type2) {
            // Account and head-frame props are previewed by the view model inside the tab. A type2
            // not listed here does nothing.
            PropType.it2_1_account.type,
            PropType.it2_2_account.type,
            PropType.it2_1_headFrame.type,
            PropType.it2_2_headFrame.type -> {
                myPropViewModel.previewPropItemInTab(detailProduct?.propInfo)
            }
            PropType.it2_1_infoCard.type -> detailProduct?.propInfo?.let { previewUserProfile(it) }
            PropType.it2_1_joinRoom.type -> detailProduct?.propInfo?.apply { binding.sppPreview.setUpWithPlay(id) }
            PropType.it2_1_vehicle.type -> preVehicle(detailProduct?.propInfo)
            PropType.it2_2_custom_bg.type,
            PropType.it2_2_bg.type -> previewRoomBg(detailProduct?.propInfo)
            PropType.it2_1_msgBubble.type -> previewMsgBubble(detailProduct?.propInfo)
            PropType.it2_1_micRipple.type -> detailProduct?.propInfo?.apply { binding.propMicRippleView.setUpWithPlay(id) }
            PropType.it2_3_poker_bg.type -> detailProduct?.propInfo?.apply { binding.propPokerBgView.setUpWithPlay(id, resourceSrc) }
            // The desk background comes from the prop's ext JSON. If ext is empty or fails to
            // parse, propsExt stays null and nothing is shown.
            PropType.it2_3_desk_bg.type -> detailProduct?.propInfo?.let { info ->
                var propsExt: PropsExt? = null
                if (!TextUtils.isEmpty(info.ext)) {
                    try {
                        propsExt = Gson().fromJson<PropsExt>(info.ext, object : TypeToken<PropsExt>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                propsExt?.let {
                    binding.propDeskBgView.setUpWithPlay(info.id, it.bg)
                }
            }
        }
    }


    /**
     * 房间背景
     */
    private var currentBgUrl: String? = null
    private fun previewRoomBg(info: BeanPropsReply?) {
        info?.let {
            // Custom backgrounds use resourceSrc, and other backgrounds use staticResourceSrc.
            val bgUrl = if (it.type2 == PropType.it2_2_custom_bg.type) it.resourceSrc else it.staticResourceSrc
            currentBgUrl = bgUrl
            // The dialog opens only if the tab type is still it2_2_bg, the URL is still the latest
            // one requested, and the fragment is resumed. A custom background therefore preloads
            // but opens no dialog here.
            preLoadBg(bgUrl) { url ->
                if (currentPropType == PropType.it2_2_bg.type && (currentBgUrl == url) && isResumed) {
                    RoomBackgroundPreviewDialog().setRoomBackgroundProp(info).show(requireContext())
                }
            }
        }
    }

    /**
     * Loads the image on MIO and runs the callback on MMain. Any exception is logged and skips the
     * callback. The coroutine belongs to lifecycleScope, so it is cancelled when the fragment's
     * lifecycle is destroyed.
     */
    private fun preLoadBg(url: String, onSuccess: (String) -> Unit) {
        this.lifecycleScope.launch {
            try {
                withContext(MIO) { ImageLoader.default.getUrlDrawable(url) }
                withContext(MMain) { onSuccess(url) }
            } catch (e: Exception) {
                Mloger.d("pre load bg failed ${e.message}")
            }
        }
    }

    /**
     * Id of the most recently requested vehicle. If prop 5 is chosen and then prop 7 before 5
     * finishes downloading, the callback for 5 sees 7 here and skips playback.
     */
    private var currentPlayId = 0L
    private fun preVehicle(info: BeanPropsReply?) {
        info?.apply {
            val localAniFilePath = AniPlayerUtils.getLocalAniFilePath(info.id)
            currentPlayId = info.id
            // A cached local file plays at once. Otherwise playback waits for the download
            // callback, which switches to MMain.
            if (localAniFilePath.isNullOrEmpty()) {
                lifecycleScope.launch {
                    AniPlayerUtils.downAniFileByUrl(info.id, info.resourceSrc, {
                        lifecycleScope.launch(MMain) {
                            //校验下当前id是否已变
                            if (currentPlayId == info.id && isResumed) {
                                binding.avPreview.setUpWithPlay(info.id)
                            }
                        }

                    })
                }
            } else {
                binding.avPreview.setUpWithPlay(info.id)
            }
        }
    }

    /**
     * The dialog cannot be dismissed by touching outside it. It takes whatever detailProduct is at
     * call time, which may be null.
     */
    private fun showPropDialog(userInfo: BeanUserInfo?) {
        PropConfirmDialog()
                .setUserInfo(userInfo)
                .setPropDetailProduct(
                        detailProduct
                )
                .setOutCancel(false)
                .show(requireContext())
    }

    /**
     * 预览名片框
     */
    var currentPlayFileName: String? = null
    /**
     * The stored name without its extension is compared with the downloaded file's name, so only
     * the latest card request opens a dialog.
     */
    private fun previewUserProfile(info: BeanPropsReply) {
        currentPlayFileName = FileUtils.getFileNameNoExtension(info.resourceSrc)
        val localAniFilePath = EntryJsonAnimUtils.getLocalAniFilePath(info.id)
        if (localAniFilePath.isNullOrEmpty()) {
            lifecycleScope.launch {
                EntryJsonAnimUtils.downAniFileByUrl(info.id, info.resourceSrc, {
                    lifecycleScope.launch(MMain) {
                        //校验当前道具类型和文件名是否已变
                        val fileNameNoExtension = FileUtils.getFileNameNoExtension(it)
                        // The check also requires the info-card tab to still be current and the
                        // fragment to be resumed.
                        if (currentPropType == PropType.it2_1_infoCard.type && fileNameNoExtension == currentPlayFileName && isResumed) {
                            showUserProfileDialog(info)
                        }
                    }
                })
            }
        } else {

            showUserProfileDialog(info)
        }
    }

    private var profileDialog: UserProfilePreviewDialog? = null
    /**
     * Dismisses any previous preview before creating the new one, so at most one profile dialog is
     * referenced.
     */
    fun showUserProfileDialog(info: BeanPropsReply?) {
        //dismiss
        if (profileDialog != null) profileDialog?.dismissAllowingStateLoss()
        profileDialog = UserProfilePreviewDialog().apply {
            setUserCard(info)
        }
        //show
        profileDialog?.show(requireContext())
    }


    /**
     * 预览消息气泡
     */
    private fun previewMsgBubble(info: BeanPropsReply?) {
        // Does nothing when info is null.
        info?.apply {
            binding.proMsgBubbleView.setUpWithPlay(id)
        }
    }

}
