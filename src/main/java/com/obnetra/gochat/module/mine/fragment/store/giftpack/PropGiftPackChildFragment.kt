/*
 * Shows up to six gift-pack rewards in a grid of at most three columns, and opens a prize preview
 * dialog when a reward of a previewable type is tapped. The factory trims the list and stores it
 * in the arguments. The lazy rewards property reads it back, and initUI rebuilds the grid from it.
 */
package com.obnetra.gochat.module.mine.fragment.store.giftpack

import android.content.Context
import android.os.Bundle
import android.widget.GridLayout
import androidx.core.os.bundleOf
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.extraData
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.mine.bean.BeanGiftPackRewards
import com.obnetra.gochat.module.mine.databinding.FragmentGiftPackChildBinding
import com.obnetra.gochat.module.mine.databinding.ItemGiftPackBinding

class PropGiftPackChildFragment : BaseFragment<FragmentGiftPackChildBinding>() {
    companion object {
        private const val GIFT_PACK_REWARD_COUNT = 6
        fun newInstant(rewards: List<BeanGiftPackRewards>): PropGiftPackChildFragment {
            val fragment = PropGiftPackChildFragment()
            // take caps the list at six, so the grid never exceeds 2 rows of 3.
            val bundle: Bundle = AroHelper.withData(bundleOf(), rewards.take(GIFT_PACK_REWARD_COUNT))
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initUI() {
        loadGiftPackList()
    }

    /**
     * Falls back to an empty list when the arguments are missing or hold no list, so the grid is
     * left empty.
     */
    private val rewards: List<BeanGiftPackRewards> by lazy { arguments?.extraData as? List<BeanGiftPackRewards> ?: emptyList() }

    private fun loadGiftPackList() {
        // Clears earlier children so a repeat call does not duplicate items.
        binding.glGiftPack.removeAllViews()
        if (rewards.isNullOrEmpty()) return
        binding.glGiftPack.rowCount = getRows(rewards.size)
        binding.glGiftPack.columnCount = getColumns(rewards.size)
        // Divides a fixed scaled width evenly among the columns, so with 2 rewards each cell gets
        // half of it.
        val width = (336.ppx - 60.ppx) / getColumns(rewards.size)
        rewards.forEach {
            val childView = ItemGiftPackBinding.inflate(layoutInflater)
            binding.glGiftPack.addView(childView.root)
            // The params are GridLayout params only after addView, which is why the width is set
            // after adding the view.
            val layoutParams = childView.root.layoutParams as GridLayout.LayoutParams
            layoutParams.width = width
            childView.gpivGiftPack.setData(it)
            childView.root.setOnDebouncedClickListener { clickGiftPackItem(it) }
        }
    }

    private fun getRows(size: Int): Int {
        // Rounds size / 3 up: 4 rewards give (4 + 2) / 3 = 2 rows, and 3 give 1 row.
        return (size + 2) / 3
    }

    private fun clickGiftPackItem(reward: BeanGiftPackRewards) {
        // Maps the reward type to a preview type; 0 means the reward has no preview
        val previewType = when (reward.type) {
            3 -> 2
            9 -> 9
            5 -> 1
            6 -> 3
            else -> 0
        }
        // Only the four mapped types open a preview, with the reward's objectId as the item id.
        if (previewType > 0) {
            previewProp(requireContext(), previewType, reward.objectId)
        }
    }

    private fun previewProp(
        context: Context,
        type: Int,
        itemId: Long
    ) {
        ProHelper.prop.showPrizePreviewDialog(context, type, itemId)
    }

    private fun getColumns(size: Int): Int {
        // With 1 to 3 rewards there is one column per reward, and with 4 to 6 there are 3 columns.
        return if (size > 3) {
            3
        } else {
            size
        }
    }
}
