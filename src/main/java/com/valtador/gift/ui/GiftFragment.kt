package com.valtador.gift.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.valtador.gift.databinding.FragmentGiftViewpagerBinding
import com.valtador.gift.viewmodels.GiftViewModel
import com.valtador.gift.viewmodels.SelectGiftViewModel

/**
 * One tab of the gift panel: the gifts of one bag type, eight to a page (two rows of four), with
 * a dot per page. It owns the tab's selection, which its GiftListFragment pages share; the first
 * gift, or the target gift when the tab holds it, starts selected.
 */
class GiftFragment : BaseFragment<FragmentGiftViewpagerBinding>() {

    companion object {
        private const val KEY_BAG_TYPE = "bag_type"
        private const val KEY_TARGET_GIFT_ID = "target_gift_id"
        private const val KEY_POSITION = "position"
        private const val PAGE_SIZE = 8

        fun newInstance(bagType: Long, targetGiftId: Long, position: Int): GiftFragment {
            return GiftFragment().apply {
                arguments = bundleOf(
                    KEY_BAG_TYPE to bagType,
                    KEY_TARGET_GIFT_ID to targetGiftId,
                    KEY_POSITION to position
                )
            }
        }
    }

    /**
     * The panel's view model, shared with the panel that hosts this tab.
     */
    private val giftViewModel: GiftViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    /**
     * This tab's selection; the pages reach it through their parent fragment.
     */
    internal val selectGiftViewModel: SelectGiftViewModel by viewModels()

    private var bagType = 0L
    private var targetGiftId = 0L
    private var pages: List<List<GiftInfo>> = emptyList()

    override fun initUI() {
        val args = requireArguments()
        bagType = args.getLong(KEY_BAG_TYPE)
        targetGiftId = args.getLong(KEY_TARGET_GIFT_ID)
        selectGiftViewModel.myPosition.value = args.getInt(KEY_POSITION)
        binding.vpGiftList.registerOnPageChangeCallback(GiftPageDotsAdapter.pageCallback(binding.magicIndicator))
        giftViewModel.bagTabLiveData.observe(this) { tabs ->
            val gifts = tabs.firstOrNull { it.bagType.id == bagType }?.gifts.orEmpty()
            render(gifts)
        }
    }

    private fun render(gifts: List<GiftInfo>) {
        if (gifts.isEmpty()) {
            binding.llNothing.visible()
            binding.vpGiftList.gone()
            binding.magicIndicator.gone()
            pages = emptyList()
            binding.vpGiftList.adapter = null
            return
        }
        binding.llNothing.gone()
        binding.vpGiftList.visible()
        val newPages = gifts.chunked(PAGE_SIZE)
        // A new list (after a send used up a bag gift, say) rebuilds the pages.
        if (newPages != pages) {
            pages = newPages
            binding.vpGiftList.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = newPages.size

                override fun createFragment(position: Int): Fragment {
                    return GiftListFragment.newInstance(newPages[position], position)
                }
            }
        }
        // The selection is kept while its gift is still listed; otherwise the target gift is
        // chosen once, then the first gift.
        val selected = selectGiftViewModel.selectGiftLiveData.value
        val keep = selected != null && gifts.any { it.id == selected.id }
        if (!keep) {
            val target = gifts.firstOrNull { targetGiftId != 0L && it.id == targetGiftId }
            targetGiftId = 0L
            selectGiftViewModel.selectGiftLiveData.value = target ?: gifts.first()
        }
        val current = selectGiftViewModel.selectGiftLiveData.value
        val page = gifts.indexOfFirst { it.id == current?.id }.coerceAtLeast(0) / PAGE_SIZE
        binding.vpGiftList.setCurrentItem(page, false)
        GiftPageDotsAdapter.bind(binding.magicIndicator, binding.vpGiftList, newPages.size)
    }
}
