/*
 * Shows a paged feed of moments inside a pull-to-refresh container, either one of the tab feeds or
 * a single user's list when a target id is given. The tab position and target id choose the list
 * operation, and that operation keys both the requests to MomentsListViewModels and the
 * MomentCache history. On view creation, cached rows are shown first and then a refresh is
 * requested. Observed view states then fill the adapter and set footers, empty views and
 * refresh/load-more completion. App-wide EventHelper streams patch single rows, and returning to
 * the fragment refreshes the tab feeds once the last refresh is more than five minutes old.
 */
package com.obnetra.gochat.module.moments.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.obnetra.gochat.lib.album.activity_transition.core.TransitionBundleFactory
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.api.arouter.gcenum.MomentContentType
import com.obnetra.gochat.lib.api.arouter.gcenum.ShareTokenType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.databinding.ViewEmptyBinding
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.common.widget.recyclerview.ItemDecorationBuilder
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.lib.utils.track.GoChatPageViewAttr
import com.obnetra.gochat.module.moments.R
import com.obnetra.gochat.module.moments.databinding.FragmentMomentListBinding
import com.obnetra.gochat.module.moments.databinding.LayoutFocusListEmptyBinding
import com.obnetra.gochat.module.moments.http.MomentsOpConsts
import com.obnetra.gochat.module.moments.ui.adapter.MomentAdapter
import com.obnetra.gochat.module.moments.utils.MomentCache
import com.obnetra.gochat.module.moments.utils.MomentTrackUtils
import com.obnetra.gochat.module.moments.viewmodels.MomentDetailState
import com.obnetra.gochat.module.moments.viewmodels.MomentDetailViewModel
import com.obnetra.gochat.module.moments.viewmodels.MomentNotificationViewModel
import com.obnetra.gochat.module.moments.viewmodels.MomentsListViewModels
import com.obnetra.gochat.module.moments.viewmodels.MomentsViewState
import com.obnetra.im.sdk.model.MOConversationType

/**
 * 用户动态信息界面
 */
@GoChatPageViewAttr(title = "动态首页")
class MomentsListFragment : BaseFragment<FragmentMomentListBinding>() {
    companion object {
        const val KEY_POSITON = "position"
        const val KEY_TARGET_ID = "target_id"
        const val KEY_TARGET_USERINFO = "target_user_info"
        /**
         * Staleness limit in milliseconds (300000), compared against the time since
         * lastRefreshTime in expirationAutoRefresh.
         */
        const val EXPIRATION_TIME = 5 * 60 * 1000

        /**
         * Packs the arguments that initUI reads back; a targetId of 0 selects a tab feed, and any
         * other value selects that user's moments, with userInfo optionally used as the owner of
         * every row.
         */
        fun newInstance(
            position: Int = 0,
            targetId: Long = 0,
            userInfo: BeanUserInfo? = null
        ): MomentsListFragment {
            val bundle = Bundle()
            bundle.putInt(KEY_POSITON, position)
            bundle.putLong(KEY_TARGET_ID, targetId)
            bundle.putSerializable(KEY_TARGET_USERINFO, userInfo)
            return MomentsListFragment().apply { arguments = bundle }
        }
    }

    /**
     * Created in initRecyclerView, so every use goes through a safe call in case it is still null.
     */
    var initViewHelper: LoadViewHelper? = null
    /**
     * Stays 0 until the first successful refresh, and expirationAutoRefresh does nothing while it
     * is 0.
     */
    private var lastRefreshTime = 0L
    var mCurrentPosition = 0
    /**
     * Tab titles, used for tracking labels and to find which position is the following tab.
     */
    val mTabs by lazy { StringUtils.getStringArray(R.array.moment_tabs) }
    val mAdapter by lazy {
        MomentAdapter()
    }
    var targetId: Long = 0
    var targetUserInfo: BeanUserInfo? = null
    val listViewModels by viewModels<MomentsListViewModels>()
    val detailModels by viewModels<MomentDetailViewModel>()
    private val clearFocusViewModel by viewModels<MomentNotificationViewModel>()
    /**
     * Recomputed on each read. For tab feeds mCurrentPosition must be 0 (latest) or 1 (follow),
     * because it indexes a two-element array; any targetId other than 0 always uses the person
     * list.
     */
    private val listOp: Int
        get() = if (targetId == 0L) {
            arrayOf(MomentsOpConsts.momentLatestList, MomentsOpConsts.momentFollowList)[mCurrentPosition]
        } else {
            MomentsOpConsts.momentPersonList
        }

