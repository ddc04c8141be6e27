/*
 * Shows a paged list of moments for one family id, filled from MomentFamilyViewModel's refresh and
 * load-more states, while a second view model, MomentDetailViewModel, sends praise requests.
 * initUI sets up the RecyclerView, the refresh/load-more listener and the adapter callbacks;
 * initOther registers the observers and then starts the first refresh. A praise is applied to the
 * row at once and undone if the result reports failure for a moment that was not praised before.
 * Shared EventHelper events find rows by id in mAdapter.data to keep praise counts, comment
 * counts, deletions and blocks in step with other screens.
 */
package com.obnetra.gochat.module.moments.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.album.activity_transition.core.TransitionBundleFactory
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.ShareTokenType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.widget.recyclerview.ItemDecorationBuilder
import com.obnetra.gochat.lib.framework.base.BaseVMFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.moments.databinding.FragmentMomentFamilyBinding
import com.obnetra.gochat.module.moments.ui.adapter.MomentFamilyAdapter
import com.obnetra.gochat.module.moments.viewmodels.MomentDetailState
import com.obnetra.gochat.module.moments.viewmodels.MomentDetailViewModel
import com.obnetra.gochat.module.moments.viewmodels.MomentFamilyViewModel
import com.obnetra.gochat.module.moments.viewmodels.MomentFamilyViewState
import com.obnetra.im.sdk.model.MOConversationType
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

@Route(path = "/i_moment/moment_family_list")
class MomentFamilyFragment : BaseVMFragment<FragmentMomentFamilyBinding, MomentFamilyViewModel, MomentFamilyViewState>() {
    /**
     * Null when there are no arguments or getExtraId does not yield a Long; the value is passed
     * unchanged to both list requests.
     */
    private val mFamilyId by lazy {
        arguments?.getExtraId() as? Long
    }
    /**
     * Used only to send praise requests and to receive their PariseResult state in initObserver.
     */
    val detailModels: MomentDetailViewModel by viewModels()
    private val mAdapter: MomentFamilyAdapter by lazy { MomentFamilyAdapter() }
    /**
     * Created once and reused, because onStateChange only adds a footer when the adapter has none.
     */
    private val emptyFootView by lazy {
        getBottomEmptyView()
    }

    override val viewModels: MomentFamilyViewModel by viewModels()


