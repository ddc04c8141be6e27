/*
 * Shows a bottom-sheet dialog with the fruit machine's winning records as a paged list that
 * supports pull-to-refresh and load-more. When the dialog's view is bound, it sets up the close
 * button, the adapter and the refresh listeners, subscribes to the view model's state, and then
 * requests the first page. The refresh and load-more gestures only call the view model. All list
 * and refresh-layout updates happen in the state observer: it replaces the list for a first page,
 * appends for later pages and, on failure, ends whichever gesture was running.
 */
package com.valtador.game.fruit.dialog

import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.toastShort
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.valtador.game.fruit.adapter.FruitRecordAdapter
import com.valtador.game.viewmodels.FruitRecordViewModel
import com.valtador.game.viewmodels.FruitRecordViewState
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.DialogFruitRecordBinding

/**
 * Description: 水果机中奖历史弹窗
 */
class FruitRecordDialog : BaseNiceDialog() {

    /**
     * Assigned in convertView, so reading it before then throws.
     */
    private lateinit var binding: DialogFruitRecordBinding

    private val viewModel by viewModels<FruitRecordViewModel>()

    private val mAdapter by lazy {
        FruitRecordAdapter()
    }

    init {
        setShowBottom(true)
    }

    override fun intLayoutId(): Int = R.layout.dialog_fruit_record

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogFruitRecordBinding.bind(holder.convertView)
        // The UI and the observer are set up before refresh, so the adapter and listeners already
        // exist when the first state arrives.
        initUI()
        initObserver()
        refresh()
    }

    private fun initUI() {
        binding.ivClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        binding.rvFruitRecord.adapter = mAdapter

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
        viewModel.refreshFruitRecordList()
    }

    private fun loadMore() {
        viewModel.loadMoreFruitRecordList()
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            when (it) {
                is FruitRecordViewState.ReqFruitRecordList -> {
                    mAdapter.setList(it.users)
                    // Load-more stays enabled only while hasNext is true.
                    binding.refresh.setEnableLoadMore(it.hasNext)
                    // Clears any no-more-data flag left by an earlier load-more, so a refreshed
                    // list can page again.
                    binding.refresh.resetNoMoreData()
                    if (it.hasNext) {
                        binding.refresh.finishRefresh()
                    } else {
                        binding.refresh.finishRefreshWithNoMoreData()
                    }

                    // The empty view is set only when the first page has no records.
                    if (it.users.isEmpty()) {
                        mAdapter.setEmptyView(R.layout.view_empty_fruit_record)
                    }
                }
                is FruitRecordViewState.ReqFruitRecordMoreList -> {
                    // Appends the page, whereas setList above replaces the whole list.
                    mAdapter.addData(it.list)
                    binding.refresh.setEnableLoadMore(it.hasNext)
                    if (it.hasNext) {
                        binding.refresh.finishLoadMore()
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }
                is FruitRecordViewState.ReqFruitRecordListFailed -> {
                    it.errMsg.toastShort()

                    // isRefresh picks which gesture to end, and finishLoadMore(false) marks the
                    // load-more as failed.
                    if (it.isRefresh) {
                        binding.refresh.finishRefresh()
                    } else {
                        binding.refresh.finishLoadMore(false)
                    }
                }
            }
        }
    }
}
