/*
 * Shows one tab of guild member review entries in a pull-to-refresh list, with the tab kind taken
 * from the fragment arguments. Each load goes through the view model with a refresh flag, and the
 * result comes back as a view state in onStateChange, which either replaces or appends the adapter
 * data and then settles the refresh layout. A shared audit-result event removes handled entries
 * from the matching tab and reloads it once it is empty.
 */
package com.valtador.union.ui.fragment.review

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseVMFragment
import com.obnetra.gochat.lib.utils.extraType
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastLong
import com.valtador.union.databinding.FragmentReviewListBinding
import com.valtador.union.event.GuildEventHelper
import com.valtador.union.ui.adapter.GuildReviewAdapter
import com.valtador.union.viewmodels.GuildMemberReviewViewModel
import com.valtador.union.viewmodels.GuildMemberReviewViewState

class ReviewListFragment :
    BaseVMFragment<FragmentReviewListBinding, GuildMemberReviewViewModel, GuildMemberReviewViewState>() {

    private val viewModelHolder by viewModels<GuildMemberReviewViewModel>()
    private var loadViewHelper: LoadViewHelper? = null
    private var adapter: GuildReviewAdapter? = null

    /**
     * Tab kind, also passed to the adapter and to every review request; it stays 0 when the
     * "extraType" argument is missing or is not an Int.
     */
    private var type = 0

    companion object {
        fun newInstance(type: Int) = ReviewListFragment().apply {
            arguments = bundleOf("extraType" to type)
        }
    }

    override fun initUI() {
        type = arguments?.extraType as? Int ?: 0
        // The type must be read before this call, because the adapter is built with it.
        initRecyclerView()
        initObserve()
        // Only the type-0 tab loads when its UI is built; other tabs wait for
        // onFragmentChangeSelected.
        if (type == 0) {

            viewModels.getGuildMemberReview(true, type)
        }
    }

    override fun onFragmentChangeSelected() {
        // Selecting the tab always reloads from the first page, replacing what is shown.
        viewModels.getGuildMemberReview(true, type)
    }

    private fun initObserve() {
        // Drop an audited entry from this tab's list and reload when the list becomes empty
        GuildEventHelper.guildAuditResult.observe(this) {
            // The event pairs a tab kind with an entry that may be null; a null entry matches
            // nothing, so index stays -1 and only the empty check runs.
            if (type == it.first) {
                val index = adapter?.data?.indexOfFirst { data ->
                    it.second != null && data.id == it.second?.id
                } ?: -1
                if (index != -1) adapter?.removeAt(index)
                adapter?.data?.let { list ->
                    if (list.isEmpty()) {
                        viewModels.getGuildMemberReview(true, type)
                    }
                }
            }
        }


    }

    private fun initRecyclerView() {
        loadViewHelper = LoadViewHelper(binding.rv).also {
            it.setEmptyMessage(
                R.drawable.icon_empty_user,
                string(R.string.common_backpack_nothing)
            )
        }
        adapter = GuildReviewAdapter(type)

        binding.srlList.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener {
                viewModels.getGuildMemberReview(true, type)
            }
            // Passing false asks for the next page, which onStateChange then appends instead of
            // replacing.
            setOnLoadMoreListener { viewModels.getGuildMemberReview(false, type) }
        }
        binding.rv.adapter = adapter

    }

    override val viewModels: GuildMemberReviewViewModel get() = viewModelHolder

    override fun onStateChange(state: GuildMemberReviewViewState) {
        when (state) {
            is GuildMemberReviewViewState.GetMemberReviewFail -> {
                loadViewHelper?.restore()
                if (state.isRefresh) {
                    binding.srlList.finishRefresh(false)
                    // After a failed refresh the empty view appears only if no earlier data
                    // remains, while a failed load-more leaves the list untouched.
                    if (adapter?.data?.isEmpty() == true) {
                        loadViewHelper?.showEmpty()

                    }
                } else {
                    binding.srlList.finishLoadMore(false)

                }
                state.msg.toastLong()
            }
            is GuildMemberReviewViewState.GetMemberReviewSuss -> {
                loadViewHelper?.restore()
                if (state.isRefresh) {
                    adapter?.setList(state.data)
                    if (state.hasNext) {
                        binding.srlList.finishRefresh()
                        // Clears a no-more-data flag left by an earlier final page, so load-more
                        // works again after a refresh.
                        binding.srlList.setNoMoreData(false)
                    } else {
                        binding.srlList.finishRefreshWithNoMoreData()
                    }
                    if (state.data.isEmpty()) {
                        loadViewHelper?.showEmpty()

                    }
                } else {
                    adapter?.addData(state.data)
                    if (state.hasNext) {
                        binding.srlList.finishLoadMore()
                        binding.srlList.setNoMoreData(false)
                    } else {
                        binding.srlList.finishLoadMoreWithNoMoreData()

                    }
                }
            }
            else -> {}
        }
    }
}