    override fun initUI() {
        binding.rvMomentFamily.apply {
            // Adds 3dp dividers between moments.
            addItemDecoration(ItemDecorationBuilder().dividerSize(dpx(3).toInt()).color(color(R.color.gray_fbfbfc_02)).build())
            adapter = mAdapter
            // A zero change duration stops the change animation on rows redrawn by
            // notifyItemChanged for praise and comment counts.
            itemAnimator?.changeDuration = 0L
        }

        // Pull-to-refresh reloads the first page and load-more requests the next one; both answers
        // arrive later through onStateChange.
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {

                getFamilyList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModels.loadMoreFamilyMomentList(mFamilyId)
            }
        })

        mAdapter.run {
            // Opens the preview at the tapped index i, with a transition bundle built from the
            // tapped view.
            setOnPictureItemClick { transitionView, momentBean, pictureItem, pictureItems, i ->
                AroHelper.Preview.goPreviewAct(

                        momentBean = momentBean,
                        index = i,
                        transitionBundle = TransitionBundleFactory.createTransitionBundle(activity, transitionView, null)

                )
            }
            setOnUserInfoCLick {
                AroHelper.Mine.goPersonalDetail(it.id)
            }

            setOnVideoItemClick { transitionView, personBean, videoItem ->
                AroHelper.Preview.goPreviewAct(
                        momentBean=personBean,
                        transitionBundle = TransitionBundleFactory.createTransitionBundle(activity, transitionView, null)

                )
            }
            setOnChatUpClick {
                AroHelper.Message.goHome(it.id, MOConversationType.SingleChat)
            }
            //评论
            setOnCommentClick {
                MomentDetailActivity.go(requireActivity(), it.id, true)
            }
            // The row is updated at once, before the server answers; if praised is anything other
            // than false, only the already-praised toast is shown.
            setOnGreetClick { bean ->
                if (bean.praised == false) {
                    bean.praised = true
                    bean.praiseNum += 1

                    // The bean was changed in place, so its row is found by id just to redraw it;
                    // the request is sent only when that row is found.
                    var pos = this@run.data.indexOfFirst {
                        it.id == bean.id
                    }
                    if (pos != -1) {
                        this@run.notifyItemChanged(pos)
                        detailModels.praise(false, bean.id)
                    }
                } else {
                    com.obnetra.gochat.module.moments.R.string.moment_already_praised.string().toastShort()
                }
            }
            setOnRootItemClick {
                MomentDetailActivity.go(requireActivity(), it.id)
            }
            setOnShareClick { bean, bit ->
                ProHelper.share.showShareDialog(requireContext()) {
                    shareId = bean.id
                    shareType = ShareTokenType.stt_moment.value
                    shareTitle = getString(com.obnetra.gochat.module.moments.R.string.moment_share_title, bean.owner?.nickname.toString())
                    shareContent = com.obnetra.gochat.module.moments.R.string.moment_share_description.string()
                    thumb = bit
                }
            }
        }
    }

    private fun getFamilyList() {
        viewModels.refreshFamilyMomentList(mFamilyId)
    }

    private fun getBottomEmptyView(): View {
        return TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(0, dpx(70).toInt())
        }
    }

    override fun initOther() {
        super.initOther()
        initObserver()
        getFamilyList()
    }

    private fun initObserver() {
        // Only PariseResult is handled. After a successful praise of a moment that was not praised
        // before, the list item is posted on momentPraiseEvent, which this fragment also observes
        // below.
        observe(detailModels.viewState) {
            when (it) {
                is MomentDetailState.PariseResult -> {
                    when {
                        it.isSuccess -> {
                            when (it.oldPraised) {
                                //之前是已经点赞了的状态(用于通知动态点赞更新) 不再进行操作
                                true -> {

                                }
                                //之前是没有点赞（赞了）的状态 选要去更新列表
                                false -> {
                                    mAdapter.data.find { bean -> bean.id == it.momentId }?.let { bean ->
                                        EventHelper.momentPraiseEvent.postValue(bean)
                                    }
                                }
                            }
                        }
                        else -> {
                            when (it.oldPraised) {
                                //之前已经点过，赞,点赞失败 暂不进行状态回滚
                                true -> {

                                }
                                //之前没有点过赞,点赞失败,则进行状态回滚
                                false -> {
                                    // Failure on a moment that was not praised before undoes the
                                    // change made in setOnGreetClick.
                                    it.msg.toastShort()

                                    var pos: Int = mAdapter.data.indexOfFirst { bean -> bean.id == it.momentId }
                                    if (pos != -1) {
                                        var bean = mAdapter.data[pos]
                                        bean.praised = false
                                        // The count is lowered but never goes below zero: 5
                                        // becomes 4, 1 becomes 0, and 0 stays 0.
                                        bean.praiseNum = if (bean.praiseNum > 1) bean.praiseNum - 1 else 0
                                        mAdapter.notifyItemChanged(pos)
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        }

        // The row is replaced with a copy, so the adapter holds a new instance instead of the
        // posted object. This also runs for events this fragment posted itself.
        EventHelper.momentPraiseEvent.observe(this) {
            var pos = mAdapter.data.indexOfFirst { bean -> bean.id == it.id }
            if (pos != -1) {
                mAdapter.setData(pos, it.copy())
            }
        }

        //评论发表成功
        EventHelper.addCommentEvent.observe(this) { commentEvent ->
            val comment = commentEvent.comment
            // The comment's momentId is converted to Long before matching; if it is null, no row
            // matches.
            val index: Int = mAdapter.data.indexOfFirst { it.id == comment.momentId?.toLong() }
            if (index != -1) {
                mAdapter.data[index].commentNum = mAdapter.data[index].commentNum + 1
                mAdapter.notifyItemChanged(index)
            }
        }

        //评论删除
        EventHelper.deleteCommentEvent.observe(this) { eventData ->
            val index: Int = mAdapter.data.indexOfFirst { it.id == eventData.momentId }
            if (index != -1) {
                // Lowers the count by one, then sets it back to 0 if it went negative, for example
                // 0 becomes -1 and then 0.
                mAdapter.data[index].commentNum = mAdapter.data[index].commentNum - 1
                if (mAdapter.data[index].commentNum < 0) {
                    mAdapter.data[index].commentNum = 0
                }
                mAdapter.notifyItemChanged(index)
            }
        }

        //删除动态
        EventHelper.deleteMomentEvent.observe(this) {
            // The row is removed only if its id is found, but the empty check below runs either
            // way.
            val index: Int = mAdapter.data.indexOfFirst { item -> item.id == it.deleteMoment.id }
            if (index != -1) {
                mAdapter.removeAt(index)
            }

            // Once the list is empty, the spacer footer is removed and the shared empty layout is
            // shown in place of the list.
            if (mAdapter.data.isEmpty()) {
                if (mAdapter.hasFooterLayout()) {
                    mAdapter.removeAllFooterView()
                }
                mAdapter.setEmptyView(R.layout.view_common_empty)
            }
        }
        //屏蔽动态
        EventHelper.blockMomentEvent.observe(this) {
            val index: Int = mAdapter.data.indexOfFirst { item -> item.id == it.targetId }
            // A block event removes the row only when blocked is true; any other block event
            // leaves the list as it is.
            if (index != -1 && it.blocked) {
                mAdapter.removeAt(index)
            }

            // Same empty-list handling as for deleted moments.
            if (mAdapter.data.isEmpty()) {
                if (mAdapter.hasFooterLayout()) {
                    mAdapter.removeAllFooterView()
                }
                mAdapter.setEmptyView(R.layout.view_common_empty)
            }
        }
    }

    /**
     * Turns the list view model's states into adapter updates and refresh-indicator calls.
     */
    override fun onStateChange(state: MomentFamilyViewState) {
        when (state) {
            is MomentFamilyViewState.ReqFamilyMomentList -> {
                // Clears any earlier no-more-data state from the refresh layout, because a refresh
                // starts paging over. setList then replaces every row.
                binding.refresh.resetNoMoreData()
                binding.refresh.setEnableLoadMore(state.hasNext)
                mAdapter.setList(state.blockList)

                // When there is no next page, the refresh finishes in the no-more-data state, so
                // load-more does not start.
                when (state.hasNext) {
                    true -> binding.refresh.finishRefresh()
                    else -> binding.refresh.finishRefreshWithNoMoreData()
                }

                when {
                    // An empty first page shows the empty layout; otherwise the 70dp spacer is
                    // added as the footer, but only if no footer is present yet.
                    state.blockList.isEmpty() -> mAdapter.setEmptyView(R.layout.view_common_empty)
                    else -> {
                        if (!mAdapter.hasFooterLayout()) mAdapter.setFooterView(emptyFootView)
                    }
                }
            }
            is MomentFamilyViewState.ReqMoreFamilyMomentList -> {
                // Appends the next page after the rows already shown.
                mAdapter.addData(state.blockList)
                binding.refresh.setEnableLoadMore(state.hasNext)
                when (state.hasNext) {
                    true -> binding.refresh.finishLoadMore()
                    else -> binding.refresh.finishLoadMoreWithNoMoreData()
                }
            }
            is MomentFamilyViewState.ReqFamilyMomentListFailed -> {
                state.errMsg.toastShort()

                // isRefresh decides which indicator to stop, so a failed refresh or load-more does
                // not leave its spinner running.
                if (state.isRefresh) binding.refresh.finishRefresh()
                else binding.refresh.finishLoadMore()
            }

        }
    }

}
