/*
 * Shows a paged list of multi-PK history records and opens a detail screen when a record is
 * tapped. initUI copies the intent's user id into the view model, wires the adapter and load-more
 * listener, attaches the observer, then asks for the first page. The view model answers through
 * one LiveData of view states, which drive the adapter, the refresh layout's indicators and a
 * shared progress dialog.
 */
package com.obnetra.gochat.module.dating.ui.activity.pk2

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.bean.BeanMulPk2HistoryItem
import com.obnetra.gochat.module.dating.databinding.ActivityDatingRoomPk2HistoryBinding
import com.obnetra.gochat.module.dating.ui.dapter.DatingRoomPk2HistoryAdapter
import com.obnetra.gochat.module.dating.viewmodels.DatingPk2RecordViewModel
import com.obnetra.gochat.module.dating.viewmodels.MulPk2RecordViewState
import org.jetbrains.anko.internals.AnkoInternals

@Route(path = "/i_dating/room_pk2_history")
class DatingMulPk2HistoryActivity : BaseActivity<ActivityDatingRoomPk2HistoryBinding>() {

    private val mAdapter by lazy { DatingRoomPk2HistoryAdapter() }
    private val viewModel: DatingPk2RecordViewModel by viewModels()
    /**
     * If the extra is missing or is not a Long, this stays null and the view model keeps its own
     * userId.
     */
    private val mUserId: Long? by lazy { intent?.getExtraId() as? Long }


    override fun initUI() {

        // Set before mulPk2Refresh runs below, so the first request already carries this id.
        mUserId?.let { viewModel.userId = it }

        binding.rvRoomPk2History.adapter = mAdapter
        mAdapter.setOnMulPkHistoryItemClickListener(object :
            DatingRoomPk2HistoryAdapter.OnMulPkHistoryItemClickListener {
            override fun onClick(data: BeanMulPk2HistoryItem) {
                // 跳转详情
                AnkoInternals.internalStartActivity(
                    this@DatingMulPk2HistoryActivity,
                    DatingMulPk2DetailActivity::class.java,
                    arrayOf("extraData" to data)
                )
            }
        })

        binding.refresh.setOnLoadMoreListener {
            viewModel.mulPk2LoadMore()
        }

        initObserver()

        // The first page is requested only after the observer is attached.
        viewModel.mulPk2Refresh(true)
    }

    private fun initObserver() {
        viewModel.mulPk2HistoryViewState.observe(this) { state ->
            when (state) {

                is MulPk2RecordViewState.LoadMoreSuccess -> {
                    ProgressDialog.getInstance().dismiss()
                    mAdapter.addData(state.list)
                    // When hasNext is false, further load-more gestures are turned off.
                    binding.refresh.setEnableLoadMore(state.hasNext)
                    if (state.hasNext) {
                        binding.refresh.finishLoadMore()
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }

                is MulPk2RecordViewState.RefreshSuccess -> {
                    ProgressDialog.getInstance().dismiss()
                    mAdapter.setList(state.list)
                    binding.refresh.setEnableLoadMore(state.hasNext)
                    // Clears a no-more-data mark left by an earlier load-more, so a refresh that
                    // reports another page can page again.
                    binding.refresh.resetNoMoreData()

                    if (state.hasNext) {
                        binding.refresh.finishRefresh()
                    } else {
                        binding.refresh.finishRefreshWithNoMoreData()
                    }

                    if (state.list.isEmpty()) {

                    }
                }

                is MulPk2RecordViewState.Error -> {
                    ProgressDialog.getInstance().dismiss()
                    state.msg.toastShort()
                    // isRefresh picks which indicator to stop; false marks a failed load-more
                    // rather than a finished one.
                    if (state.isRefresh) {
                        binding.refresh.finishRefresh()
                    } else {
                        binding.refresh.finishLoadMore(false)
                    }
                }

                is MulPk2RecordViewState.Loading -> {
                    // Loading shows the dialog; each other state dismisses it.
                    ProgressDialog.getInstance().show(this)
                }
            }
        }
    }
}
