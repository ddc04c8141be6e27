/*
 * Shows the paged list of blocked users in a pull-to-refresh layout and opens a user's personal
 * detail page when a row is tapped. The first load and pull-to-refresh ask the view model for a
 * fresh list, load-more asks for the next page, and the results come back through onStateChange.
 * That method fills the adapter and ends the matching refresh or load-more animation. A block
 * action event with target type 1 also reloads the list.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseVMFragment
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.databinding.FragmentMineBlockUserBinding
import com.obnetra.gochat.module.mine.ui.adapter.MineBlockUserAdapter
import com.obnetra.gochat.module.mine.viewmodels.MineBlockUserViewModel
import com.obnetra.gochat.module.mine.viewmodels.MineBlockUserViewState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MineBlockUserFragment : BaseVMFragment<FragmentMineBlockUserBinding,MineBlockUserViewModel,MineBlockUserViewState>() {
    override val viewModels: MineBlockUserViewModel by viewModels()

    /**
     * Lazy, so the binding is read only on first use; it lays empty and error views over the
     * refresh layout.
     */
    private val loadViewHelper by lazy { LoadViewHelper(binding.mineBlockUser) }
    /**
     * The row click passes the tapped item's id to the personal detail route.
     */
    private val mAdapter = MineBlockUserAdapter{
        AroHelper.Mine.goPersonalDetail(it.id)
    }

    companion object{
        fun newInstant():MineBlockUserFragment{
            return MineBlockUserFragment()
        }
    }

    override fun initUI() {
        binding.mineRvBlockUser.adapter = mAdapter
        binding.mineBlockUser.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModels.loadMoreBlockUserList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getBlockList()
            }
        })
    }

    private fun getBlockList() {
        viewModels.refreshBlockUserList()
    }

    override fun initOther() {
        super.initOther()
        // Starts the first load before the event observer is registered.
        getBlockList()
        // 用户拉黑状态变化时刷新列表
        EventHelper.blockActionEvent.observe(this){ blockEvent->
            if(blockEvent.targetType == 1){
                getBlockList()
            }
        }
    }

    override fun onStateChange(state: MineBlockUserViewState) {
        when(state){
            is MineBlockUserViewState.ReqBlockUserList ->{
                // Clears any empty or error overlay from an earlier state before the new result is
                // shown.
                loadViewHelper.restore()
                if(state.blockList.isEmpty()){
                    binding.mineBlockUser.finishRefresh()
                    loadViewHelper.showEmpty()
                }else{
                    // setList replaces every row, so a refresh drops pages loaded before it.
                    mAdapter.setList(state.blockList)
                    // 判断有没有更多数据
                    if(state.hasNext){
                        binding.mineBlockUser.finishRefresh()
                    }else{
                        // With no further pages, load-more stops firing.
                        binding.mineBlockUser.finishRefreshWithNoMoreData()
                    }
                }
            }
            is MineBlockUserViewState.ReqMoreBlockUserList ->{
                loadViewHelper.restore()
                // addData appends the page after the existing rows.
                mAdapter.addData(state.blockList)
                // 判断有没有更多数据
                if(state.hasNext){
                    binding.mineBlockUser.finishLoadMore()
                }else{
                    binding.mineBlockUser.finishLoadMoreWithNoMoreData()
                }
            }
            is MineBlockUserViewState.ReqBlockListFailed ->{
                loadViewHelper.restore()
                state.errMsg.toastShort()
                // isRefresh decides which animation is still running and must be ended.
                if(state.isRefresh){
                    binding.mineBlockUser.finishRefresh()
                }else{
                    binding.mineBlockUser.finishLoadMore()
                }
                // The error view with retry appears only when no rows are shown; otherwise the
                // toast is the only feedback.
                if(mAdapter.data.isEmpty()){
                    loadViewHelper.showNetWorkError(retry = {
                        getBlockList()
                    })
                }

            }
            else -> {}
        }
    }
}
