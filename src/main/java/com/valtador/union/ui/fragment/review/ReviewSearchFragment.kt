/*
 * Lets the user search one list of guild member review entries, picked by an integer type taken
 * from the fragment arguments. Non-empty search text asks the view model for entries of that type,
 * and onStateChange fills the adapter or shows the empty view from the result. initUI sets up the
 * type, adapter and loadViewHelper that the search, observer and state handlers share, and it
 * wires the observer last.
 */
package com.valtador.union.ui.fragment.review

import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.common.widget.inputfilter.SpaceInputFilter
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseVMFragment
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.lib.utils.string
import com.valtador.union.R
import com.valtador.union.databinding.FragmentGuildReviewSearchBinding
import com.valtador.union.event.GuildEventHelper
import com.valtador.union.ui.adapter.GuildReviewAdapter
import com.valtador.union.viewmodels.GuildMemberReviewViewModel
import com.valtador.union.viewmodels.GuildMemberReviewViewState

class ReviewSearchFragment : BaseVMFragment<FragmentGuildReviewSearchBinding, GuildMemberReviewViewModel,GuildMemberReviewViewState>() {

    private val reviewViewModel: GuildMemberReviewViewModel by viewModels()

    override val viewModels: GuildMemberReviewViewModel get() = reviewViewModel

    private var type = 0
    private var loadViewHelper:LoadViewHelper? = null
    private var adapter : GuildReviewAdapter? = null

    override fun initUI() {
        // Falls back to 0 when the argument is missing or is not an Int.
        type = arguments?.getExtraType() as? Int ?: 0
        binding.csvSearch.setEditHint(string(R.string.guild_member_search_hint))
        // Appends SpaceInputFilter to the field's existing filters instead of replacing them.
        binding.csvSearch.edit.filters = binding.csvSearch.edit.filters+ SpaceInputFilter()

        binding.csvSearch.setCancelSearchListener {
            requireActivity().finish()
        }
        binding.csvSearch.setEditSearchListener {
            // Any non-empty text starts a search, and empty text clears the results.
            if (it.length>0) {
                startSearch(it)
            } else {
                clearSearch()
            }
        }
        binding.csvSearch.showSoftInput()

        loadViewHelper = LoadViewHelper(binding.rvSearch).apply {
            setEmptyMessage(com.obnetra.gochat.lib.common.R.drawable.icon_empty_user, string(com.obnetra.gochat.lib.common.R.string.common_backpack_nothing))
        }

        adapter = GuildReviewAdapter(type)
        binding.rvSearch.adapter = adapter


        // Runs after the adapter and loadViewHelper are built, so audit events find them set.
        initObserve()
    }

    private fun startSearch(search:String) {
        viewModels.getGuildMemberReview(true,type,search)
    }
    private fun clearSearch() {
        adapter?.data?.clear()
        loadViewHelper?.showEmpty()
    }

    private fun initObserve() {
        // Drop the audited entry from the results when it belongs to this list's type
        GuildEventHelper.guildAuditResult.observe(this) {
            // it.first is matched against this list's type, and matching items are removed by
            // comparing it.second's id with each item's id.
            if (type == it.first) {
                adapter?.data?.removeAll { item-> it.second?.id == item.id}
                adapter?.notifyDataSetChanged()
                if (adapter?.data?.isEmpty() == true) {
                    loadViewHelper?.showEmpty()
                }
            }
        }
    }

    override fun onStateChange(state: GuildMemberReviewViewState) {
        if (state is GuildMemberReviewViewState.GetMemberReviewFail) {
            // A failed fetch shows the empty view, the same one shown for an empty result.
            loadViewHelper?.restore()
            loadViewHelper?.showEmpty()
        } else if (state is GuildMemberReviewViewState.GetMemberReviewSuss) {
            loadViewHelper?.restore()
            // setList replaces the previous results with the new data.
            adapter?.setList(state.data)
            if (state.data.isEmpty()) {
                loadViewHelper?.showEmpty()
            }
        }
    }
}
