/*
 * Shows one ranking board: a top-three header above a paged list, both drawn from the state that
 * the view model emits. newInstant puts the tab type, rank type and country code into the
 * arguments. initUI reads them back, hands them to the view model and wires up the clicks, and
 * initObserver turns each view state into dialog, list and refresh-layout updates. The first load
 * runs on the first onResume only; later reloads come from the refresh-rank event for the same tab
 * type.
 */
package com.obnetra.gochat.module.dating.ui.fragment.rank

import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanRankItem
import com.obnetra.gochat.lib.api.arouter.gcenum.RankTabType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.setOnDebouncedItemClickListener
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.getExtraStatus
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.databinding.FragmentBaseRankBinding
import com.obnetra.gochat.module.dating.ui.dapter.RankBoardAdapter
import com.obnetra.gochat.module.dating.viewmodels.RankBoardViewModel
import com.obnetra.gochat.module.dating.viewmodels.RankBoardViewState

class RankBoardFragment : BaseFragment<FragmentBaseRankBinding>() {
    companion object{
        /**
         * Each value goes into the bundle through AroHelper, and the fragment reads it back with
         * the matching getExtraType, getExtraStatus and getExtraValue helpers.
         */
        fun newInstant(tabType:Int?,rankType:Int?,countryCode:String?=""):RankBoardFragment{
            return RankBoardFragment().apply {
                arguments = bundleOf().apply {
                    with(AroHelper) {
                        withType(tabType)
                        withStatus(rankType)
                        withValue(countryCode)
                    }
                }
            }
        }
    }


    private val viewModel:RankBoardViewModel by viewModels()
    /**
     * This is null when the argument is missing or is not an Int. In that case getRankListBg falls
     * through to 0 and the refresh event never matches this tab.
     */
    private val tabType by lazy {
        arguments?.getExtraType() as? Int
    }
    private val rankType by lazy {
        arguments?.getExtraStatus() as? Int
    }

    /**
     * This is only filled from the arguments in initUI, before it is passed to the view model.
     */
    private var countryCode:String?=""

    private val mAdapter:RankBoardAdapter by lazy { RankBoardAdapter() }

    /**
     * This makes the initial refresh run once, so coming back to the fragment later does not
     * reload the list.
     */
    private var isFirst=true

    override fun initUI() {
        countryCode=arguments?.getExtraValue() as? String
        binding.rvRank.setBackgroundResource(getRankListBg())
        binding.rtvTop3.setTop3Background(tabType)
        viewModel.setParams(tabType,rankType,countryCode)
        binding.rvRank.adapter=mAdapter
        binding.refresh.setOnLoadMoreListener {
            viewModel.loadMoreRank()
        }

        mAdapter.setOnDebouncedItemClickListener(){ adapter, view, position ->
            val item = mAdapter.getItem(position)
            // A row that carries a room opens that room by id. Otherwise the row opens the first
            // user's page, and a row with neither a room nor users does nothing.
            if (item.room!=null){
                goDetailPage(item.room!!.id,true)
            }else{
                item.users?.firstOrNull()?.apply { goDetailPage(id, false) }
            }
        }

        binding.rtvTop3.setClickCallback{type, id ->
            id?.apply {
                // A null id is ignored. A voice room is opened only when the reported type equals
                // rank_room; any other type opens a personal page.
                goDetailPage(this, type==RankTabType.rank_room.type)
            }
        }
    }

    private fun goDetailPage(id:Long,isRoom:Boolean){
        if (isRoom){
            ProHelper.getDating().goVoiceChat(requireContext(),id,0)
        }else{
            AroHelper.Mine.goPersonalDetail(id)
        }
    }

    private fun loadTop3Info(top3Info:List<BeanRankItem>){
        binding.rtvTop3.setTop3List(top3Info,tabType)
    }

    private fun back2Top(){
        binding.rvRank.scrollToPosition(0)
        // Scrolling the list alone leaves a collapsed header collapsed. Setting the AppBarLayout
        // behaviour's offset back to 0 expands it again after a full reload.
        val appbarLayoutParams =
            binding.appbar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = appbarLayoutParams.behavior
        if (behavior != null && behavior is AppBarLayout.Behavior) {
            if (behavior.topAndBottomOffset != 0) {
                behavior.topAndBottomOffset = 0
            }
        }
    }

    override fun initOther() {
        super.initOther()

        initObserver()

    }

    override fun onResume() {
        super.onResume()

        if (isFirst){
            isFirst=false
            // The very first load happens here rather than in initUI, on the first resume.
            viewModel.refreshRank(true)
        }

    }

    private fun initObserver(){
        observe(viewModel.viewState){
            when(it){
                is RankBoardViewState.Loading->{
                    ProgressDialog.getInstance().show(requireContext())
                }
                is RankBoardViewState.ReqRankList->{
                    ProgressDialog.getInstance().dismiss()
                    // A full reload replaces both the top three and the list, so the view returns
                    // to the top first.
                    back2Top()
                    loadTop3Info(it.top3List)
                    mAdapter.setList(it.list)
                    binding.refresh.setEnableLoadMore(it.hasNext)
                    // Any earlier no-more-data mark from paging is cleared first. After that,
                    // finishRefreshWithNoMoreData sets it again only when hasNext is false.
                    binding.refresh.resetNoMoreData()
                    if (it.hasNext){
                        binding.refresh.finishRefresh()
                    }else{
                        binding.refresh.finishRefreshWithNoMoreData()
                    }
                    // The empty view is only set when the new list has no items.
                    if (it.list.isEmpty()){
                        mAdapter.setEmptyView(R.layout.view_empty_rank_list)
                    }
                }
                is RankBoardViewState.ReqRankMoreList->{
                    mAdapter.addData(it.list)
                    binding.refresh.setEnableLoadMore(it.hasNext)
                    if (it.hasNext){
                        binding.refresh.finishLoadMore()
                    }else{
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }
                is RankBoardViewState.ReqRankListFailed->{
                    ProgressDialog.getInstance().dismiss()
                    it.errMsg.toastShort()
                    // A failure closes whichever action was running: the pull refresh, or the load
                    // more. The load more is closed with false to mark it as failed.
                    if (it.isRefresh){
                        binding.refresh.finishRefresh()
                    }else{
                        binding.refresh.finishLoadMore(false)
                    }
                }
            }
        }

        EventHelper.refreshRankTab().observe(this) {
            // Only the tab whose type matches the event value reloads. A hidden tab checks once
            // more after 600 ms and reloads only if it is visible by then; otherwise this event
            // causes no reload.
            if (tabType == it) {
                if (this.fragmentVisible) {
                    viewModel.refreshRank()
                } else { //延迟刷新榜单列表
                    binding.rtvTop3.postDelayed({
                        if (this.fragmentVisible) {
                            viewModel.refreshRank()
                        }
                    }, 600)
                }
            }
        }
    }

    @DrawableRes
    private fun getRankListBg():Int{
        // A null or unknown tab type gives 0, so setBackgroundResource in initUI clears the list
        // background.
        return when(tabType){
            RankTabType.rank_charm.type->R.drawable.line_gradient_rank_charm_bg
            RankTabType.rank_wealthy.type->R.drawable.line_gradient_rank_wealth_bg
            RankTabType.rank_room.type->R.drawable.line_gradient_rank_room_bg
            RankTabType.rank_game.type->R.drawable.line_gradient_rank_game_bg
            else->0
        }
    }


}
