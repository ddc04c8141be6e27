/*
 * Searches guild members by text and shows the matches in a list under a header whose column
 * titles depend on whether the reference time falls in the current month. Each non-empty search
 * text goes to the view model together with that time. The observed view state then fills the
 * adapter and switches between the list and the empty view, or shows an error toast. Clearing the
 * text empties the list without sending a request. Member removals signalled through
 * GuildEventHelper drop the matching row from the adapter.
 */
package com.valtador.union.ui.fragment.member

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrInvisible
import com.obnetra.gochat.lib.common.widget.inputfilter.SpaceInputFilter
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.getExtraTime
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.valtador.union.bean.GuildFrom
import com.valtador.union.databinding.FragmentGuildMemberSearchBinding
import com.valtador.union.databinding.ViewHeaderMemberManagerBinding
import com.valtador.union.event.GuildEventHelper
import com.valtador.union.ui.UnionActivity
import com.valtador.union.ui.adapter.GuildMemberAdapter
import com.valtador.union.viewmodels.MemberManagerViewModel
import com.valtador.union.viewmodels.MemberManagerViewState

class GuildMemberSearchFragment : BaseFragment<FragmentGuildMemberSearchBinding>() {

    private val viewModel by viewModels<MemberManagerViewModel>()

    private val loadViewHelper: LoadViewHelper by lazy {
        LoadViewHelper(binding.rvSearch)
    }
    /**
     * Taken from the fragment arguments when the value there is a Long, otherwise from server
     * time. Being lazy, it is fixed at first read, so every search, the header and the adapter use
     * the same month.
     */
    private val currentTime: Long by lazy {
        (arguments?.getExtraTime() as? Long) ?: MTimeUtils.getServerMillis()
    }

    private val mAdapter: GuildMemberAdapter by lazy {
        // A row click opens the member detail screen, passing the clicked item and, under
        // extraTime, a Boolean for whether currentTime is in the current month.
        GuildMemberAdapter {
            UnionActivity.go(
                requireContext(), GuildFrom.MemberDetail.type,
                bundleOf(
                    "extraTime" to MTimeUtils.isCurrentMonth(currentTime),
                    "extraData" to it
                )
            )
        }
    }

    private val headerView by lazy { ViewHeaderMemberManagerBinding.inflate(layoutInflater) }

    override fun initUI() {
        loadViewHelper.setEmptyMessage(R.drawable.icon_empty_user, string(R.string.common_backpack_nothing))
        binding.csvSearch.setEditHint(string(com.valtador.union.R.string.guild_member_search_hint))
        binding.csvSearch.edit.apply {
            // Appends to the existing filters instead of replacing them, so filters the search
            // view already set stay active.
            filters = filters.plus(SpaceInputFilter())
        }
        setExcelTitle()
        binding.rvSearch.adapter = mAdapter
        mAdapter.setHeaderView(headerView.root)
        //是否处于本月
        mAdapter.setIsCurMonth(MTimeUtils.isCurrentMonth(currentTime))
        binding.csvSearch.setCancelSearchListener {
            requireActivity().finish()
        }
        binding.csvSearch.setEditSearchListener {
            // An empty text clears the results instead of searching, so no request is ever sent
            // with an empty query.
            if (it.isNotEmpty()) {
                startSearch(it)
            } else {
                clearSearch()
            }
        }
        binding.csvSearch.showSoftInput()
        // The list stays hidden until a search returns results.
        binding.rvSearch.invisible()
    }

    private fun startSearch(search: String) {
        viewModel.searchMember(search, currentTime)
    }

    private fun clearSearch() {
        mAdapter.setList(emptyList())
        loadViewHelper.restore()
        binding.rvSearch.invisible()
    }

    //设置列表标题
    private fun setExcelTitle() {
        // For the current month the header shows current income titles and tvName7. For any other
        // month it shows history titles and removes tvName7.
        if (MTimeUtils.isCurrentMonth(currentTime)) {
            headerView.tvName1.text = string(com.valtador.union.R.string.guild_member_anchor_income)
            headerView.tvName2.text = string(com.valtador.union.R.string.guild_member_agent_income)
            headerView.tvName7.visible()
        } else {
            headerView.tvName1.text = string(com.valtador.union.R.string.guild_member_history_anchor_income)
            headerView.tvName2.text = string(com.valtador.union.R.string.guild_member_history_agent_income)
            headerView.tvName7.gone()
        }
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            // Runs for every state, so the empty view from an earlier search does not stay visible
            // when new results or an error arrive.
            loadViewHelper.restore()
            when (it) {
                is MemberManagerViewState.ReqSearchMemberList -> {
                    mAdapter.setList(it.list)
                    // With zero results the empty view is shown and the list is made invisible.
                    // With one or more results, only the list is shown.
                    if (it.list.isEmpty()) loadViewHelper.showEmpty()
                    binding.rvSearch.visibleOrInvisible(it.list.isNotEmpty())

                    // 默认滑动到最右侧
                    if (LanguageHelper.isRtl()) {
                        // In right-to-left layouts this scrolls the horizontal container by the
                        // list width, so the side where the columns start is visible.
                        binding.hsvSearch.scrollTo(binding.rvSearch.width, 0)
                    }
                }
                is MemberManagerViewState.ReqSearchMemberListFailed -> {
                    it.errMsg.toastShort()
                }
                else -> {}
            }
        }

        GuildEventHelper.removeFromGuildSuccess().observe(this) {
            // Matches the first row whose user id equals the removed id. Rows with a null user
            // never match, and -1 means the member is not in the current results, so nothing is
            // removed.
            val removeIndex = mAdapter.data.indexOfFirst { member -> member.user?.id == it }
            if (removeIndex != -1) mAdapter.removeAt(removeIndex)
        }
    }

}