    /**
     * A single lazily built spacer instance, so refreshList can remove exactly the footer that was
     * added after the last page.
     */
    private val emptyFootView by lazy {
        getBottomEmptyView()
    }
    /**
     * Each read inflates a new empty view through getNoDataView.
     */
    private val emptyDataView: View
        get() = getNoDataView()
    private val networkEmptyView: View
        get() = getNotNetworkView()

    /**
     * Arguments must be read before listOp or isFollowFragment is used, since both depend on
     * mCurrentPosition and targetId.
     */
    override fun initUI() {
        arguments?.apply {
            mCurrentPosition = getInt(KEY_POSITON)
            targetId = getLong(KEY_TARGET_ID)
            targetUserInfo = getSerializable(KEY_TARGET_USERINFO) as? BeanUserInfo
        }
        initRecyclerView()
        initObserver()
    }

    private fun setStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(com.obnetra.gochat.lib.tool.R.color.transparent)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * The follow tab gets a layout whose button jumps to the moment tab. Every other list gets the
     * generic empty view with the focus-empty icon, and both use a transparent background.
     */
    private fun getNoDataView(): View {
        return if (isFollowFragment()) {
            LayoutFocusListEmptyBinding.inflate(layoutInflater).run {
                llRoot.setBackgroundColor(
                    color(com.obnetra.gochat.lib.tool.R.color.transparent)
                )
                tvGoCityWide.setOnDebouncedClickListener {
                    AroHelper.Main.goMomentTab()
                }
                root
            }
        } else {
            ViewEmptyBinding.inflate(layoutInflater, binding.rvMomentList, false).run {
                root.setBackgroundColor(
                    color(com.obnetra.gochat.lib.tool.R.color.transparent)
                )
                ivEmpty.setImageResource(R.drawable.icon_focus_empty)
                root
            }
        }
    }

    /**
     * Inflates the shared network-error layout, and its confirm button retries through
     * refreshWithEmptyView.
     */
    private fun getNotNetworkView(): View {
        return layoutInflater.inflate(
            com.obnetra.gochat.lib.common.R.layout.view_network_error,
            binding.rvMomentList,
            false
        ).apply {
            findViewById<ConstraintLayout>(com.obnetra.gochat.lib.common.R.id.cl_root).setBackgroundColor(
                color(com.obnetra.gochat.lib.tool.R.color.transparent)
            )
            findViewById<TextView>(com.obnetra.module.rtcui.R.id.tv_confirm).setOnClickListener {
                refreshWithEmptyView()
            }
        }
    }

    /**
     * With no rows, it shows the loading placeholder and requests directly. With rows, it removes
     * the placeholder and calls autoRefresh(300) on the container, so existing content stays
     * visible while the refresh listener runs.
     */
    private fun refreshWithEmptyView() {
        if (mAdapter.data.isNullOrEmpty()) {
            initViewHelper?.showPlaceHolder()
            refreshList()
        } else {
            initViewHelper?.restore()
            binding.srlMomentContainer.autoRefresh(300)
        }
    }

