/*
 * Shows a paged list of voice-room PK history for the current voice chat and opens a detail screen
 * when a row is tapped. initUI sets up the list and the refresh layout, registers the observer and
 * then starts a delayed automatic refresh. Refresh and load-more both request history for the chat
 * id held by VoiceChatHelper and differ only in the boolean flag. Results arrive through
 * viewState, where rows are wrapped as normal items, an end footer is added when no further page
 * exists, and the adapter list is replaced or extended.
 */
package com.obnetra.gochat.module.dating.ui.activity.pk

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.adapter.DatingPkHistoryAdapter
import com.obnetra.gochat.module.dating.bean.PkHistoryInfo
import com.obnetra.gochat.module.dating.bean.VoiceRoomPkHistoryItem
import com.obnetra.gochat.module.dating.databinding.ActivityPkHistoryBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.DatingPkViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingPkViewState

class DatingPkHistoryActivity :
    BaseActivity<ActivityPkHistoryBinding>() {
    private val viewModel: DatingPkViewModel by viewModels()
    private val listAdapter: DatingPkHistoryAdapter by lazy { DatingPkHistoryAdapter() }

    override fun initUI() {
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(this@DatingPkHistoryActivity, RecyclerView.VERTICAL, false)
            addItemDecoration(CommonItemDecoration(dpx(0), dpx(0), dpx(0)))
            adapter = listAdapter
        }
        listAdapter.setOnPkHistoryItemClickListener(object :
            DatingPkHistoryAdapter.OnPkHistoryItemClickListener {
            override fun onClick(data: VoiceRoomPkHistoryItem) {
                startActivity(Intent().apply {
                    setClass(this@DatingPkHistoryActivity, DatingPkDetailActivity::class.java)
                    // The tapped row's pkId is the only extra passed to the detail screen.
                    setExtraId(data.pkId)
                })
            }
        })
        initObserver()
        // The 300 ms delay means the refresh listener registered on the next lines is already in
        // place when the automatic refresh fires.
        binding.refresh.autoRefresh(300)
        binding.refresh.setOnRefreshListener {
            // Passing true marks a refresh, and the view model echoes it back as isRefresh so the
            // observer knows to replace the list.
            viewModel.getPkHistory(
                VoiceChatHelper.getInstance().voiceChatId ,
                true
            )
        }
        binding.refresh.setOnLoadMoreListener {
            viewModel.getPkHistory(
                VoiceChatHelper.getInstance().voiceChatId,
                false
            )
        }
    }

    private fun initObserver() {
        viewModel.viewState.observe(this) {
            when (it) {
                is DatingPkViewState.GetPkHistorySuccess -> {
                    if (it.isRefresh) {
                        binding.refresh.finishRefresh()
                        // After the first successful refresh, pull-to-refresh is switched off, so
                        // further data comes only through load-more.
                        binding.refresh.setEnableRefresh(false)
                        if (!it.hasNext) binding.refresh.setEnableLoadMore(false)
                    } else {
                        binding.refresh.finishLoadMore()
                        if (!it.hasNext) binding.refresh.setEnableLoadMore(false)
                    }
                    // A page with no items adds no rows and no end footer, even when hasNext is
                    // false, and only the empty view is set.
                    if (!it.reply.list.isNullOrEmpty()) {
                        val list = arrayListOf<PkHistoryInfo<VoiceRoomPkHistoryItem>>()
                        for (item in it.reply.list) {
                            // TYPE_NORMAL marks a history row. TYPE_END is the end-of-history
                            // footer added below.
                            list.add(PkHistoryInfo(type = PkHistoryInfo.TYPE_NORMAL, data = item))
                        }
                        // Footer item marking the end of the history
                        if (!it.hasNext) {
                            // For example, a last page of 3 items gives the adapter 4 entries: 3
                            // normal rows followed by one end footer.
                            list.add(PkHistoryInfo(type = PkHistoryInfo.TYPE_END))
                        }
                        if (it.isRefresh) {
                            listAdapter.setList(list)
                        } else {
                            listAdapter.addData(list)
                        }
                    } else {
                        listAdapter.setEmptyView(emptyDataView)
                    }
                    // This runs after either branch, including the one that only sets the empty
                    // view.
                    listAdapter.notifyDataSetChanged()
                }
                is DatingPkViewState.Error -> {
                    it.msg.toastShort()
                    // Both indicators are finished because the failed request may have been either
                    // a refresh or a load-more, and the enable flags are left unchanged.
                    binding.refresh.finishRefresh()
                    binding.refresh.finishLoadMore()
                    listAdapter.setEmptyView(networkEmptyView)
                }
                else -> {}
            }
        }
    }


    private val emptyDataView: View
        get() = noDataView


    private val networkEmptyView: View
        get() = notNetworkView

    /**
     * Each read inflates a new view, using rvList only for layout params without attaching to it.
     */
    private val noDataView: View
        get() = layoutInflater.inflate(
            com.obnetra.gochat.lib.common.R.layout.view_empty,
            binding.rvList, false
        )


    private val notNetworkView: View
        get() {
            val view = layoutInflater.inflate(
                com.obnetra.gochat.lib.common.R.layout.view_network_error,
                binding.rvList, false
            )
            (view.findViewById<View>(R.id.tv_confirm)).gone()
            return view
        }

}
