/*
 * Shows the player's roulette bet history as a paged list. convertView binds the layout, wires the
 * close button and the refresh layout, subscribes to the view model's state and then requests the
 * first page. Pull-to-refresh and load-more gestures call RouletteRecordViewModel. The observer
 * turns each result state into adapter updates and into the matching finish call on the refresh
 * layout, which stops its spinner or footer.
 */
package com.valtador.hlah.module.games.roulette.dialog

import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.toastShort
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.valtador.hlah.module.games.R
import com.valtador.hlah.module.games.databinding.DialogRouletteBetHistoryBinding
import com.valtador.hlah.module.games.roulette.adapter.RouletteRecordAdapter
import com.valtador.hlah.module.games.viewmodels.RouletteRecordViewModel
import com.valtador.hlah.module.games.viewmodels.RouletteRecordViewState

/**
 * Function: 轮盘投注记录对话框
 */
class RouletteBetHistoryDialog : BaseNiceDialog() {

    private lateinit var binding: DialogRouletteBetHistoryBinding
    /**
     * viewModels() scopes the view model to this dialog fragment, so it is tied to the dialog and
     * not to the host activity.
     */
    private val viewModel: RouletteRecordViewModel by viewModels()

    private val mAdapter: RouletteRecordAdapter by lazy {
        RouletteRecordAdapter()
    }

    override fun intLayoutId() = R.layout.dialog_roulette_bet_history

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogRouletteBetHistoryBinding.bind(holder.convertView)
        initUI()
        // The observer is registered before the first request, so the first page's result state
        // has a subscriber to reach.
        initObserver()
        refresh()
    }

    private fun initUI() {
        binding.ivClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        binding.rvRouletteRecord.adapter = mAdapter
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })

    }

    private fun refresh() {
        viewModel.refreshBetRecordList()
    }

    private fun loadMore() {
        viewModel.loadMoreBetRecordList()
    }


    private fun initObserver() {
        observe(viewModel.viewState) {
            when (it) {
                is RouletteRecordViewState.ReqBetRecordList -> {
                    // A refresh replaces the whole list with the first page.
                    mAdapter.setList(it.users)
                    binding.refresh.setEnableLoadMore(it.hasNext)
                    // This clears a "no more data" flag left by an earlier load-more, so paging
                    // can start again after a refresh.
                    binding.refresh.resetNoMoreData()
                    if (it.hasNext) {
                        binding.refresh.finishRefresh()
                    } else {
                        binding.refresh.finishRefreshWithNoMoreData()
                    }
                    // The empty placeholder is set only when the first page is empty. An empty
                    // load-more page leaves the existing rows as they are.
                    if (it.users.isEmpty()) {
                        mAdapter.setEmptyView(R.layout.view_empty_roulette_record)
                    }
                }

                is RouletteRecordViewState.ReqBetRecordMoreList -> {
                    // A load-more appends its page after the rows already shown.
                    mAdapter.addData(it.list)
                    binding.refresh.setEnableLoadMore(it.hasNext)
                    if (it.hasNext) {
                        binding.refresh.finishLoadMore()
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }

                is RouletteRecordViewState.ReqBetRecordListFailed -> {
                    it.errMsg.toastShort()
                    // isRefresh picks which gesture to end. Passing false marks that gesture as
                    // failed and stops its indicator.
                    if (it.isRefresh) {
                        binding.refresh.finishRefresh(false)
                    } else {
                        binding.refresh.finishLoadMore(false)
                    }
                }

            }
        }
    }

}