    private fun initObserver() {
        // A failed video preview rebinds only the first row whose video src matches the event
        // value.
        EventHelper.videoPreviewErrorEvent.observe(this) {
            val containIndex = mAdapter.run {
                data.indexOfFirst { item ->
                    item.video?.src == it
                }
            }
            if (containIndex != -1) {
                mAdapter.notifyItemChanged(containIndex)
            }
        }
        listViewModels.viewState.observe(this) {
            when (it) {
                is MomentsViewState.RequestMomentsListSuccess -> {
                    initViewHelper?.restore()
                    mAdapter.removeEmptyView()
                    val list = arrayListOf<MomentBean>()
                    // A null moments list is treated as empty.
                    for (momentBean in it.moments ?: emptyList()) {
                        //个人动态列表用目标用户信息作为发布者
                        if (targetId != 0L) {
                            targetUserInfo?.apply {
                                momentBean.owner = this
                            }
                        }
                        list.add(momentBean)
                    }
                    // Refresh path: it records the refresh time and then either shows the empty
                    // view or replaces rows, caches them and sets the footer. It always scrolls
                    // back to the top.
                    if (it.isRefresh) {
                        lastRefreshTime = System.currentTimeMillis()
                        // list is never null here, so this is an emptiness check; the clear
                        // followed by addAll of the empty list leaves the adapter with no rows.
                        if (list.isNullOrEmpty()) {
                            mAdapter.setEmptyView(emptyDataView)
                            mAdapter.data.clear()
                            mAdapter.data.addAll(list)
                            mAdapter.notifyDataSetChanged()
                            binding.srlMomentContainer.finishRefreshWithNoMoreData()
                        } else {
                            // Only a non-empty first page is cached, so onViewCreated can show it
                            // before the next request returns.
                            MomentCache.putMomentHistory(listOp, list)
                            mAdapter.setList(list)
                            if (it.hasNext) {
                                binding.srlMomentContainer.finishRefresh()
                            } else {
                                mAdapter.removeAllFooterView()
                                mAdapter.addFooterView(emptyFootView)
                                binding.srlMomentContainer.finishRefreshWithNoMoreData()
                            }
                        }
                        (binding.rvMomentList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                    } else {
                        // Load-more path: a pageIndex of 0 is treated as a first page and replaces
                        // both the rows and the cache; any other page is appended.
                        if (it.pageIndex == 0L) {
                            MomentCache.putMomentHistory(listOp, list)
                            mAdapter.setList(list)
                        } else {
                            mAdapter.addData(list)
                        }
                        // On the last page, any footers are swapped for the blank spacer and
                        // load-more is closed with no more data.
                        if (it.hasNext) {
                            binding.srlMomentContainer.finishLoadMore()
                        } else {
                            mAdapter.removeAllFooterView()
                            mAdapter.addFooterView(emptyFootView)
                            binding.srlMomentContainer.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
                is MomentsViewState.RequestMomentsListFailure -> {
                    //603: 账号已注销
                    if (it.errorCode == 603) {
                        // Posts the target id for the account-cancelled event and returns before
                        // the restore and finish steps below run.
                        EventHelper.showMomentAccountCancelBlurEvent().postValue(targetId)
                        return@observe
                    }
                    initViewHelper?.restore()
                    // The network-error view is shown only when there are no rows, so a failed
                    // refresh or load-more keeps the existing rows.
                    if (mAdapter.data.isNullOrEmpty()) {
                        mAdapter.setEmptyView(networkEmptyView)
                    }
                    // Passing false ends the matching refresh or load-more animation as failed.
                    if (it.isRefresh) {
                        binding.srlMomentContainer.finishRefresh(false)
                    } else {
                        binding.srlMomentContainer.finishLoadMore(false)
                    }
                    it.errorMsg.toastShort()
                }
            }
        }
        detailModels.viewState.observe(this) {
            when (it) {
                is MomentDetailState.PariseResult -> {
                    if (!it.isSuccess) {
                        if (!it.oldPraised) {
                            it.msg.toastShort()
                            val index = mAdapter.data.indexOfFirst { bean -> bean.id == it.momentId }
                            if (index != -1) {
                                mAdapter.data[index].run {
                                    praised = false
                                    praiseNum = if (this.praiseNum > 1) {
                                        this.praiseNum - 1
                                    } else {
                                        0
                                    }
                                    mAdapter.notifyItemChanged(index)
                                }
                            }
                        }
                    } else if (!it.oldPraised) {
                        mAdapter.data.find { bean -> bean.id == it.momentId }?.run {
                            EventHelper.momentPraiseEvent.postValue(this)
                        }
                    }

                }
                else -> {}
            }
        }
        // Replaces the matching row with a copy() of the event bean. This also runs for this
        // fragment's own broadcast from the success branch above.
        EventHelper.momentPraiseEvent.observe(this) {
            val index = mAdapter.data.indexOfFirst { bean -> bean.id == it.id }
            if (index != -1) {
                mAdapter.setData(index, it.copy())
            }
        }
        // Adds one to the comment count of the moment that the new comment belongs to.
        EventHelper.addCommentEvent.observe(this) {
            val index = mAdapter.data.indexOfFirst { bean -> bean.id == it.comment.momentId }
            if (index != -1) {
                mAdapter.data[index].run {
                    this.commentNum++
                    mAdapter.notifyItemChanged(index)
                }
            }
        }
        // Subtracts one from the comment count, but never lets it go below 0.
        EventHelper.deleteCommentEvent.observe(this) {
            val index = mAdapter.data.indexOfFirst { bean -> bean.id == it.momentId }
            if (index != -1) {
                mAdapter.data[index].run {
                    commentNum--
                    if (this.commentNum < 0) {
                        this.commentNum = 0
                    }
                    mAdapter.notifyItemChanged(index)
                }
            }
        }
        // Removes the deleted row and lowers the total count; a null total stays null. The empty
        // view is set whenever the list ends up empty, even when no row matched.
        EventHelper.deleteMomentEvent.observe(this) {
            val index = mAdapter.data.indexOfFirst { bean -> bean.id == it.deleteMoment.id }
            if (index != -1) {
                mAdapter.removeAt(index)
                listViewModels.totalCountLiveData.value = listViewModels.totalCountLiveData.value?.minus(1)
            }
            if (mAdapter.data.isNullOrEmpty()) {
                mAdapter.setEmptyView(emptyDataView)
            }
        }

        // Only a block with blocked set to true removes the row; an unblock leaves the list
        // unchanged.
        EventHelper.blockMomentEvent.observe(this) {
            val index = mAdapter.data.indexOfFirst { bean -> bean.id == it.targetId }
            if (index != -1 && it.blocked) {
                mAdapter.removeAt(index)
                listViewModels.totalCountLiveData.value =
                    listViewModels.totalCountLiveData.value?.minus(1)
            }
            if (mAdapter.data.isNullOrEmpty()) {
                mAdapter.setEmptyView(emptyDataView)
            }
        }
        // Marks the owner as liked on every row by that user, not only the first one.
        EventHelper.likeUserEvent.observe(this) {
            mAdapter.data.forEachIndexed { index, bean ->
                val owner = bean.owner
                if (owner != null && owner.id == it.userId) {
                    owner.liked = true
                    mAdapter.notifyItemChanged(index)
                }
            }
        }
        // Following someone changes only the follow feed, so only that tab reloads.
        EventHelper.followEvent.observe(this) {
            if (isFollowFragment()) {
                refreshWithEmptyView()
            }
        }
        // Reloads only when the poster's userId equals this fragment's targetId.
        EventHelper.postMomentEvent.observe(this) {
            if (targetId == it.postMoment.userId) {
                refreshWithEmptyView()
            }
        }
        // The total count reaches the title only when the host is MomentExportedActivity; any
        // other host ignores it.
        listViewModels.totalCountLiveData.observe(this) {
            (context as? MomentExportedActivity)?.renderTitleWithCount(it)
        }
        // Only the fragment at tab position 0 responds to a refresh-all request.
        EventHelper.refreshAllTab().observe(this) {
            if (mCurrentPosition == 0) {
                binding.srlMomentContainer.autoRefresh()
            }
        }

    }

    /**
     * Clearing the red dot applies only to the follow tab.
     */
    private fun clearFocusRedDot() {
        if (isFollowFragment()) {
            clearFocusViewModel.clearMomentFollowRedDot()
        }
    }

    /**
     * Shows the cached history for this list right away and removes the placeholder that
     * initRecyclerView showed. It then fetches a fresh first page.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter.setList(MomentCache.getMomentHistory(listOp))
        initViewHelper?.restore()
        refreshList()
    }

    private fun initRecyclerView() {
        // The placeholder is shown before any data exists, and it stays up until a success, a
        // failure or cached history calls restore.
        initViewHelper = LoadViewHelper(binding.srlMomentContainer)
        initViewHelper?.setPlaceHolderView(R.layout.layout_moment_list_loading_holder)
        initViewHelper?.showPlaceHolder()
        binding.srlMomentContainer.apply {
            // Allows load-more even when the rows do not fill the screen, and triggers it
            // automatically when scrolling reaches the end.
            setEnableLoadMoreWhenContentNotFull(true)
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
            // A pull-to-refresh also clears the follow tab's red dot.
            setOnRefreshListener {
                refreshList()
                clearFocusRedDot()
            }
            setOnLoadMoreListener {
                loadMore()
            }
        }
        // Opens the preview at the tapped picture's index, with a transition bundle built from the
        // tapped view, after sending the content-type tracking event.
        mAdapter.setOnPictureItemClick { it, cover, item, list, position ->
            MomentTrackUtils.momentToAssetDetail(MomentContentType.parse(cover.contentType))
            AroHelper.Preview.goPreviewAct(
                momentBean = cover,
                index = position,
                transitionBundle = TransitionBundleFactory.createTransitionBundle(activity, it, null)
            )
        }
        // Opens the user's profile; the avatar tracking event is sent only when mCurrentPosition
        // is within 0..mTabs.size.
        mAdapter.setOnUserInfoCLick {
            AroHelper.Mine.goPersonalDetail(it.id)
            if (mCurrentPosition in 0..mTabs.size) {
                MomentTrackUtils.momentClickAvatar()
            }
        }
        mAdapter.setOnVideoItemClick { it, cover, _ ->
            MomentTrackUtils.momentToAssetDetail(MomentContentType.parse(cover.contentType))
            AroHelper.Preview.goPreviewAct(
                momentBean = cover,
                transitionBundle = TransitionBundleFactory.createTransitionBundle(activity, it, null)
            )
        }
        // Opens a single chat with the moment owner after sending the tracking event.
        mAdapter.setOnChatUpClick {
            MomentTrackUtils.momentClickPrivateChat()
            AroHelper.Message.goHome(it.id, MOConversationType.SingleChat)
        }
        mAdapter.setOnCommentClick {
            MomentDetailActivity.go(requireActivity(), it.id, true)
            if (mCurrentPosition in 0..mTabs.size) {
                MomentTrackUtils.momentClickComment()
            }
        }
        // Praise is optimistic: the flag and count change first, and the request follows only if
        // the bean is found in the adapter. A failure is undone by the PariseResult observer, and
        // a second tap on a praised moment only shows a toast.
        mAdapter.setOnGreetClick {
            if (!it.praised) {
                if (mCurrentPosition in 0..mTabs.size) {
                    MomentTrackUtils.momentValidPraise()
                }
                it.praised = true
                it.praiseNum++
                val position = mAdapter.data.indexOfFirst { bean -> bean.id == it.id }
                if (position != -1) {
                    mAdapter.notifyItemChanged(position)
                    //调用接口
                    detailModels.praise(false, it.id)
                }
            } else {
                string(R.string.moment_already_praised).toastShort()
            }
        }
        // The list-to-detail tracking event receives the tab title, the number of rows loaded so
        // far, 20, and the content type.
        mAdapter.setOnRootItemClick { momentBean ->
            MomentDetailActivity.go(requireActivity(), momentBean.id)
            if (mCurrentPosition in 0..mTabs.size) {
                MomentTrackUtils.momentListToDetail(
                    mTabs[mCurrentPosition],
                    mAdapter.data.size,
                    20,
                    MomentContentType.parse(momentBean.contentType)
                )
            }
        }
        // Fills the share dialog with the moment id, the moment share type, a title built from the
        // owner's nickname, the fixed description and the bitmap passed in.
        mAdapter.setOnShareClick { bean, bitmap ->

            if (mCurrentPosition in 0..mTabs.size) {
                MomentTrackUtils.momentClickTransfer()
            }
            ProHelper.share.showShareDialog(requireContext()) {
                shareId = bean.id
                shareType = ShareTokenType.stt_moment.value
                shareTitle = getString(
                    R.string.moment_share_title,
                    bean.owner?.nickname.toString()
                )
                shareContent = string(R.string.moment_share_description)
                thumb = bitmap
            }
        }

        // Sets a 3dp divider that is hidden after the last item. itemAnimator is null so
        // notifyItemChanged rebinds rows without a change animation.
        binding.rvMomentList.apply {
            addItemDecoration(
                ItemDecorationBuilder()
                    .dividerSize(dpx(3))
                    .color(color(com.obnetra.gochat.lib.common.R.color.black_2f2f31_02))
                    .hideLastDivider()
                    .build()
            )
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            itemAnimator = null
        }
    }

    /**
     * Each resume reapplies the status bar style and checks whether the list is stale.
     */
    override fun onResume() {
        super.onResume()
        setStatusBar()
        expirationAutoRefresh()
    }

    /**
     * Refreshes only after at least one successful refresh, only for tab feeds, and only when more
     * than 300000 ms have passed. For example, a refresh at time t is repeated on a resume at
     * t+300001 but not at exactly t+300000.
     */
    private fun expirationAutoRefresh() {
        val currentTimeMillis = System.currentTimeMillis()
        if (lastRefreshTime != 0L && currentTimeMillis - lastRefreshTime > EXPIRATION_TIME && targetId == 0L) {
            clearFocusRedDot()
            binding.srlMomentContainer.autoRefresh()
        }
    }

    /**
     * Lets a pager-driven visibility change run the same staleness check as onResume.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            expirationAutoRefresh()
        }
    }

    /**
     * Runs the staleness check when a hidden fragment is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            expirationAutoRefresh()
        }
    }

    /**
     * True when this position matches the index of the following title in mTabs; if that title is
     * missing, indexOf returns -1 and this is never true.
     */
    private fun isFollowFragment() = mCurrentPosition ==
            mTabs.indexOf(string(com.obnetra.gochat.lib.common.R.string.common_user_following))

    /**
     * false marks a load-more request, which comes back as a state with isRefresh false.
     */
    private fun loadMore() {
        listViewModels.requestMomentList(listOp = listOp, false, targetId = targetId)
    }

    /**
     * Removes the last-page spacer first, so a refreshed first page starts without it.
     */
    private fun refreshList() {
        mAdapter.removeFooterView(emptyFootView)
        listViewModels.requestMomentList(listOp = listOp, true, targetId = targetId)
    }

    /**
     * A blank view 100dp tall with zero width in its layout params, added as the footer once there
     * are no more pages.
     */
    private fun getBottomEmptyView(): View {
        return TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(0, dpx(100))
        }
    }
}
