/*
 * Shows either a family's join applications or its exit records in one pull-to-refresh
 * RecyclerView, chosen by a type argument. initUI reads the type and family id from the arguments
 * and sets up the adapter. For join lists it also wires the select-all checkbox and the accept and
 * refuse buttons. Refresh and load-more both go through requestData to FamilyManagerViewModel, and
 * results come back on viewModel.state. The observer in initObserver fills the adapter, switches
 * load-more on or off, shows empty or network-error views, and after a handled batch trims rows
 * and posts badge and accept events through FamilyEventHelper. The view model's
 * applyRecordCanSelectCount is shared state: the checkbox reads as all-selected only when the
 * checked count equals it, and it is lowered here after each handled batch.
 */
package com.valtador.hlah.module.family.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.lib.api.arouter.bean.FamilyRecord
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.valtador.hlah.module.family.R
import com.valtador.hlah.module.family.databinding.FragmentFamilyApplyListBinding
import com.valtador.hlah.module.family.event.FamilyApplyBadgeUpdateParams
import com.valtador.hlah.module.family.event.FamilyApplyHandleParams
import com.valtador.hlah.module.family.event.FamilyEventHelper
import com.valtador.hlah.module.family.ui.adapter.FamilyApplyListAdapter
import com.valtador.hlah.module.family.utils.FamilyUtils
import com.valtador.hlah.module.family.viewmodels.FamilyManagerViewModel
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.tool.R as ToolR

/**
 * @Description: 家族申请记录列表（加入申请、退出记录）
 */
class FamilyApplyListFragment : BaseFragment<FragmentFamilyApplyListBinding>() {

