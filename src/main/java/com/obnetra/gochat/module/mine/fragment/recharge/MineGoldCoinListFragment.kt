/*
 * Shows a paged list of gold-coin recharge records for one month: the current month in normal
 * mode, or a month supplied through setSearchMonth in search mode. initUI wires the adapter and
 * the refresh layout, and initOther starts observing and, outside search mode, loads the first
 * page. Refresh and load-more requests go to MineChargeViewModel, keyed by reqMonth. Its viewState
 * then drives the list: first pages replace the rows, later pages append to them, and failures
 * show a toast. Row clicks and the empty view's link open a user's detail page or the coin bill
 * record screen.
 */
package com.obnetra.gochat.module.mine.fragment.recharge

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.extraStatus
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BillType
import com.obnetra.gochat.module.mine.databinding.FragmentMineChargeGoldCoinListBinding
import com.obnetra.gochat.module.mine.databinding.ViewRechargeEmptyBinding
import com.obnetra.gochat.module.mine.ui.adapter.RechargeRecordAdapter
import com.obnetra.gochat.module.mine.viewmodels.MineChargeViewModel
import com.obnetra.gochat.module.mine.viewmodels.MineRechargeState

class MineGoldCoinListFragment : BaseFragment<FragmentMineChargeGoldCoinListBinding>() {

    companion object {
        /**
         * 创建实例
         *
         * @param isSearch 是否是搜索进来的
         */
        fun newInstant(isSearch: Boolean = false): MineGoldCoinListFragment {
            val fragment = MineGoldCoinListFragment()
            val args = bundleOf()
            // The search flag travels through AroHelper.withStatus and is read back by isSearch
            // via extraStatus.
            fragment.arguments = AroHelper.withStatus(args, isSearch)
            return fragment
        }
    }

    private val viewModel by viewModels<MineChargeViewModel>()
    private val loadViewHelper by lazy { LoadViewHelper(binding.mineRvCoinRecord) }
    /**
     * Stays null until initUI sets the current month or setSearchMonth supplies one. While it is
     * null, refresh and load-more send no request, so a search instance stays empty until it is
     * given a month.
     */
    private var reqMonth: String? = null
    /**
     * Missing arguments, or any value other than a Boolean true, count as non-search.
     */
    private val isSearch by lazy { (arguments?.extraStatus as? Boolean) == true }
    /**
     * Built from server time rather than the device clock, and computed once per fragment
     * instance.
     */
    private val currentMonth by lazy { TimeUtils.millis2String(MTimeUtils.getServerMillis(), MTimeUtils.DATE_FORMATE_yyyyMM) }

    /**
     * A typeId of 2 opens the receiver's profile only when both the receiver and its id are
     * non-null, 3 opens the record query, and any other value is ignored.
     */
    private val mAdapter = RechargeRecordAdapter { record, typeId ->
        when (typeId) {
            2 -> record.receiver?.id?.let { goUserDetail(it) }
            3-> goRecordQuery()
        }
    }

    private fun getEmptyView(): View =
        ViewRechargeEmptyBinding.inflate(layoutInflater).apply {
            tvEmpty.text = if (isSearch) string(R.string.mine_recharge_recrod_search_empty) else string(R.string.mine_recharge_recrod_empty)
            tvFindMore.text = string(R.string.mine_recharge_recrod_coin_more)
            // Search mode hides the link to the record query and uses its own empty text.
            tvFindMore.visibleOrGone(!isSearch)
            tvFindMore.setOnDebouncedClickListener {
                goRecordQuery()
            }
        }.root

    private fun goUserDetail(userId: Long) {
        AroHelper.Mine.goPersonalDetail(userId)
    }

    private fun goRecordQuery() {
        // The coin bill type is passed in the bundle through AroHelper.withType.
        findNavController().safeNavigate(
            R.id.action_mineGoldCoinListFragment_to_mineBillRecordFragment,
            AroHelper.withType(bundleOf(), BillType.bt_coin.type)
        )
    }

    override fun initUI() {
        loadViewHelper.setEmptyView(getEmptyView())
        // In search mode pull-to-refresh is off, so the list reloads only through setSearchMonth.
        binding.mineCoinRecordRefresh.setEnableRefresh(!isSearch)
        if (!isSearch) reqMonth = currentMonth
        binding.mineRvCoinRecord.adapter = mAdapter
        binding.mineCoinRecordRefresh.run {
            setOnRefreshListener {
                refreshRecord()
            }
            setOnLoadMoreListener {
                reqMonth?.run { viewModel.loadMoreRecord(this) }
            }
        }
    }

    private fun refreshRecord() {
        reqMonth?.run { viewModel.refreshRecord(this) }
    }

    /**
     * Replaces the requested month and reloads the first page for it.
     */
    fun setSearchMonth(month: String) {
        reqMonth = month
        refreshRecord()
    }

    override fun initOther() {
        super.initOther()
        initObserver()
        viewModel.setIsSearch(isSearch)
        if (!isSearch) refreshRecord()
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            if (it is MineRechargeState.Loading)
                ProgressDialog.getInstance().show(context)
            else if (it is MineRechargeState.ReqCoinRecords) {
                ProgressDialog.getInstance().dismiss()
                loadViewHelper.restore()
                binding.mineCoinRecordRefresh.setEnableLoadMore(it.hasNext)
                // Clears any no-more-data footer left by an earlier month, so a new month can
                // paginate again.
                binding.mineCoinRecordRefresh.resetNoMoreData()
                if (it.hasNext) binding.mineCoinRecordRefresh.finishRefresh()
                else binding.mineCoinRecordRefresh.finishRefreshWithNoMoreData()
                // An empty first page clears the rows and shows the empty view.
                mAdapter.setList(it.records)
                if (it.records.isEmpty()) loadViewHelper.showEmpty()
            } else if (it is MineRechargeState.ReqCoinMoreRecords) {
                loadViewHelper.restore()
                binding.mineCoinRecordRefresh.setEnableLoadMore(it.hasNext)
                mAdapter.addData(it.records)
                // When hasNext is false, the footer switches to no-more-data and stops further
                // load-more calls.
                if (it.hasNext) binding.mineCoinRecordRefresh.finishLoadMore()
                else binding.mineCoinRecordRefresh.finishLoadMoreWithNoMoreData()
            } else if (it is MineRechargeState.ReqCoinRecordsFailed) {
                loadViewHelper.restore()
                it.errMsg.toastShort()
                // isRefresh decides whether the refresh header or the load-more footer is stopped.
                if (it.isRefresh) binding.mineCoinRecordRefresh.finishRefresh()
                else binding.mineCoinRecordRefresh.finishLoadMore()
                // Rows that are already loaded stay visible after a failure. The network error
                // view appears only when the adapter is empty, and its retry reloads the same
                // month.
                if (mAdapter.data.isEmpty()) loadViewHelper.showNetWorkError(retry = {
                    refreshRecord() }) }
        }
    }
}
