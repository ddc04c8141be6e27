/*
 * Shows a paged list of guild members for one chosen month and lets the user pick the month,
 * search, open a member's details or export the month's data. The month is held in currentTime,
 * which starts at the server's current time and is replaced only by the date picker. Every list
 * request, export and navigation reads currentTime. Pull-to-refresh, load-more and tab selection
 * ask the view model for data, and the observed view state then fills the adapter and closes the
 * refresh layout's loading state. A separate event stream removes a member's row when that member
 * leaves the guild.
 */
package com.valtador.union.ui.fragment.home

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.picker.datapicker.DatePickerFragment
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.valtador.union.bean.GuildFrom
import com.valtador.union.databinding.FragmentMemberManagerBinding
import com.valtador.union.databinding.ViewHeaderMemberManagerBinding
import com.valtador.union.event.GuildEventHelper
import com.valtador.union.ui.UnionActivity
import com.valtador.union.ui.adapter.GuildMemberAdapter
import com.valtador.union.utils.GuildExportUtil
import com.valtador.union.viewmodels.MemberManagerViewModel
import com.valtador.union.viewmodels.MemberManagerViewState

class MemberManagerFragment : BaseFragment<FragmentMemberManagerBinding>() {

    /**
     * Milliseconds inside the selected month, passed to every member request, the export, the
     * search screen and the detail screen.
     */
    private var currentTime = MTimeUtils.getServerMillis()

    private val mPermission by lazy { PermissionLauncher() }

    private val viewModel by viewModels<MemberManagerViewModel>()
    private val loadViewHelper by lazy { LoadViewHelper(binding.refresh) }
    private val headerView by lazy { ViewHeaderMemberManagerBinding.inflate(layoutInflater) }
    /**
     * A row click opens member details with the clicked item and a flag telling whether
     * currentTime falls in the current month.
     */
    private val mAdapter by lazy {
        GuildMemberAdapter {
            UnionActivity.go(
                requireContext(), GuildFrom.MemberDetail.type
                , bundleOf(
                    "extraTime" to MTimeUtils.isCurrentMonth(currentTime),
                    "extraData" to it
                )
            )
        }
    }

