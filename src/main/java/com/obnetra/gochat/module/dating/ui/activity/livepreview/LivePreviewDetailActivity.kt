/*
 * Shows the detail page of a scheduled live event: its cover, description, time range and action
 * bar, above a paged list of title, user and room rows. The activity reads a live id from the
 * intent, asks DatingLiveDetailViewModel for the detail, and renders every LiveDetailViewState it
 * emits in one observer. Subscribing, unsubscribing and deleting go out through providers or the
 * view model, and the outcome comes back as view states or as a subscribe event. The activity
 * keeps the loaded detail in liveDetailInfo and changes it as those events arrive. Taps that need
 * the detail do nothing until it has loaded.
 */
package com.obnetra.gochat.module.dating.ui.activity.livepreview

import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanSimpleUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.utils.CalendarReminderUtils
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.bean.BeanLiveDetail
import com.obnetra.gochat.module.dating.bean.BeanLiveDetailItem
import com.obnetra.gochat.module.dating.databinding.ActivityLivePreviewDetailBinding
import com.obnetra.gochat.module.dating.databinding.ItemLiveDetailRoomBinding
import com.obnetra.gochat.module.dating.databinding.ItemLiveDetailTitleBinding
import com.obnetra.gochat.module.dating.databinding.ItemLiveDetailUserBinding
import com.obnetra.gochat.module.dating.viewmodels.DatingLiveDetailViewModel
import com.obnetra.gochat.module.dating.viewmodels.LiveDetailViewState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.jetbrains.anko.margin
import com.obnetra.gochat.lib.common.R as CommonR

@Route(path = "/i_dating/live_preview_detail")
class LivePreviewDetailActivity : BaseActivity<ActivityLivePreviewDetailBinding>() {

    /**
     * The current detail, set only by a ReqLiveDetailInfo state. It stays null until then, so
     * share, join, cancel-reminder and delete taps do nothing before the first load. It also
     * decides whether a failed subscriber request shows the full-screen network error.
     */
    private var liveDetailInfo: BeanVoiceRoomActivity? = null

    private val viewModel by viewModels<DatingLiveDetailViewModel>()

    /**
     * The safe cast means an extra that is missing or not a Long gives null. Refresh, load-more,
     * the first request and the retry are then all skipped.
     */
    private val mLiveId: Long? by lazy { intent?.getExtraId() as? Long }

    private val loadViewHelper by lazy { LoadViewHelper(binding.root) }

    private val permissionLauncher by lazy { PermissionLauncher() }

    /**
     * A multi-type adapter. Each BeanLiveDetail row uses the layout registered for its type in
     * init. convert rebinds the row's view binding on every call, so a recycled view always gets
     * this item's data.
     */
    private val mAdapter =
        object :
            BaseMultiItemQuickAdapter<BeanLiveDetail<BeanLiveDetailItem>, BaseViewHolder>() {

            init {
                // title
                addItemType(BeanLiveDetail.TYPE_TITLE, R.layout.item_live_detail_title)
                // user
                addItemType(BeanLiveDetail.TYPE_USER, R.layout.item_live_detail_user)
                // room
                addItemType(BeanLiveDetail.TYPE_ROOM, R.layout.item_live_detail_room)
            }

            // When a user row is attached again, its avatar pendant animation is restarted.
            // runCatching discards any exception thrown by the bind or the refresh, so attaching
            // never crashes the list.
            override fun onViewAttachedToWindow(holder: BaseViewHolder) {
                super.onViewAttachedToWindow(holder)
                kotlin.runCatching {
                    if (holder.itemViewType == BeanLiveDetail.TYPE_USER) {
                        ItemLiveDetailUserBinding.bind(holder.itemView).qivUserAvatar.refreshPendantAnim()
                    }
                }
            }

            override fun convert(holder: BaseViewHolder, item: BeanLiveDetail<BeanLiveDetailItem>) {
                when (holder.itemViewType) {
                    BeanLiveDetail.TYPE_TITLE -> {
                        ItemLiveDetailTitleBinding.bind(holder.itemView).run {
                            tvTitle.text = item.data?.title
                        }
                    }

                    BeanLiveDetail.TYPE_USER -> {
                        ItemLiveDetailUserBinding.bind(holder.itemView).run {
                            val userInfo = item.data?.user
                            qivUserAvatar.loadAvatarAndPendant(userInfo)
                            tvUserNickname.setNicknameText(userInfo)
                            // Uses the first configured country whose code matches the user's
                            // code. If the list is null or nothing matches, no flag is loaded.
                            GlobalConfig.instance.countries?.firstOrNull {
                                    it.countryCode == userInfo?.countryCode
                                }?.let {
                                    ubgCountry.loadCountryFlag(it.flag)
                                }
                            ubgUser.setBadges(intArrayOf(6, 3, 11))
                            ubgUser.setUserInfo(userInfo)
                            // The click reads userInfo when it fires. A row with no user opens
                            // nothing.
                            root.setOnDebouncedClickListener {
                                userInfo?.let {
                                    AroHelper.Mine.goPersonalDetail(it.id)
                                }
                            }
                        }
                    }

                    BeanLiveDetail.TYPE_ROOM -> {
                        ItemLiveDetailRoomBinding.bind(holder.itemView).run {
                            val roomInfo = item.data?.roomInfo
                            cravRoomAvatar.loadAvatarAndPendant(roomInfo?.cover, roomInfo?.item)
                            tvRoomName.text = roomInfo?.name
                            // With no roomInfo, this text reads "ID: null".
                            ftvRoomId.text = "ID: ${roomInfo?.account}"
                            root.setOnDebouncedClickListener {
                                roomInfo?.let {
                                    ProHelper.dating.goVoiceChat(context, it.id, 0)
                                }
                            }
                        }
                    }
                }
            }
        }

