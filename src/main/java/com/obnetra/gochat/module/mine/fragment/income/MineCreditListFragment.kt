/*
 * Shows a month's credit records as a paged list with pull-to-refresh and load-more, and draws
 * each state the view model emits. In normal mode the month comes from MTimeUtils.getServerMillis
 * and the list loads when the fragment is created. In search mode refresh is turned off and
 * nothing loads until setSearchMonth gives a month. reqMonth is read by refresh, load-more and the
 * error retry, and none of them sends a request while it is null. A first page replaces the
 * adapter rows, later pages are added to them, and a withdrawal detail reply opens
 * MineIncomeDetailDialog.
 */
package com.obnetra.gochat.module.mine.fragment.income

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.getExtraStatus
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BillType
import com.obnetra.gochat.module.mine.bean.PointChangeType
import com.obnetra.gochat.module.mine.databinding.FragmentMineIncomeCreditListBinding
import com.obnetra.gochat.module.mine.databinding.ViewRechargeEmptyBinding
import com.obnetra.gochat.module.mine.ui.adapter.CreditListAdapter
import com.obnetra.gochat.module.mine.viewmodels.MineIncomeState
import com.obnetra.gochat.module.mine.viewmodels.MineIncomeViewModel

class MineCreditListFragment :
    BaseFragment<FragmentMineIncomeCreditListBinding>() {

    /**
     * Month key sent with every refresh and load-more request. It stays null in search mode until
     * setSearchMonth runs.
     */
    private var reqMonth: String? = null
    private val viewModel: MineIncomeViewModel by viewModels()
    private val loadViewHelper: LoadViewHelper by lazy { LoadViewHelper(binding.mineRvCreditList) }
    /**
     * Read from the status extra written by newInstant. A missing bundle or a non-Boolean value
     * falls back to normal mode.
     */
    private val isSearch: Boolean by lazy {
        (arguments?.getExtraStatus() as? Boolean) ?: false
    }
    private val currentMonth : String by lazy {
        // Formats the MTimeUtils.getServerMillis value with the yyyyMM pattern constant. Because
        // it is lazy, the first access fixes the month for this fragment instance.
        val mTimeUtils = TimeUtils.millis2String(MTimeUtils.getServerMillis(), MTimeUtils.DATE_FORMATE_yyyyMM)
        mTimeUtils
    }

    // Click type 2 opens the record's detail, 3 opens the bill record query
    private val mAdapter = CreditListAdapter { item, itemId ->
        when (itemId) {
            2 -> {
                // A withdrawal record asks the view model for its detail, which comes back later
                // as ReqWithdrawalsDetailSuccess. Any other record opens the receiver's personal
                // page, or does nothing when receiver is null.
                if (item.pt == PointChangeType.pct_withdrawalsSuccess.value) {
                    viewModel.getWithdrawalsDetail(item.recordId)
                }else{
                    item.receiver?.let { goUserDetail(it.id) }
                }
            }
            3 -> {
                goRecordQuery()
            }
        }
    }

    private fun goUserDetail(userId: Long) {
        AroHelper.Mine.goPersonalDetail(userId)
    }

    private fun goRecordQuery() {
        // Tags an empty bundle with the diamond bill type, which is passed as the argument bundle
        // to the bill record destination.
        val bundle = AroHelper.withType(
            bundleOf(),
            BillType.bt_diamond.type
        )
        val nav = findNavController()
        nav.safeNavigate(
            R.id.action_mineGoldCoinListFragment_to_mineBillRecordFragment,
            bundle
        )
    }

    private fun getEmptyView(): View {
        val emptyView = ViewRechargeEmptyBinding.inflate(layoutInflater).apply {
            // Search mode shows a search-specific empty message and hides the find-more link. In
            // normal mode that link goes to the same bill record query as click type 3.
            tvEmpty.text =
                if (isSearch) R.string.mine_recharge_recrod_search_empty.string() else R.string.mine_recharge_recrod_empty.string()
            tvFindMore.text = R.string.mine_recharge_recrod_diamond_more.string()
            tvFindMore.visibleOrGone(!isSearch)
            tvFindMore.setOnDebouncedClickListener {
                goRecordQuery()
            }
        }.root
        return emptyView
    }

    override fun initUI() {
        // The empty view is registered before any data arrives, so showEmpty in the observer has a
        // view to show.
        loadViewHelper.setEmptyView(getEmptyView())
        // With refresh disabled in search mode, only setSearchMonth (or the error retry) starts a
        // first-page request.
        binding.mineCreditRecordRefresh.setEnableRefresh(!isSearch)
        if (!isSearch) {
            reqMonth = currentMonth
        }
        binding.mineRvCreditList.adapter = mAdapter
        binding.mineCreditRecordRefresh.setOnRefreshListener {
            refreshRecord()
        }
        binding.mineCreditRecordRefresh.setOnLoadMoreListener {
            reqMonth?.also {
                viewModel.loadMoreCreditRecord(it)
            }
        }
    }

    private fun refreshRecord() {
        reqMonth?.also {
            viewModel.refreshCreditRecord(it)
        }
    }

    /**
     * Can be called from outside the fragment. It replaces the month and requests a refresh for
     * it, even in search mode where pull-to-refresh is off.
     */
    fun setSearchMonth(month: String) {
        reqMonth = month
        refreshRecord()
    }

    override fun initOther() {
        super.initOther()
        // The observer and the search flag are set before the first refresh request is made.
        initObserver()
        viewModel.setIsSearch(isSearch)
        if (!isSearch) {
            refreshRecord()
        }
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            when (it) {
                is MineIncomeState.Loading -> {
                    // The progress dialog is a shared instance, and the ReqCreditRecords branch
                    // dismisses it.
                    ProgressDialog.getInstance().show(context)
                }
                is MineIncomeState.ReqCreditRecords -> {
                    ProgressDialog.getInstance().dismiss()
                    loadViewHelper.restore()
                    // Load-more stays on only while the page reports hasNext. resetNoMoreData
                    // clears a no-more-data footer left from an earlier month before the refresh
                    // is finished.
                    binding.mineCreditRecordRefresh.setEnableLoadMore(it.hasNext)
                    binding.mineCreditRecordRefresh.resetNoMoreData()
                    if (it.hasNext) {
                        binding.mineCreditRecordRefresh.finishRefresh()
                    } else {
                        binding.mineCreditRecordRefresh.finishRefreshWithNoMoreData()
                    }
                    // An empty result clears the old rows and shows the empty view.
                    if (it.records.isEmpty()) {
                        mAdapter.setList(it.records)
                        loadViewHelper.showEmpty()
                    } else {
                        mAdapter.setList(it.records)
                    }
                }
                is MineIncomeState.ReqCreditMoreRecords -> {
                    // Later pages are added to the existing rows. When hasNext is false, load-more
                    // is turned off and the footer switches to no-more-data.
                    loadViewHelper.restore()
                    binding.mineCreditRecordRefresh.setEnableLoadMore(it.hasNext)
                    mAdapter.addData(it.records)
                    if (it.hasNext) {
                        binding.mineCreditRecordRefresh.finishLoadMore()
                    } else {
                        binding.mineCreditRecordRefresh.finishLoadMoreWithNoMoreData()
                    }
                }
                is MineIncomeState.ReqCreditRecordsFailed -> {
                    loadViewHelper.restore()
                    it.errMsg.toastShort()
                    // isRefresh decides which spinner to stop. The retry error view appears only
                    // when no rows are loaded, so a failed load-more keeps the list already shown.
                    if (it.isRefresh) binding.mineCreditRecordRefresh.finishRefresh() else binding.mineCreditRecordRefresh.finishLoadMore()
                    if (mAdapter.data.isEmpty()) {
                        loadViewHelper.showNetWorkError(retry = { refreshRecord() })
                    }
                }
                is MineIncomeState.ReqWithdrawalsDetailSuccess -> {
                    // The reply goes into the dialog's arguments through AroHelper.withData, and
                    // the dialog reads it back with getExtraData.
                    MineIncomeDetailDialog().apply {
                        arguments = Bundle().apply {
                            AroHelper.withData(this, it.reply)
                        }
                    }.show(childFragmentManager)
                }
                is MineIncomeState.ReqWithdrawalsDetailFailure -> {
                    it.errMsg.toastShort()
                }
                else -> {
                }
            }
        }
    }

    companion object {
        /**
         * Stores isSearch as the status extra that the lazy isSearch property later reads.
         */
        fun newInstant(isSearch : Boolean = false) = MineCreditListFragment().apply {
            arguments =AroHelper.withStatus(bundleOf(),isSearch)
        }
    }
}
