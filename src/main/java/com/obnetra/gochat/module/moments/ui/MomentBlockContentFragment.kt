/*
 * Shows a paged list of blocked moments and lets the user unblock them, driven by
 * MomentBlockViewModel states. initUI wires the list, pull-to-refresh and load-more, and the item
 * clicks. initOther loads the first page and listens to two app-wide block events. onStateChange
 * applies each state to the adapter, the refresh layout and the load view. Refresh results replace
 * the rows and load-more results append, so each finish call must match the request that produced
 * the state.
 */
package com.obnetra.gochat.module.moments.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.album.activity_transition.core.TransitionBundleFactory
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.common.widget.recyclerview.ItemDecorationBuilder
import com.obnetra.gochat.lib.framework.base.BaseVMFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.moments.databinding.FragmentMomentBlockContentBinding
import com.obnetra.gochat.module.moments.ui.adapter.MomentBlockAdapter
import com.obnetra.gochat.module.moments.viewmodels.MomentBlockViewModel
import com.obnetra.gochat.module.moments.viewmodels.MomentBlockViewState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 屏蔽内容
 */
@Route(path = "/i_moment/moment_block_list")
class MomentBlockContentFragment  : BaseVMFragment<FragmentMomentBlockContentBinding,MomentBlockViewModel,MomentBlockViewState>(){

    /**
     * Lazy, so binding.mineBlockContent is first read when a state or event needs the load view,
     * after the view is created.
     */
    private val loadViewHelper by lazy { LoadViewHelper(binding.mineBlockContent) }
    private val mAdapter by lazy { MomentBlockAdapter() }
    override val viewModels: MomentBlockViewModel by viewModels()

    override fun initUI() {
        binding.mineRvBlockContent.addItemDecoration(
            ItemDecorationBuilder()
                .dividerSize(dpx(3))
                .color(color(R.color.theme_design_G_color8))
                .build()
        )

        binding.mineRvBlockContent.adapter = mAdapter
        // A zero change duration makes rebound rows redraw at once, without the default change
        // animation.
        binding.mineRvBlockContent.itemAnimator?.changeDuration = 0
        // Refresh reloads the first page through getBlockList, and load more asks the view model
        // for the next page; the results come back as ReqBlockContentList and
        // ReqMoreBlockContentList.
        binding.mineBlockContent.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                viewModels.loadMoreBlockMomentList()
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                getBlockList()
            }

        })
        // The preview opens at the tapped picture's position in list; indexOf gives -1 if the
        // picture is not in it.
        mAdapter.setOnPictureItemClick { view, moment, pictrue, list ->
            AroHelper.Preview.goPreviewAct(
                moment.pictures?.toCollection(ArrayList()),
                index = list.indexOf(pictrue),
                transitionBundle = TransitionBundleFactory.createTransitionBundle(activity, view, null)
            )
        }
        mAdapter.setOnAvatarClick {
            AroHelper.Mine.goPersonalDetail(it.id)
        }
        // moment.video!! throws if a video click comes from a moment whose video is null.
        mAdapter.setOnVideoItemClick { widget, moment, _ ->
            AroHelper.Preview.goPreviewAct(
                null,
                arrayListOf(moment.video!!),
                transitionBundle = TransitionBundleFactory.createTransitionBundle(activity, widget, null)
            )
        }
        mAdapter.setOnBlockCancelClick {
            // The row is not removed here; removal happens in the blockMomentEvent observer in
            // initOther, and the result text arrives as ReqSetBlockTips.
            viewModels.setMomentBlock(it,true)
        }
    }
    private fun getBlockList() {
        //获取屏蔽动态列表
        viewModels.refreshBlockMomentList()
    }

    override fun initOther() {
        super.initOther()
        // The first page is requested once, after the UI is wired.
        getBlockList()
        /**
         * 屏蔽用户事件监听 设置屏蔽返回
         */
        EventHelper.blockActionEvent.observe(this, Observer { blockEvent->
            //只处理 targetType 为 1 的屏蔽事件
            if(blockEvent.targetType==1){
                // A user-level event reloads the whole list only if some row belongs to that user;
                // for example, targetId 42 with no row by user 42 changes nothing.
                mAdapter.data.firstOrNull {
                    it.moment.userId == blockEvent.targetId
                }?.also {
                    getBlockList()
                }

            }

        })
        /**
         * 屏蔽动态监听事件
         */
        EventHelper.blockMomentEvent.observe(this, Observer {blockEvent->
            if(blockEvent.blocked){
                // Only unblock events (blocked == false) change this list; block events are
                // ignored.
                return@Observer
            }
            mAdapter.data.indexOfFirst {
                it.moment.id == blockEvent.targetId
            }.also {index->
                if(index!=-1)
                {
                    mAdapter.removeAt(index)
                }
                // This runs even when index is -1, so a list that is already empty shows the empty
                // view again.
                if(mAdapter.data.isEmpty()){
                    loadViewHelper.showEmpty()

                }
            }
        })
    }
    override fun onStateChange(state: MomentBlockViewState) {
        when(state){
            //列表数据拉取成功
            is MomentBlockViewState.ReqBlockContentList -> {
                loadViewHelper.restore()
                // An empty first page clears the rows, stops the refresh and shows the empty view.
                if (state.blockList.isEmpty()) {
                    // Setting the empty list clears rows left from an earlier refresh before the
                    // empty view is shown.
                    mAdapter.setList(state.blockList)
                    binding.mineBlockContent.finishRefresh()
                    loadViewHelper.showEmpty()
                    return
                }
                mAdapter.setList(state.blockList)
                // With no further page, the refresh finishes with the no-more-data flag, so load
                // more does not fire again until the next refresh.
                if (state.hasNext) {
                    binding.mineBlockContent.finishRefresh()
                } else {
                    binding.mineBlockContent.finishRefreshWithNoMoreData()
                }
            }
            //更多列表数据拉取成功
            is MomentBlockViewState.ReqMoreBlockContentList -> {
                loadViewHelper.restore()
                // Appends after the rows already shown, unlike setList on refresh.
                mAdapter.addData(state.blockList)
                if (state.hasNext) {
                    binding.mineBlockContent.finishLoadMore()
                } else {
                    binding.mineBlockContent.finishLoadMoreWithNoMoreData()
                }
            }
            //获取失败
            is MomentBlockViewState.ReqBlockListFailed -> {
                loadViewHelper.restore()
                state.errMsg.toastShort()
                // isRefresh selects which indicator to stop, so it matches the request that
                // failed.
                if (state.isRefresh) {
                    binding.mineBlockContent.finishRefresh()
                } else {
                    binding.mineBlockContent.finishLoadMore()
                }
                // Retrying from the error view calls getBlockList, which restarts from the first
                // page.
                if (mAdapter.data.isEmpty()) { //还没有设置前展示错误页面
                    loadViewHelper.showNetWorkError {
                        getBlockList()
                    }
                }
            }
            //屏蔽或取消屏蔽的结果提示
            is MomentBlockViewState.ReqSetBlockTips -> {
                // Shows the block or unblock result as a short toast.
                state.tips.toastShort()
            }
        }

    }
}
