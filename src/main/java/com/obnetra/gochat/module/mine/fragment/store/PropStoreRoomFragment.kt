/*
 * Shows the room-decoration tab of the prop store, with a pager of product categories and a card
 * for the user's own voice room, or a create-room entry when there is none. initUI asks for the
 * room info, and the first onResume asks for the room prop list. initObserver then routes view
 * states from the two shared view models, plus app-wide events, into tab building, card binding
 * and prop previews. mTabs, currentPropTab and currentBgUrl are shared between those callbacks.
 * initTab reads mTabs by position, so tabs are only built after initTabTitle has refilled it.
 */
package com.obnetra.gochat.module.mine.fragment.store

import com.obnetra.gochat.lib.api.arouter.provider.myRoomInfo
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.viewpager.widget.ViewPager
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanStoreProductLab
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.displayName
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter2
import com.obnetra.gochat.lib.common.appReadPermission
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.showPermissionReject
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.extend.bindColorIndicator
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentPropStoreRoomBinding
import com.obnetra.gochat.module.mine.fragment.store.prettyid.PropPrettyIdFragment
import com.obnetra.gochat.module.mine.ui.dialog.RoomBackgroundPreviewDialog
import com.obnetra.gochat.module.mine.viewmodels.PropStoreInfoViewModel
import com.obnetra.gochat.module.mine.viewmodels.PropStoreInfoViewState
import com.obnetra.gochat.module.mine.viewmodels.PropStoreViewModel
import com.obnetra.gochat.module.mine.viewmodels.PropStoreViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PropStoreRoomFragment : BaseFragment<FragmentPropStoreRoomBinding>() {

    companion object {
        /**
         * The prop type goes into the arguments as the extra id. The lazy propType reads it back
         * later.
         */
        fun newInstant(propType: Int): PropStoreRoomFragment {
            return PropStoreRoomFragment().apply { arguments = with(AroHelper) { bundleOf().withId(propType) } }
        }
    }

    /**
     * Both view models are scoped to the mine_nav_prop_store navigation graph, so every fragment
     * that requests them from that graph shares the same instances and state.
     */
    private val viewModel by navGraphViewModels<PropStoreViewModel>(R.id.mine_nav_prop_store)
    private val personalViewModel by navGraphViewModels<PropStoreInfoViewModel>(R.id.mine_nav_prop_store)
    /**
     * Fixed to the room store type. It filters the list view states, which the shared view model
     * may also emit for other store types.
     */
    private val propStoreType = PropStoreType.ROOM_PROP.type

    /**
     * Falls back to it2_none when the argument is missing or not an Int. initTab uses this value
     * to jump to a matching tab.
     */
    private val propType by lazy {
        (arguments?.extraId as? Int) ?: PropType.it2_none.type
    }
    /**
     * Tabs follow this list by position. initTabTitle clears and refills it before initTab builds
     * the adapter.
     */
    val mTabs = mutableListOf<BeanStoreProductLab>()
    private val permissionLauncher by lazy { PermissionLauncher() }
    /**
     * Updated by SelectCurrentPropTab. A background preview dialog only opens while this equals
     * the background tab type.
     */
    private var currentPropTab = PropType.it2_none.type
    private val loadViewHelper by lazy {
        LoadViewHelper(binding.emptyView)
    }

    /**
     * Makes onResume request the list only on the first resume. Later reloads come from the
     * purchase and delist events.
     */
    private var isFirst = true
    /**
     * Kept so initTab can remove the previous listener before adding a new one. Otherwise a
     * rebuilt tab set would fire onPageSelected twice.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    override fun initUI() {
        loadViewHelper.setBackgroundTransparent()
        // Registered during view setup, so it is in place before any click reaches launch in
        // goCreateRoom.
        permissionLauncher.registerPermission(this)
        binding.clStoreCreateRoomContainer.setOnDebouncedClickListener {
            goCreateRoom()
        }
        personalViewModel.requestRoomInfo()
    }

    private fun goCreateRoom() {
        // Asks for the app read permissions plus audio recording and creates a room only if all
        // are granted. On refusal, a refused audio permission gets the reject prompt. Otherwise
        // only the first refused permission is prompted, and only if it is a read permission.
        // Example: refused [a read permission, RECORD_AUDIO] shows only the audio prompt.
        permissionLauncher.launch(appReadPermission + arrayOf("android.permission.RECORD_AUDIO")) { allGranted, refusePermissions ->
            if (allGranted) {
                ProHelper.dating.createDatingRoomWithCheckMyRoom(requireActivity())
            } else {
                if (refusePermissions.contains("android.permission.RECORD_AUDIO")) {
                    showPermissionReject(
                        requireContext(),
                        "android.permission.RECORD_AUDIO"
                    )
                } else {
                    refusePermissions.firstOrNull()?.let { permission ->
                        if (permission in appReadPermission) {
                            showPermissionReject(requireContext(), permission)
                        }
                    }
                }
            }
        }
    }

    private fun initRoomInfo(roomInfo: BeanVoiceChatInfo?) {
        // A null room shows the create entry and hides the card, and vice versa. The early return
        // skips binding when there is no room.
        binding.clStoreCreateRoomContainer.visibleOrGone(roomInfo == null)
        binding.clMyRoomContainer.visibleOrGone(roomInfo != null)
        if (roomInfo == null) return
        binding.cavRoomAvatar.loadAvatarAndPendant(roomInfo.cover, roomInfo.item)
        binding.tvRoomName.text = roomInfo.name
        binding.cpvAccountId.setPrettyType(true)
        binding.cpvAccountId.setPrettyContent(roomInfo.account, roomInfo.prettyAccount)
        binding.tvDescription.text = roomInfo.introduction
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            viewModel.requestPropStoreList(propStoreType)
        }
        // Runs on every resume, not only the first, so the pendant animation restarts after the
        // fragment comes back.
        binding.cavRoomAvatar.refreshPendantAnim()
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            when (it) {
                is PropStoreViewState.ReqPropList -> {
                    // List states for other store types are ignored.
                    if (propStoreType == it.type) {
                        initTabTitle(it.props)
                    }
                }

                is PropStoreViewState.ReqPropListByRefresh -> {
                    if (propStoreType == it.type) {
                        // A refresh rebuilds the tabs only when the count changes. Example: 3 tabs
                        // before and 3 after keeps the existing adapter and pages, even if the
                        // names changed.
                        if (mTabs.size != it.props.size) {
                            initTabTitle(it.props)
                        }
                    }
                }

                is PropStoreViewState.SelectCurrentProp -> {
                    // A null product makes previewProp do nothing, so the card is then restored
                    // from the saved room info instead.
                    previewProp(it.product?.propInfo)
                    if (it.product == null) {
                        resetRoomProp()
                    }
                }

                is PropStoreViewState.SelectCurrentPropTab -> {
                    currentPropTab = it.propType
                }

                is PropStoreViewState.ResetBottomBtn -> {
                    resetRoomProp()
                }
                else -> {}
            }
        }
        observe(personalViewModel.viewState) {
            when (it) {
                is PropStoreInfoViewState.ReqMyRoomInfo -> {
                    initRoomInfo(it.roomInfo)
                }
                else -> {}
            }
        }
        // After a room is created, reloading room info lets the card replace the create entry.
        EventHelper.notifyMyRoomCreate().observe(this) {
            personalViewModel.requestRoomInfo()
        }

        // The purchase event carries the prop type in first, while the delist event below carries
        // it directly. Only the three room types reload the list, with the refresh flag, and the
        // room info.
        EventHelper.busyPropSuccess().observe(this) {
            if (isRoomType(it.first)) {
                viewModel.requestPropStoreList(propStoreType, true)
                personalViewModel.requestRoomInfo()
            }
        }
        EventHelper.busyPropDelist().observe(this) {
            if(isRoomType(it)){
                viewModel.requestPropStoreList(propStoreType, true)
                personalViewModel.requestRoomInfo()
            }
        }
    }

    private fun initTabTitle(props: List<BeanStoreProductLab>) {
        // mTabs is emptied even when the new list is empty. In that case only the empty view is
        // shown, and the old adapter is left in place.
        mTabs.clear()
        if (props.isEmpty()) {
            loadViewHelper.showEmpty()
        } else {
            loadViewHelper.restore()
            mTabs.addAll(props)
            initTab()
        }
    }

    private fun isRoomType(type: Int): Boolean {
        // The room sub-types handled by this tab are the pretty account, the avatar frame and the
        // background.
        return type == PropType.it2_2_account.type || type == PropType.it2_2_headFrame.type || type == PropType.it2_2_bg.type
    }

    /**
     * 刷新声光房头像挂件
     */
    private fun refreshRoomAvatarDecoration(decorationId: Int) {
        // The room info acts only as a guard: with no room, nothing is drawn.
        ProHelper.dating.myRoomInfo?.let {
            binding.cavRoomAvatar.loadPendant(decorationId)
        }
    }

    /**
     * 刷新声光房靓号
     */
    private fun refreshRoomPrettyId(prettyId: String) {
        ProHelper.dating.myRoomInfo?.let {
            binding.cpvAccountId.setPrettyIDText(prettyId)
        }
    }


    /**
     * Restores the card's avatar, pendant and account from the saved room info, undoing any
     * preview. It does nothing when the user has no room.
     */
    private fun resetRoomProp() {
        ProHelper.dating.myRoomInfo?.let {
            binding.cavRoomAvatar.loadAvatarAndPendant(it.cover, it.item)
            binding.cpvAccountId.setPrettyType(true)
            binding.cpvAccountId.setPrettyContent(it.account, it.prettyAccount)
        }
    }

    private fun previewProp(propInfo: BeanPropsReply?) {
        propInfo?.let {
            // Only room-store props are previewed. Any other store type resets the card. An
            // account prop shows its display name as the pretty ID. A frame prop loads its id as
            // the pendant. A background opens a dialog. Other sub-types change nothing.
            if (it.type1 == PropStoreType.ROOM_PROP.type) {
                //装修
                when (it.type2) {
                    PropType.it2_2_account.type -> {
                        //个性化账号
                        ProHelper.dating.myRoomInfo?.let { detailInfo ->
                            binding.cavRoomAvatar.loadAvatarAndPendant(detailInfo.cover, detailInfo.item)
                            refreshRoomPrettyId(propInfo.displayName)
                        }
                    }
                    PropType.it2_2_headFrame.type -> {
                        //头像装饰
                        ProHelper.dating.myRoomInfo?.let { roomInfo ->
                            refreshRoomAvatarDecoration(propInfo.id.toInt())
                            binding.cpvAccountId.setPrettyType(true)
                            binding.cpvAccountId.setPrettyContent(roomInfo.account, roomInfo.prettyAccount)
                        }
                    }
                    PropType.it2_2_bg.type -> {
                        //背景
                        previewRoomBg(it)
                    }
                }
            } else {
                resetRoomProp()
            }
        }
    }

    private var currentBgUrl: String? = null
    private fun previewRoomBg(propInfo: BeanPropsReply) {
        // A custom background uses the full resource, and any other uses the static one.
        val bgUrl = if (propInfo.type2 == PropType.it2_2_custom_bg.type) {
            propInfo.resourceSrc
        } else {
            propInfo.staticResourceSrc
        }
        // Records the latest requested URL. If load A finishes after the user has picked B, the
        // URL check in the callback keeps A's dialog from showing.
        currentBgUrl = bgUrl
        preLoadBg(bgUrl) {
            if (currentPropTab == PropType.it2_2_bg.type && currentBgUrl == it) {
                RoomBackgroundPreviewDialog().setRoomBackgroundProp(propInfo).show(requireContext())
            }
        }
    }

    /**
     * 预加载背景，如果背景加载出来之后没有了，说明已经切换了，就不要再显示了
     */
    private fun preLoadBg(url: String, onSuccess: (url: String) -> Unit) {
        // Runs in the lifecycle scope, so it ends with the fragment. The drawable loads on MIO,
        // then the callback runs on MMain.
        lifecycleScope.launch {
            try {
                withContext(MIO) {
                    ImageLoader.getDefault().getUrlDrawable(url)
                }
                withContext(MMain) {
                    onSuccess(url)
                }
            } catch (e: Exception) {
                // a failed preload simply skips the preview
            }
        }
    }

    private fun initTab() {
        // A new adapter is created on every rebuild, using the current tab names.
        binding.viewpager.adapter =
            object : TabFragmentPagerAdapter2(
                childFragmentManager,
                mTabs.map { it.name }.toTypedArray()
            ) {
                override fun getTabItem(position: Int): Fragment {
                    val info = mTabs[position]
                    // Tabs with children get the pretty-ID page, and the others get a plain list.
                    // Both receive the tab id and the room store type.
                    return if (info.hasChild) {
                        PropPrettyIdFragment.newInstant(info.id, PropStoreType.ROOM_PROP.type)
                    } else {
                        PropListFragment.newInstant(info.id, PropStoreType.ROOM_PROP.type)
                    }
                }
            }
        // Setting the limit to the tab count keeps every page alive once it has been created.
        binding.viewpager.offscreenPageLimit = mTabs.size
        binding.miStoreUser.bindColorIndicator(
            binding.viewpager,
            mTabs.map { it.name }.toTypedArray()
        )
        pageChangeListener?.let { binding.viewpager.removeOnPageChangeListener(it) }
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Switching tabs undoes any preview, reports the new tab's type, and resets the
                // bottom button in the view model.
                resetRoomProp()
                viewModel.selectCurrentTabType(mTabs[position].propType)
                viewModel.resetBottomBtn()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }.also { pageChangeListener = it })

        // Jumps to the tab whose propType matches the argument. The jump is posted 50 ms later and
        // has no animation. Example: the background type at index 2 selects page 2. If no tab
        // matches, a toast shows the update message instead.
        if (propType != 0 && isRoomType(propType)) {
            val position = mTabs.indexOfFirst { it.propType == propType }
            if (position != -1) {
                binding.viewpager.postDelayed({
                    binding.viewpager.setCurrentItem(position, false)
                }, 50)
            } else {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.mine_prop_update),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