    override fun initUI() {
        // exportExcel hands this launcher to GuildExportUtil, so it is registered during UI setup.
        mPermission.registerPermission(this)
        mAdapter.setHeaderView(headerView.root)
        binding.rvShipping.adapter = mAdapter
        // Sets the export button state and the header titles for the starting month before any
        // date has been picked.
        setExcelTitle()
        binding.tvExport.setOnDebouncedClickListener {
            exportExcel()
        }
        binding.tvSelectDate.setOnDebouncedClickListener {
            showDateTimeDialog()
        }
        binding.ivSearch.setOnDebouncedClickListener {
            UnionActivity.go(
                requireContext(),
                GuildFrom.MemberSearch.type,
                bundleOf("extraTime" to currentTime)
            )
        }

        loadViewHelper.setEmptyMessage(
            R.drawable.icon_common_empty_gray,
            R.string.common_backpack_nothing.string()
        )
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshMemberList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more sends the same currentTime so that each new page belongs to the month
                // already shown.
                viewModel.loadMoreMember(currentTime)
            }
        })
    }

    private fun exportExcel() {
        GuildExportUtil.exportMemberInfos(this, currentTime, mPermission)
    }

    private fun showDateTimeDialog() {
        // y is parsed from the text before the first "-" and m from the text after the last one;
        // toInt throws if either part is not a number.
        val yearMonthStr = TimeUtils.millis2String(currentTime, MTimeUtils.DATE_FORMATE_yyyyMM)
        val list = yearMonthStr.split("-")
        if (list.isEmpty()) {
            return
        }
        val y: Int = list.first().toInt()
        val m: Int = list.last().toInt()
        // The current server year becomes the picker's upper year bound, passed in as sy.
        val year: Int =
            TimeUtils.millis2String(MTimeUtils.getServerMillis(), MTimeUtils.DATE_FORMATE_yyyy).toInt()
        showTimePickedDialog(y, m, year)
    }

    private fun showTimePickedDialog(y: Int, m: Int, sy: Int) {
        val dialog = DatePickerFragment()
        val minTime = UserInfoUtils.getInstance().guildCreateTime;
        // The earliest selectable year comes from the guild's create time when one is set,
        // otherwise from a fixed fallback year.
        val minYear = if (minTime > 0L) {
            TimeUtils.millis2String(minTime, MTimeUtils.DATE_FORMATE_yyyy).toInt()
        } else {
            2020
        }
        // The first selectable month is taken from minTime, or January without it.
        val startMonth: Int = if (minTime > 0L) {
            TimeUtils.millis2String(minTime, MTimeUtils.DATE_FORMATE_M).toInt()
        } else {
            1
        }
        dialog.setYear(minYear, sy)
        dialog.setStartMonth(startMonth)
        dialog.setRed(true)
        dialog.setTitle(com.valtador.union.R.string.guild_member_select_date.string())
        dialog.setConfirm(R.string.tv_confirm.string())
        // Preselects day 1 of the month already shown, so reopening the picker starts from the
        // current selection.
        dialog.setSelectedDate(y,m,1)
        dialog.setOnDateChooseListener { date ->
            currentTime = date
            val yearMonthStr =
                TimeUtils.millis2String(date, MTimeUtils.DATE_FORMATE_yyyy_MM)
            binding.tvSelectDate.text = yearMonthStr
            refreshMemberList()
            setExcelTitle()
        }
        dialog.show(requireActivity().supportFragmentManager, "DatePickerFragment")
    }

    private fun refreshMemberList() {
        viewModel.refreshMemberList(currentTime)
    }

    private fun setExcelTitle() {
        // For the current month, export is disabled, the seventh header column is shown and the
        // plain income titles are used. Past months enable export, hide that column and use the
        // history titles.
        val isCurrentMonth = MTimeUtils.isCurrentMonth(currentTime)
        binding.tvExport.isEnabled = !isCurrentMonth;
        headerView.tvName7.visibleOrGone(isCurrentMonth)

        if (isCurrentMonth) {
            headerView.tvName1.text = com.valtador.union.R.string.guild_member_anchor_income.string()
            headerView.tvName2.text = com.valtador.union.R.string.guild_member_agent_income.string()
        } else {
            headerView.tvName1.text = com.valtador.union.R.string.guild_member_history_anchor_income.string()
            headerView.tvName2.text = com.valtador.union.R.string.guild_member_history_agent_income.string()
        }
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    override fun onFragmentChangeSelected() {
        // Each time this fragment becomes the selected one, the list is reloaded for currentTime.
        refreshMemberList()
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            // Clears any empty or error overlay before the new state is applied.
            loadViewHelper.restore()
            when (it) {
                is MemberManagerViewState.ReqMemberList -> {
                    mAdapter.setIsCurMonth(MTimeUtils.isCurrentMonth(currentTime))
                    mAdapter.setList(it.list)
                    binding.refresh.setEnableLoadMore(it.hasNext)
                    // A refresh replaces the whole list, so an earlier no-more-data flag is
                    // cleared. If hasNext is false, it is set again when the refresh finishes.
                    binding.refresh.resetNoMoreData()
                    if (it.hasNext) {
                        binding.refresh.finishRefresh()
                    } else {
                        binding.refresh.finishRefreshWithNoMoreData()
                    }
                    // An empty first page shows the empty view over the list.
                    if (it.list.isEmpty()) {
                        loadViewHelper.showEmpty()
                    }
                }
                is MemberManagerViewState.ReqMemberMoreList -> {
                    // Adds the next page after the rows already shown.
                    mAdapter.addData(it.list)
                    binding.refresh.setEnableLoadMore(it.hasNext)
                    if (it.hasNext) {
                        binding.refresh.finishLoadMore()
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }

                is MemberManagerViewState.ReqMemberListFailed -> {
                    it.errMsg.toastShort()
                    // isRefresh chooses which indicator fails. Only a failed refresh shows the
                    // network error view, whose retry reloads the month.
                    if (it.isRefresh) {
                        binding.refresh.finishRefresh(false)
                    } else {
                        binding.refresh.finishLoadMore(false)
                    }
                    if (it.isRefresh) {
                        loadViewHelper.showNetWorkError({
                            refreshMemberList()
                        }, true)
                    }
                }

                else -> {}
            }
        }

        GuildEventHelper.removeFromGuildSuccess().observe(this) { userId ->
            val index = mAdapter.data.indexOfFirst { it.user?.id == userId }
            if (index != -1) {
                mAdapter.removeAt(index)
            }
        }
    }
}
