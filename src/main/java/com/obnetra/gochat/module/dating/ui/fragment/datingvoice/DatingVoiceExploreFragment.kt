/*
 * Builds the voice-dating explore page, which has a banner of PK rooms, a vertical list of
 * platform ads, and a horizontal strip of hot live previews. initUI wires the views and observers
 * and enables pull-to-refresh. One second later it calls refreshData, which asks the two view
 * models for PK rooms, explore banners and page 1 of previews. Each result arrives separately
 * through a viewState observer that fills its adapter. A socket reconnect runs refreshData again,
 * and preview-deletion events prune the strip. A new-activity event sets a flag that the next
 * onResume applies to the preview adapter.
 */
package com.obnetra.gochat.module.dating.ui.fragment.datingvoice

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoom
import com.obnetra.gochat.lib.base.utils.AppInfoUtils
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.bean.HotLivePreviewItem
import com.obnetra.gochat.module.dating.databinding.FragmentVoiceExploreBinding
import com.obnetra.gochat.module.dating.service.HlahLiveService
import com.obnetra.gochat.module.dating.ui.activity.livepreview.LivePreviewCreateActivity
import com.obnetra.gochat.module.dating.ui.dapter.DatingHotLivePreviewAdapter
import com.obnetra.gochat.module.dating.ui.dapter.DatingPkRoomAdapter
import com.obnetra.gochat.module.dating.ui.dapter.DatingPlatformAdAdapter
import com.obnetra.gochat.module.dating.utils.MyDatingRoomUtils
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.LivePreviewViewModel
import com.obnetra.gochat.module.dating.viewmodels.LivePreviewViewState
import com.obnetra.gochat.module.dating.viewmodels.VoiceDatingViewModel
import com.obnetra.gochat.module.dating.viewmodels.VoiceDatingViewState
import com.obnetra.im.sdk.model.MSocketConnectState
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.delay