    companion object {
        /**
         * Type values stored in the arguments. Every branch in this fragment compares against
         * these two constants, so any other value matches neither.
         */
        const val APPLY_TYPE_JOIN = 1
        const val APPLY_TYPE_EXIT = 2
        private const val PARAMS_APPLY_TYPE = "apply_type"
        private const val PARAMS_FAMILY_ID = "apply_family_id"
        /**
         * Puts the type and family id in the arguments for initUI to read. Without arguments,
         * initUI skips that whole block, so no adapter is attached and applyType keeps its join
         * default.
         */
        fun newInstance(type: Int, familyId: Long): FamilyApplyListFragment {
            val args = Bundle()
            args.putInt(PARAMS_APPLY_TYPE, type)
            args.putLong(PARAMS_FAMILY_ID, familyId)
            val fragment = FamilyApplyListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds the join default until initUI overwrites it from the arguments.
     */
    private var applyType: Int = APPLY_TYPE_JOIN

    private var familyId: Long = 0
    private var applyRecordAdapter: FamilyApplyListAdapter? = null
    private var isOneByOneSelect: Boolean = false
    private var leaderId: Long = 0

    /**
     * Scoped to this fragment by viewModels(), so each list instance has its own view model, state
     * and selectable count.
     */
    private val viewModel: FamilyManagerViewModel by viewModels()

    override fun initUI() {
        arguments?.apply {
            applyType = getInt(PARAMS_APPLY_TYPE)
            familyId = getLong(PARAMS_FAMILY_ID)
            binding.rvList.apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(
                    CommonItemDecoration(
                        SizeUtils.dp2px(0f),
                        SizeUtils.dp2px(0f),
                        SizeUtils.dp2px(0f)
                    )
                )
            }
            // The boolean tells the adapter whether this is the join list. Both types attach the
            // same adapter, but only the join list gets a selection listener.
            applyRecordAdapter = FamilyApplyListAdapter(applyType == APPLY_TYPE_JOIN)
            when (applyType) {
                APPLY_TYPE_EXIT -> {
                    binding.rvList.adapter = applyRecordAdapter
                }

                APPLY_TYPE_JOIN -> {
                    binding.rvList.adapter = applyRecordAdapter
                    // Called with the adapter's current checked records whenever a single row is
                    // toggled. For example, with applyRecordCanSelectCount at 3, three checked
                    // rows show the checked icon, while two show the unchecked one.
                    applyRecordAdapter?.setOnSelectedListener(object :
                        FamilyApplyListAdapter.OnSelectedListener {
                        override fun selected(checkList: ArrayList<FamilyRecord>) {
                            isOneByOneSelect = true
                            if (checkList.size == viewModel.applyRecordCanSelectCount.toInt()) {
                                binding.ivCheck.background =
                                    requireContext().getDrawable(R.drawable.icon_family_record_check)
                            } else {
                                binding.ivCheck.background =
                                    requireContext().getDrawable(R.drawable.icon_family_record_uncheck)
                            }
                        }
                    })
                }
            }
        }
        // Observers are registered before autoRefresh starts the first request through the refresh
        // listener, which calls requestData(true).
        initObserver()
        binding.refresh.setOnRefreshListener { requestData(true) }
        binding.refresh.setOnLoadMoreListener { requestData(false) }
        binding.refresh.autoRefresh()
        if (applyType == APPLY_TYPE_JOIN) {
            // Toggles between all and none. If the checked count already equals
            // applyRecordCanSelectCount, it unchecks every row; otherwise it checks every row.
            // When the count is 0 the toast shows and the click goes on: an empty check list has
            // size 0, which equals 0, so the uncheck branch runs.
            binding.rlAllSelect.setOnDebouncedClickListener {
                if (viewModel.applyRecordCanSelectCount == 0L) {
                    R.string.family_apply_edit_has_no_select.toastShort()
                }
                val checkList = applyRecordAdapter?.checkList
                if (checkList?.size == viewModel.applyRecordCanSelectCount.toInt()) {
                    applyRecordAdapter?.clearCheckList()
                    var hasChange = false
                    // The isCheck flags on the records are changed directly, and the adapter is
                    // redrawn only if at least one flag actually flipped.
                    applyRecordAdapter?.data?.forEach {
                        if (it.isCheck == true) {
                            it.isCheck = false
                            hasChange = true
                        }
                    }
                    if (hasChange) {
                        applyRecordAdapter?.notifyDataSetChanged()
                    }
                    applyRecordAdapter?.clearCheckList()
                    binding.ivCheck.background =
                        requireContext().getDrawable(R.drawable.icon_family_record_uncheck)
                } else {
                    isOneByOneSelect = false
                    var hasChange = false
                    // Flags are set first, then addAllCheck fills the adapter's check list, and
                    // finally the icon is switched to checked.
                    applyRecordAdapter?.data?.forEach {
                        if (it.isCheck == false) {
                            it.isCheck = true
                            hasChange = true
                        }
                    }
                    if (hasChange) {
                        applyRecordAdapter?.notifyDataSetChanged()
                    }
                    applyRecordAdapter?.addAllCheck()
                    binding.ivCheck.background =
                        requireContext().getDrawable(R.drawable.icon_family_record_check)
                }
            }

            // Sends the user ids of all checked records with status 2. An empty selection only
            // shows a toast.
            binding.tvRefuse.setOnDebouncedClickListener {
                val tempList = applyRecordAdapter?.checkList
                if (tempList?.isEmpty() == true) {
                    R.string.family_record_no_select.string().toast()
                } else {
                    val ids = arrayListOf<Long>()
                    tempList?.forEach {
                        ids.add(it.user.id)
                    }
                    // 2: refuse
                    viewModel.handleApplyRecord(
                        familyId,
                        ids,
                        2
                    )
                }
            }

            // Same as refuse, but sends status 1, which marks the applications as accepted.
            binding.tvAccept.setOnDebouncedClickListener {
                val tempList = applyRecordAdapter?.checkList
                if (tempList?.isEmpty() == true) {
                    R.string.family_record_no_select.string().toast()
                } else {
                    val ids = arrayListOf<Long>()
                    tempList?.forEach {
                        ids.add(it.user.id)
                    }
                    // 1: accept
                    viewModel.handleApplyRecord(
                        familyId,
                        ids,
                        1
                    )
                }
            }
        } else {
            binding.llBottom.gone()
        }
    }

    /**
     * isRefresh is true for a pull or the first load and false for load-more. Join lists pass it
     * along too, though their success handling does not page.
     */
    private fun requestData(isRefresh: Boolean) {
        when (applyType) {
            APPLY_TYPE_EXIT -> {
                viewModel.getExitRecord(familyId, isRefresh)
            }
            APPLY_TYPE_JOIN -> {
                viewModel.getApplyRecord(familyId, isRefresh)
            }
        }
    }

    private fun initObserver() {
        if (applyType == APPLY_TYPE_JOIN) {
            // A handle request posted from elsewhere accepts one applicant by user id, using
            // status 1 and the same path as the accept button.
            FamilyEventHelper.handleFamilyApply().observe(this) {
                val params = it as FamilyApplyHandleParams
                val list = arrayListOf<Long>()
                list.add(params.data.user.id)
                viewModel.handleApplyRecord(familyId, list, 1)
            }
        }

        // Every result comes through this one LiveData, so join and exit states are all handled
        // here, whichever list this fragment shows.
        viewModel.state.observe(this) {
            when (it) {
                is FamilyManagerViewModel.FamilyRecordListState.GetApplyRecordListSuccess -> {
                    // The join list is treated as a single page: each success ends the refresh and
                    // turns load-more off, whether it came from a refresh or not.
                    binding.refresh.finishRefresh()
                    binding.refresh.setEnableLoadMore(false)
                    if (it.data.isEmpty()) {
                        // Rows and checks of an earlier load go, so the empty view shows.
                        applyRecordAdapter?.clearCheckList()
                        applyRecordAdapter?.setList(it.data)
                        applyRecordAdapter?.setEmptyView(getEmptyDataView())
                        binding.refresh.setEnableLoadMore(false)
                    } else {
                        // A fresh non-empty page drops earlier checks, resets the checkbox to
                        // unchecked and shows the bottom action bar before replacing the rows.
                        applyRecordAdapter?.clearCheckList()
                        binding.llBottom.visible()
                        binding.ivCheck.background =
                            requireContext().getDrawable(R.drawable.icon_family_record_uncheck)
                        applyRecordAdapter?.setList(it.data)
                        binding.refresh.setEnableLoadMore(false)
                    }
                    // The badge gets the view model's selectable count after each load.
                    if (applyType == APPLY_TYPE_JOIN) {
                        FamilyEventHelper.updateFamilyApplyBadage().postValue(
                            FamilyApplyBadgeUpdateParams(viewModel.applyRecordCanSelectCount)
                        )
                    }
                }

                is FamilyManagerViewModel.FamilyRecordListState.GetApplyRecordListError -> {
                    binding.refresh.finishRefresh()
                    // The network-error view is set only when the adapter holds no rows, so a
                    // failed refresh keeps the rows that are already shown.
                    if (applyRecordAdapter?.data?.isEmpty() == true) {
                        applyRecordAdapter?.setEmptyView(getNetworkEmptyView())
                        binding.refresh.setEnableLoadMore(false)
                    }
                    // When showFamilyDissolveDialog returns true, the message toast is skipped;
                    // otherwise the error message is shown as a toast.
                    if (FamilyUtils.showFamilyDissolveDialog(
                            requireContext(), familyId, it.code
                        )
                    ) {
                    } else {
                        it.msg.toast()
                    }
                }
                is FamilyManagerViewModel.FamilyRecordListState.GetExitListSuccess -> {
                    // Exit records are paged, so isRefresh picks which indicator to stop.
                    if (it.isRefresh) {
                        binding.refresh.finishRefresh()
                    } else {
                        binding.refresh.finishLoadMore()
                    }
                    // An empty refresh shows the empty view. An empty load-more page only marks no
                    // more data, and only when hasNext is false.
                    if (it.data.isEmpty()) {
                        if (it.isRefresh) {
                            applyRecordAdapter?.setEmptyView(getEmptyDataView())
                            binding.refresh.setEnableLoadMore(false)
                        } else {
                            if (!it.hasNext) {
                                binding.refresh.finishLoadMoreWithNoMoreData()
                            }
                        }
                    } else {
                        // A load-more appends the page, while a refresh replaces the list. hasNext
                        // then either ends paging or keeps load-more on.
                        if (!it.isRefresh) {
                            applyRecordAdapter?.addData(it.data)
                        } else {
                            applyRecordAdapter?.setList(it.data)
                        }
                        if (!it.hasNext) {
                            binding.refresh.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refresh.setEnableLoadMore(true)
                        }
                    }
                }

                is FamilyManagerViewModel.FamilyRecordListState.GetExitRecordListError -> {
                    if (it.isRefresh) {
                        binding.refresh.finishRefresh()
                    } else {
                        binding.refresh.finishLoadMore()
                    }
                    // As with the join list, the error view appears only when no rows are shown.
                    if (applyRecordAdapter?.data.isNullOrEmpty()) {
                        applyRecordAdapter?.setEmptyView(getNetworkEmptyView())
                    }
                    if (FamilyUtils.showFamilyDissolveDialog(
                            requireContext(), familyId, it.code
                        )
                    ) {
                    } else {
                        it.msg.toast()
                    }
                }
                is FamilyManagerViewModel.FamilyRecordListState.ApplyHandleSuccess -> {
                    // Handled results only matter to the join list.
                    if (applyType != APPLY_TYPE_JOIN) {
                        return@observe
                    }
                    val tempList = applyRecordAdapter?.data
                    // The count drops even when the adapter has no data. For example, a count of 5
                    // with 2 handled ids becomes 3, and both select-all and the badge use that new
                    // value.
                    viewModel.applyRecordCanSelectCount = viewModel.applyRecordCanSelectCount - it.ids.size
                    if (tempList == null) {
                        return@observe
                    }
                    // Drops every row whose user id was handled. If rows remain, setList is given
                    // the list held in tempList, and the empty view is used otherwise.
                    applyRecordAdapter?.data?.removeAll { record -> it.ids.contains(record.user.id) }
                    if (applyRecordAdapter?.data.isNullOrEmpty()) {
                        applyRecordAdapter?.setEmptyView(getEmptyDataView())
                    } else {
                        applyRecordAdapter?.setList(tempList)
                    }
                    applyRecordAdapter?.notifyDataSetChanged()
                    // The icon is reset to unchecked only if the adapter's check list is now
                    // empty.
                    if (applyRecordAdapter?.checkList?.isEmpty() == true) {
                        binding.ivCheck.background = requireContext().getDrawable(R.drawable.icon_family_record_uncheck)
                    }
                    // 2: refused, 1: accepted
                    if (it.handleStatus == 2) {
                        R.string.family_apply_has_refuse.string().toastShort()
                    } else if (it.handleStatus == 1) {
                        R.string.family_apply_has_accept.string().toastShort()
                        // Only accepts also post familyApplyAccept with the family id carried by
                        // the result.
                        FamilyEventHelper.familyApplyAccept().postValue(it.familyId)
                    }
                    // The badge gets the lowered count, whatever the status.
                    FamilyEventHelper.updateFamilyApplyBadage().postValue(
                        FamilyApplyBadgeUpdateParams(viewModel.applyRecordCanSelectCount)
                    )
                }
                is FamilyManagerViewModel.FamilyRecordListState.ApplyHandleError -> {
                    // Same dissolve check as the load errors: the toast appears only when the
                    // helper returns false.
                    if (FamilyUtils.showFamilyDissolveDialog(
                            requireContext(),
                            familyId,
                            it.code
                        )
                    ) {
                    } else {
                        it.msg.toast()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Inflates the common empty layout with rvList as parent but not attached, so it gets matching
     * layout params. It then applies a transparent background, the family empty icon and text
     * chosen by list type.
     */
    private fun getEmptyDataView(): View {
        val emptyView =
            layoutInflater.inflate(CommonR.layout.view_empty, binding.rvList, false)
        val imageView = emptyView.findViewById<ImageView>(CommonR.id.ivEmpty)
        imageView.setImageResource(R.drawable.icon_family_memeber_empty)
        val clRoot = emptyView.findViewById<View>(CommonR.id.cl_root)
        clRoot.setBackgroundColor(ToolR.color.transparent.color())
        when (applyType) {
            APPLY_TYPE_JOIN -> {
                emptyView.findViewById<TextView>(CommonR.id.tvEmpty)
                    .text = R.string.family_apply_record_empty.string()
            }
            APPLY_TYPE_EXIT -> {
                emptyView.findViewById<TextView>(CommonR.id.tvEmpty)
                    .text = R.string.family_exit_record_empty.string()
            }
        }
        return emptyView
    }

    private fun getNetworkEmptyView(): View {
        val emptyView =
            layoutInflater.inflate(CommonR.layout.view_network_error, binding.rvList, false)
        // The retry button runs a full refresh request for the current list type.
        emptyView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            requestData(true)
        }
        return emptyView
    }


}
