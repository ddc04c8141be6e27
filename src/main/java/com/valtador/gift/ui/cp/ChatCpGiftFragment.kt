/*
 * Collects the panel's CP gift list while this fragment's lifecycle allows and redraws on each
 * emission. render either shows the empty view or splits the gifts into pages. It swaps in a new
 * page adapter only when those pages differ from the ones last shown, and rebinds the page dots
 * every time.
 */
package com.valtador.gift.ui.cp

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.common.extend.collectOnLifecycle
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.valtador.gift.databinding.FragmentGiftViewpagerBinding
import com.valtador.gift.ui.GiftPageDotsAdapter

/**
 * CP礼物列表：the CP gifts of the panel, eight to a page (two rows of four), with a dot per page.
 * Pages are numbered from 1. The selection lives in the panel's ChatCpGiftViewModel.
 */
class ChatCpGiftFragment : BaseFragment<FragmentGiftViewpagerBinding>() {

    companion object {
        private const val PAGE_SIZE = 8

        fun newInstance(): ChatCpGiftFragment {
            return ChatCpGiftFragment()
        }
    }

    /**
     * Scoped to the parent fragment, so this fragment must be hosted inside one;
     * requireParentFragment throws otherwise.
     */
    private val giftViewModel by viewModels<ChatCpGiftViewModel>({ requireParentFragment() })

    private var pages: List<List<GiftInfo>> = emptyList()

    override fun initUI() {
        // Registered once here rather than in render, so repeated renders do not stack callbacks
        // on the pager.
        binding.vpGiftList.registerOnPageChangeCallback(GiftPageDotsAdapter.pageCallback(binding.magicIndicator))
        collectOnLifecycle(giftViewModel.mGiftList) {
            render(it)
        }
    }

    private fun render(gifts: List<GiftInfo>) {
        if (gifts.isEmpty()) {
            binding.llNothing.visible()
            binding.vpGiftList.gone()
            binding.magicIndicator.gone()
            // Clearing pages makes the next non-empty list always build a fresh adapter.
            pages = emptyList()
            binding.vpGiftList.adapter = null
            return
        }
        binding.llNothing.gone()
        binding.vpGiftList.visible()
        // Example: 19 gifts chunk into pages of 8, 8 and 3, giving three pages and three dots.
        val newPages = gifts.chunked(PAGE_SIZE)
        if (newPages != pages) {
            pages = newPages
            binding.vpGiftList.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = newPages.size

                override fun createFragment(position: Int): Fragment {
                    // toMutableList hands each page its own copy of its slice.
                    return ChatCpGiftListFragment.newInstance(newPages[position].toMutableList(), position + 1)
                }
            }
        }
        GiftPageDotsAdapter.bind(binding.magicIndicator, binding.vpGiftList, newPages.size)
    }
}
