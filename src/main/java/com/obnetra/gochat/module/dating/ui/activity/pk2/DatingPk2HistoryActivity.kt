/*
 * Shows a paged list of PK2 records for the user id passed in the launching intent, with the data
 * coming from DatingPk2RecordViewModel. initUI hands the id to the view model and wires the
 * pull-up load-more gesture. initOther attaches the state observer and only then asks for the
 * first refresh. Each state then drives the progress dialog, the adapter and the refresh layout:
 * ReqList replaces the items, ReqMoreList appends them, and ReqListFailed shows a toast and closes
 * whichever gesture was running.
 */
package com.obnetra.gochat.module.dating.ui.activity.pk2

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.databinding.ActivityDatingPk2HistoryBinding
import com.obnetra.gochat.module.dating.ui.dapter.DatingPk2HistoryAdapter
import com.obnetra.gochat.module.dating.viewmodels.DatingPk2RecordViewModel
import com.obnetra.gochat.module.dating.viewmodels.Pk2RecordViewState

@Route(path = "/i_dating/pk2_history")
class DatingPk2HistoryActivity : BaseActivity<ActivityDatingPk2HistoryBinding>() {

    private val viewModel by viewModels<DatingPk2RecordViewModel>()

    private val mAdapter by lazy {
        DatingPk2HistoryAdapter()
    }

    private val mUserId by lazy {
        // The safe cast gives null when the extra is missing or is not a Long, and in that case
        // the view model's userId is left untouched.
        intent?.getExtraId() as? Long
    }

    override fun initUI() {
        mUserId?.apply {
            viewModel.userId = this
        }
        binding.rvPk2History.adapter = mAdapter

        // Load-more is switched on and off by the hasNext flag of each loaded page, so this
        // listener only fires while another page exists.
        binding.refresh.setOnLoadMoreListener {
            viewModel.loadMore()
        }
    }

    override fun initOther() {
        super.initOther()
        initObserver()
        viewModel.refresh(true)
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            when (it) {
                is Pk2RecordViewState.Loading -> {
                    ProgressDialog.getInstance().show(this)
                }
                is Pk2RecordViewState.ReqList -> {
                    ProgressDialog.getInstance().dismiss()
                    mAdapter.setList(it.getList())
                    binding.refresh.setEnableLoadMore(it.getHasNext())
                    // This clears a no-more-data mark left by an earlier load-more. Without it,
                    // after a list ran out and the user pulls to refresh with hasNext true, the
                    // footer would stay stuck in the no-more state.
                    binding.refresh.resetNoMoreData()
                    if (it.getHasNext()) {
                        binding.refresh.finishRefresh()
                    } else {
                        binding.refresh.finishRefreshWithNoMoreData()
                    }
                    if (it.getList().isEmpty()){
                    }
                }

                is Pk2RecordViewState.ReqMoreList -> {
                    // This appends to the current items instead of replacing them.
                    mAdapter.addData(it.getList())
                    binding.refresh.setEnableLoadMore(it.getHasNext())
                    if (it.getHasNext()) {
                        binding.refresh.finishLoadMore()
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }

                }

                is Pk2RecordViewState.ReqListFailed -> {
                    ProgressDialog.getInstance().dismiss()
                    it.getErrMsg().toastShort()
                    // isRefresh picks which gesture to close as failed, so a failed load-more does
                    // not end a refresh, and the reverse.
                    if (it.isRefresh()) {
                        binding.refresh.finishRefresh(false)
                    } else {
                        binding.refresh.finishLoadMore(false)
                    }
                }
            }
        }

    }

}