    /**
     * The permission launcher is registered here during setup, before the click handlers or the
     * subscribe observer can launch it.
     */
    override fun initUI() {
        permissionLauncher.registerPermission(this)
        binding.rvLive.adapter = mAdapter
        // Pull-to-refresh reloads the subscriber list from its start. Load-more asks for the next
        // page. Both results come back through initObserver.
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mLiveId?.let {
                    viewModel.refreshSubscriber(it)
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mLiveId?.let {
                    viewModel.loadMoreSubscriber(it)
                }
            }
        })
        binding.cusActionBar.more.setOnDebouncedClickListener {
            showShareDialog()
        }
        binding.lvbLiveAction.setClickListener {
            when (it) {
                256 -> {
                    // 提醒
                    checkPermission()
                }

                257 -> {
                    // 进入直播
                    joinRoom()
                }

                258 -> {
                    // 取消提醒
                    liveDetailInfo?.let {
                        subscribeLiveAction(it.id, false)
                    }
                }

                259 -> {
                    // 删除
                    deleteLive()
                }
            }
        }
    }

    /**
     * Fills the header from one detail. The action bar stays visible while the event is not
     * finished, and the founder sees it even after it ends. setData gets the founder, subscribed
     * and in-progress flags so it can choose its buttons.
     */
    private fun loadLiveDetailInfo(info: BeanVoiceRoomActivity) {
        binding.apply {
            qivLiveCover.loadImage(info.cover)
            // The stroke animation is chosen only after the blurred cover loads. If the image
            // fails to load, neither loadRotateAnim nor loadNotInProgress runs.
            ivTopBg.loadImage(info.cover, isBlur = true) {
                onSuccess { drawable ->
                    if (info.isInProgress()) {
                        loadRotateAnim()
                    } else {
                        loadNotInProgress()
                    }
                }
            }
            tvLiveDesc.text = info.desc
            ftvLiveTime.text = MTimeUtils.getLiveActTimeRang(info.startTime, info.endTime)
            lvbLiveAction.visibleOrGone(!info.isFinish() || isFounder(info.userId))
            lvbLiveAction.setData(isFounder(info.userId), info.subscribed, info.isInProgress())
            ftvLiveFinish.visibleOrGone(info.isFinish())
        }
    }

    /**
     * True only when the given id matches the signed-in user's id.
     */
    private fun isFounder(user: Long) =
        user == UserInfoUtils.instance.userId

    /**
     * Used for the in-progress state. It shows the stroke view, gives the background a margin on
     * all sides, starts the rotate animation and rounds both background layers. loadNotInProgress
     * undoes the visibility and the margin.
     */
    private fun loadRotateAnim() {
        binding.ivStrokeAnim.visible()
        binding.ivTopBg.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            margin = ppx(3)
        }

        AnimationUtils.loadAnimation(this, CommonR.anim.anim_rotate_line).let {
            binding.ivStrokeAnim.startAnimation(it)
        }
        binding.ivTopBg.radius = ppx(17)
        binding.ivTopBgMask.radius = ppx(17)
    }

    private fun loadNotInProgress() {
        binding.ivStrokeAnim.gone()
        binding.ivTopBg.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            margin = 0
        }
    }

    private fun showShareDialog() {
        val info = liveDetailInfo ?: return
        ProHelper.share.showShareBottomDialog(this, info)
    }

    /**
     * Hands the negation of isSubscribe to the provider. A reminder tap passes true, which sends
     * false, and a cancel tap passes false, which sends true. The result comes back through
     * notifyLiveSubscribeEvent.
     */
    private fun subscribeLiveAction(liveId: Long, isSubscribe: Boolean) {
        AroHelper.Dating.getDatingProvider()
            .subscribeLivePreview(this, liveId, !isSubscribe, null)
    }

    private fun joinRoom() {
        liveDetailInfo?.let {
            ProHelper.dating.goVoiceChat(this, it.roomId, 0)
        }
    }

    private fun deleteLiveSuccess() {
        finish()
    }

    /**
     * The delete runs only after the dialog is confirmed. The view model answers with
     * DelLivePreviewSuccess, which closes the page, or DelLivePreviewFailed, which shows a toast.
     */
    private fun deleteLive() {
        ConfirmCancelDialog()
            .setTitle(string(R.string.dating_live_delete))
            .setContent(string(R.string.dating_live_delete_desc))
            .setConfirm(string(CommonR.string.common_delete))
            .setCancel(string(CommonR.string.tv_cancel))
            .setConfirmListener {
                liveDetailInfo?.let {
                    viewModel.deleteLiveAction(it.id)
                }
            }.show(this)

    }

    /**
     * The subscribe request is sent whatever the permission result is, because the callback
     * ignores allGranted.
     */
    private fun checkPermission() {
        permissionLauncher.launch(
            arrayOf("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
        ) { allGranted, _ ->
            liveDetailInfo?.let {
                subscribeLiveAction(it.id, true)
            }
        }
    }

    /**
     * Observers are attached first. The detail is then requested only if an id was read from the
     * intent, so with no id the page stays empty.
     */
    override fun initOther() {
        super.initOther()
        initObserver()
        mLiveId?.let {
            viewModel.reqLiveDetailInfo(it)
        }
    }


    private fun initObserver() {
        observe(viewModel.viewState) {
            // Every state first clears any error overlay that an earlier failure put up.
            loadViewHelper.restore()
            when (it) {
                is LiveDetailViewState.Loading -> {
                    ProgressDialog.instance.show(this)
                }

                is LiveDetailViewState.ReqLiveDetailInfo -> {
                    // The detail and the first page of rows arrive together. The header is rebuilt
                    // only when the detail is non-null, but liveDetailInfo is overwritten either
                    // way.
                    ProgressDialog.instance.dismiss()
                    liveDetailInfo = it.detail
                    it.detail?.let { detail -> loadLiveDetailInfo(detail) }
                    mAdapter.setList(it.list)
                }

                is LiveDetailViewState.ReqSubscriberList -> {
                    mAdapter.setList(it.list)
                    // Skips the first five rows and then takes the users of the next five rows
                    // that have one, newest first. For example, with twelve rows that all hold a
                    // user, rows 5 to 9 are taken and stored as 9, 8, 7, 6, 5.
                    val lastUsers = it.list.asSequence()
                        .drop(5)
                        .mapNotNull { item -> item.data?.user }
                        .take(5)
                        .map { u -> BeanSimpleUserInfo(u.id, u.avatar) }
                        .toList()
                        .reversed()
                    liveDetailInfo?.subscribers = ArrayList(lastUsers)
                    // The no-more-data flag left by an earlier page is cleared first. Otherwise a
                    // fresh list could not load more, even when hasNext is true.
                    binding.refresh.resetNoMoreData()
                    binding.refresh.setEnableLoadMore(it.hasNext)
                    if (it.hasNext) {
                        binding.refresh.finishRefresh()
                    } else {
                        binding.refresh.finishRefreshWithNoMoreData()
                    }
                }

                is LiveDetailViewState.ReqSubscriberMoreList -> {
                    mAdapter.addData(it.list)
                    binding.refresh.setEnableLoadMore(it.hasNext)
                    if (it.hasNext) {
                        binding.refresh.finishLoadMore()
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }

                is LiveDetailViewState.ReqSubscriberListFailed -> {
                    // Code 601 closes the page through liveActNotExist. Any other failure shows
                    // the message and stops whichever spinner the request started: the refresh
                    // spinner when isRefresh is true, the load-more spinner when it is false.
                    ProgressDialog.instance.dismiss()
                    if (it.code == 601) {
                        liveActNotExist()
                    } else {
                        it.errMsg.toastShort()
                        if (!it.isRefresh) {
                            binding.refresh.finishLoadMore(false)
                        } else {
                            binding.refresh.finishRefresh(false)
                        }
                        // The full-screen error and its retry appear only if no detail has loaded
                        // yet. Its retry requests the whole detail again, not just the subscriber
                        // page.
                        if (liveDetailInfo == null) {
                            loadViewHelper.showNetWorkError {
                                mLiveId?.let { id ->
                                    viewModel.reqLiveDetailInfo(id)
                                }
                            }
                        }
                    }
                }

                is LiveDetailViewState.DelLivePreviewSuccess -> {
                    ProgressDialog.instance.dismiss()
                    toast(R.string.dating_live_delete_success)
                    deleteLiveSuccess()
                }

                is LiveDetailViewState.DelLivePreviewFailed -> {
                    ProgressDialog.instance.dismiss()
                    it.errMsg.toastShort()
                }
            }
        }

        // Reacts to subscribe changes for this event only. It updates the detail, the count row,
        // the action bar and the subscriber list. On a new subscription it also asks for calendar
        // permission.
        EventHelper.notifyLiveSubscribeEvent().observe(this) {
            // The flag is read as the state before the change. A true flag means the user was
            // subscribed, so subscribed becomes false and the count drops by one. A false flag
            // does the opposite.
            val (liveId, subscribed) = it
            liveDetailInfo?.let { detail ->
                if (liveId == detail.id) {
                    detail.subscribed = !subscribed
                    detail.subscribeNum += (if (subscribed) -1 else 1)
                    notifySubscribeNumItem(detail.subscribeNum)
                    binding.lvbLiveAction.setData(
                        (detail.userId == UserInfoUtils.instance.userId),
                        detail.subscribed,
                        detail.isInProgress()
                    )
                    // Reloads the subscriber list from the first page so the rows match the new
                    // count.
                    viewModel.refreshSubscriber(liveId)
                    // Only a new subscription, where the flag was false, adds a calendar entry.
                    // The entry uses the description as both title and text. It starts 1000 * 60 *
                    // 5 = 300000 before startTime, which is five minutes if startTime is in
                    // milliseconds.
                    if (!subscribed) {
                        permissionLauncher.launch(
                            arrayOf("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
                        ) { b, _ ->
                            if (b) {
                                liveDetailInfo?.let { info ->
                                    CalendarReminderUtils.addCalendarEvent(
                                        this@LivePreviewDetailActivity,
                                        info.desc,
                                        info.desc,
                                        info.startTime - 1000 * 60 * 5
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The new count goes to the view model, which updates the list row that shows the subscriber
     * count.
     */
    private fun notifySubscribeNumItem(num: Int) {
        viewModel.changeSubscribeNum(num)
    }

    /**
     * Posts the id on deleteLivePreviewEvent so other observers can drop this event, then closes
     * the page and shows the not-exist message.
     */
    private fun liveActNotExist() {
        mLiveId?.let {
            EventHelper.deleteLivePreviewEvent().postValue(it)
        }
        deleteLiveSuccess()
        toast(R.string.dating_live_act_not_exist)
    }
}
