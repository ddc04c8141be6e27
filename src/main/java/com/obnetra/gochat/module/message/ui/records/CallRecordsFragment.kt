/*
 * Shows a list of call records that CallRecordsViewModel loads in pages and pushes back through
 * callRecordsLiveData. Each resume, the reset button and a false value on the shared
 * EventHelper.callStatusEvent all request a reset load, while the adapter's preload hook asks for
 * the next page without a reset. Each emitted list is diffed against the adapter's current data
 * before it replaces that data. initRecyclerView must run before initObserver because the LiveData
 * callback reads mAdapter, and the forever observer added there is removed in onDestroyView.
 */
package com.obnetra.gochat.module.message.ui.records

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.databinding.ViewEmptyBinding
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.tool.R
import com.obnetra.gochat.module.message.databinding.FragmentCallRecordsBinding
import com.obnetra.gochat.module.message.viewmodel.CallRecordsViewModel
import org.jetbrains.anko.backgroundResource

class CallRecordsFragment : BaseFragment<FragmentCallRecordsBinding>() {
    private val viewModel: CallRecordsViewModel by viewModels()
    private lateinit var mAdapter: CallRecordsAdapter

    private fun getEmptyDataView(): View = getEmptyView()

    private fun getEmptyView(): View {
        val emptyBinding = ViewEmptyBinding.inflate(layoutInflater)
        emptyBinding.clRoot.backgroundResource = R.color.transparent
        return emptyBinding.root
    }

    //订阅call页面的事件
    val callStatusObserver: Observer<Boolean> = Observer {
        if (!it) {
            loadMore(true);
        }
    }


    override fun initUI() {

        binding.tvReset.setOnClickListener {
            loadMore(true)
        }

        initRecyclerView()
        initObserver()

    }

    private fun initObserver() {
        viewModel.callRecordsLiveData.observe(this) { list ->
            //先计算差量
            val callRecordsList = mAdapter.data
            val newData = list
            val diffResult =
                DiffUtil.calculateDiff(
                    CallRecordDiffCallback(
                        callRecordsList,
                        newData
                    )
                )
            //更新数据
            mAdapter.setList(newData)
            //局部更新
            diffResult.dispatchUpdatesTo(mAdapter)
            //取消loading状态
            mAdapter.isPreloading = false
            //是否还有数据
            mAdapter.hasMore = list.isNotEmpty()
        }

        // observeForever is not tied to a lifecycle, which is why onDestroyView has to remove this
        // observer.
        EventHelper.callStatusEvent.observeForever(callStatusObserver)
    }

    private fun initRecordsData() {
        loadMore(true)
    }

    private fun loadMore(isReset: Boolean = false) {
        viewModel.queryRecordsMsg(
            isReset
        )
    }

    private fun initRecyclerView() {
        mAdapter = CallRecordsAdapter(activity, mutableListOf())
            .apply {
                preloadItemCount = 20//预加载20条
                // Called by the adapter while scrolling, and the only caller here that passes
                // isReset as false.
                onPreload = {
                    loadMore()
                }
                removeMsgCallBack = {
                    viewModel.removeMsg(it)
                }
                setEmptyView(getEmptyDataView())
            }


        binding.rvRecords.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = mAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the start on every resume, including the first, so the list is filled
        // without a separate initial load.
        initRecordsData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventHelper.callStatusEvent.removeObserver(callStatusObserver)
    }
}