class DatingVoiceExploreFragment :
    BaseFragment<FragmentVoiceExploreBinding>() {

    companion object {
        /**
         * Takes no arguments, so every instance starts with the same default state.
         */
        fun newInstant(): DatingVoiceExploreFragment {
            return DatingVoiceExploreFragment()
        }
    }

    private var checkMyRoomFrame = false
    /**
     * Set by the VoiceChatEvent observer in initObserver and consumed in onResume, so the preview
     * adapter is marked at most once per resume.
     */
    private var hasNewActivity = false

    private val pkRoomAdapter by lazy {
        DatingPkRoomAdapter()
    }

    private val platformAdAdapter by lazy {
        DatingPlatformAdAdapter()
    }

    private val hotLivePreviewAdapter by lazy {
        DatingHotLivePreviewAdapter()
    }

    /**
     * Both view models are scoped to this fragment, and their viewState streams are observed in
     * initObserver.
     */
    private val viewModel by viewModels<VoiceDatingViewModel>()
    private val livePreviewModel by viewModels<LivePreviewViewModel>()
    override fun onResume() {
        super.onResume()
        // The flag is reset after marking, so a later resume redraws nothing unless a new event
        // has set it again.
        if (hasNewActivity) {
            hotLivePreviewAdapter.setHasNew()
            hotLivePreviewAdapter.notifyDataSetChanged()
            hasNewActivity = false
        }
    }

    override fun initUI() {
        initView()
        adjustRtl()
        initObserver()
        // Only a user pull clears isFirstRefresh. After that, a banner error leaves the content
        // already on screen instead of swapping in the network-error view.
        binding.refresh.setOnRefreshListener {
            isFirstRefresh = false
            refreshData()
        }
        binding.refresh.setEnableLoadMore(false)
        // The initial load runs one second after setup, on the fragment's coroutine helper,
        // independent of the network state.
        mLaunch {
            delay(1000)
            refreshData()
        }

        // Starting a service while the app is in the background is restricted on Android 8 and
        // later and can throw, so the start is limited to the foreground case.
        if (AppInfoUtils.isAppForeground()) {
            Mloger.d("start hlah live service")
            val intent = Intent(requireContext(), HlahLiveService::class.java)
            requireContext().startService(intent)
        }
    }

    /**
     * Fires three independent requests without waiting. Only the PK room results, success or
     * error, end the refresh spinner.
     */
    private fun refreshData() {
        viewModel.getPKRoom()
        viewModel.getExploreBanner()
        livePreviewModel.refreshLivePreviewList(1)
    }

    /**
     * Stays true until the user pulls to refresh and is never set back to true.
     */
    private var isFirstRefresh = true

    /**
     * Each read inflates a new view, so every setEmptyView call receives a fresh, unattached
     * instance.
     */
    private val networkEmptyView: View
        get() = getNotNetworkView()

    private val livePreviewEmptyView: View
        get() = getLivePreviewNoDataView()

    private fun initView() {

        binding.pkBanner.run {
            //设置Lietcycle对象
            addBannerLifecycleObserver(this@DatingVoiceExploreFragment)
            setAdapter(pkRoomAdapter)
        }.setOnBannerListener { _, position ->
            pkRoomAdapter.getData(position).run {
                // A room with id 0 is not opened, so a click on that page does nothing.
                if (id == 0L) return@run
                VoiceChatHelper.getInstance().goVoiceChat(
                    requireContext(),
                    this.id,
                    this.type
                )
            }
        }

        binding.rlHotLivePreview.setOnDebouncedClickListener {
            //跳转热门预告列表
            AroHelper.Dating.goDatingLivePreview()
        }

        binding.rvPlatformAd.run {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = platformAdAdapter
        }

        binding.rvHotLivePreview.run {
            adapter = hotLivePreviewAdapter
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        }

    }

    private fun adjustRtl() {
        // Mirrors the arrow so it points along the reading direction in right-to-left languages.
        if (LanguageHelper.isRtl()) {
            binding.ivLiveArrowRight.rotationY = 180F
        }
    }

    private fun initObserver() {
        viewModel.viewState.observe(this) {
            when (it) {
                is VoiceDatingViewState.GetPkRoomListSuccess -> {
                    // An empty or null list still fills the banner with one default country room,
                    // so the banner never has zero pages.
                    if (!it.data.roomList.isNullOrEmpty()) {
                        for (room in it.data.roomList) {
                            Mloger.i("pkRoom:${room.name} icon:${room.cover}")
                        }
                        pkRoomAdapter.setDatas(it.data.roomList)
                    } else {
                        pkRoomAdapter.setDatas(
                            arrayListOf(
                                CountryRoom.CountryRoomFactory.createDefault()
                            )
                        )
                    }
                    binding.refresh.finishRefresh()
                }
                is VoiceDatingViewState.GetPkRoomListError -> {
                    binding.refresh.finishRefresh()
                }
                is VoiceDatingViewState.GetExploreBannerError -> {
                    // The network-error view replaces the ads only before the first user pull. On
                    // that path the header and ad title are hidden and the app bar is pinned.
                    if (isFirstRefresh) {
                        binding.tvPlatformAd.gone()
                        binding.llTopContent.gone()
                        setAppBarScroll(false)
                        platformAdAdapter.setEmptyView(networkEmptyView)
                        platformAdAdapter.notifyDataSetChanged()
                    }
                }
                is VoiceDatingViewState.GetExploreBannerSuccess -> {
                    binding.llTopContent.visible()
                    // A null container or null banner list returns early without
                    // notifyDataSetChanged or a scroll-flag change, so any ads already in the
                    // adapter stay as they are.
                    if (it.bannerList == null ||
                        it.bannerList.banners == null
                    ) {
                        if (platformAdAdapter.hasEmptyView()) {
                            platformAdAdapter.removeEmptyView()
                        }
                        binding.tvPlatformAd.gone()
                        return@observe
                    }
                    // With no ads the list is cleared and the app bar pinned. With ads the header
                    // may collapse while scrolling.
                    if (it.bannerList.banners.isNullOrEmpty()) {
                        if (platformAdAdapter.hasEmptyView()) {
                            platformAdAdapter.removeEmptyView()
                        }
                        setAppBarScroll(false)
                        platformAdAdapter.data.clear()
                        binding.tvPlatformAd.gone()
                    } else {
                        setAppBarScroll(true)
                        platformAdAdapter.setList(it.bannerList.banners)
                        binding.tvPlatformAd.visible()
                    }
                    platformAdAdapter.notifyDataSetChanged()
                }
                else -> {}
            }
        }

        livePreviewModel.viewState.observe(this) {
            when (it) {
                is LivePreviewViewState.RefreshLivePreviewListSuccess -> {
                    // Empty results clear the strip and show the create-preview empty view, while
                    // llHotLivePreview keeps its current visibility.
                    if (it.data.items.isNullOrEmpty()) {
                        hotLivePreviewAdapter.data.clear()
                        hotLivePreviewAdapter.setEmptyView(livePreviewEmptyView)
                    } else {
                        binding.llHotLivePreview.visible()
                        val tmp: ArrayList<HotLivePreviewItem<BeanVoiceRoomActivity>> = arrayListOf()
                        // TYPE_DATA: preview entry, TYPE_MORE: trailing footer
                        for (item in it.data.items.take(5)) {
                            tmp.add(HotLivePreviewItem(HotLivePreviewItem.TYPE_DATA, item))
                        }
                        tmp.add(HotLivePreviewItem(HotLivePreviewItem.TYPE_MORE, null))
                        hotLivePreviewAdapter.setList(tmp)
                    }
                }

                is LivePreviewViewState.GetListError -> {
                }
                else -> {}
            }
        }

        // The event carries a preview id. The footer entry has a null item, so its id is null and
        // it does not match a non-null id.
        EventHelper.deleteLivePreviewEvent().observe(this) {
            val deleteItem = hotLivePreviewAdapter.data.find { i ->
                return@find i?.item?.id == it
            }
            if (deleteItem != null) {
                hotLivePreviewAdapter.remove(deleteItem)
                // The empty view only comes back once no preview entries remain.
                if (hotLivePreviewAdapter.data.all { d -> d?.item == null }) {
                    hotLivePreviewAdapter.data.clear()
                    hotLivePreviewAdapter.setEmptyView(livePreviewEmptyView)
                    hotLivePreviewAdapter.notifyDataSetChanged()
                }
            }
        }

        EventHelper.getSocketConnectEvent().observe(this) {
            // Refetches all three sections on every transition to CONNECTED, including the first
            // connection.
            if (it == MSocketConnectState.CONNECTED) {
                refreshData()
            }
        }

        //检查新活动
        VoiceChatEvent.notifyExploreHasNewActivity().observe(this) { hasNew ->
            hasNewActivity = hasNew
        }
    }

    /**
     * Called with false when the ad list is empty or failed, and with true when ads exist. Only
     * the first child of the app bar is changed.
     */
    private fun setAppBarScroll(canScroll: Boolean) {
        // 获取 AppBarLayout 的第一个子视图
        val child = binding.appbar.getChildAt(0)
        // 获取子视图的布局参数
        val params = child.layoutParams as AppBarLayout.LayoutParams
        // 根据 canScroll 的值来设置滚动标志
        if (canScroll) { // 允许滚动
            // 使用 SCROLL 和 EXIT_UNTIL_COLLAPSED 标志来允许子视图滚动，并在完全折叠之前退出
            params.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        } else { // 不允许滚动
            // 设置滚动标志为 0，表示子视图不会随 AppBarLayout 一起滚动
            params.scrollFlags = 0
        }
    }

    /**
     * Builds the empty view for the preview strip. Its create button passes two gates before
     * LivePreviewCreateActivity is opened.
     */
    private fun getLivePreviewNoDataView(): View {
        val view =
            layoutInflater.inflate(R.layout.view_live_preview_empty, binding.rvHotLivePreview, false)
        if (LanguageHelper.isRtl()) {
            view.findViewById<ImageView>(R.id.iv_img).rotationY = 180F
        }
        view.findViewById<View>(R.id.tv_go_create).setOnDebouncedClickListener {
            // The first gate requires the user to already have a dating voice room, otherwise a
            // toast is shown and nothing opens.
            if (!MyDatingRoomUtils.getInstance().isHasDatingVoiceRoom) {
                toastShort(R.string.dating_live_preview_please_create_voice_room)
                return@setOnDebouncedClickListener
            }
            // When no business config is loaded the level check is skipped and creation proceeds.
            val businessCfg = GlobalConfig.getInstance().businessCfg
            if (businessCfg != null) {
                // null when the user info or its wealth is missing
                val myLevel = UserInfoUtils.getInstance().userInfo?.wealth?.let { wealth -> wealth.level ?: 0 }
                // A missing level blocks creation. Example: with a threshold of 10, a level of 7
                // shows a dialog naming 10 and stops, while a level of 10 passes.
                if (myLevel == null || myLevel < businessCfg.createRoomActivityThreshold) {
                    ConfirmDialog()
                        .setContent(
                            this.getString(
                                R.string.dating_live_preview_no_enough_to_create,
                                businessCfg.createRoomActivityThreshold.toString()
                            )
                        )
                        .setConfirm(com.obnetra.gochat.lib.common.R.string.common_medal_know.string)
                        .setOutCancel(false)
                        .setOnDismissListener {

                        }.show(requireContext())
                    return@setOnDebouncedClickListener
                }
            }
            // Reached only when both gates pass or the config is absent.
            val intent = Intent()
            intent.setClass(requireContext(), LivePreviewCreateActivity::class.java)
            startActivity(intent)
        }
        return view;
    }

    /**
     * Builds the network-error view used as the ad list's empty view during the first load.
     */
    private fun getNotNetworkView(): View {
        val view = layoutInflater.inflate(
            com.obnetra.gochat.lib.common.R.layout.view_network_error,
            binding.rvPlatformAd, false
        )
        // The background is made transparent, and the confirm button gets a top margin of 50
        // scaled units.
        view.findViewById<ConstraintLayout>(R.id.cl_root)
            .setBackgroundColor(com.obnetra.gochat.lib.tool.R.color.transparent.color())
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        val layoutParams = tvConfirm.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = 50.ppx
        tvConfirm.setOnClickListener {
            // The retry goes through the refresh layout instead of calling refreshData directly,
            // so the spinner shows while the requests run.
            binding.refresh.autoRefresh()
        }
        return view;
    }

}
