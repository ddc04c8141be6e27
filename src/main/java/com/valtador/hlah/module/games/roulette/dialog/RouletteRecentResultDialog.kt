/*
 * Shows a dialog that lists recent roulette results as a grid of number cells, each with a
 * background colour picked for its value. Call setData before the dialog builds its view. When the
 * view is built, convertView hands recentList to the adapter, and the adapter's convert method
 * fills one cell per number.
 */
package com.valtador.hlah.module.games.roulette.dialog

import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.common.widget.recyclerview.GridRtlItemDecoration
import com.obnetra.gochat.lib.utils.ppx
import com.valtador.hlah.module.games.R
import com.valtador.hlah.module.games.databinding.DialogRouletteRecentResultBinding
import com.valtador.hlah.module.games.databinding.ItemRouletteRecentResultBinding
import com.valtador.hlah.module.games.utils.RouletteUtils

class RouletteRecentResultDialog():BaseNiceDialog() {

   private lateinit var binding: DialogRouletteRecentResultBinding

    override fun intLayoutId(): Int = R.layout.dialog_roulette_recent_result

    /**
     * Each setData call appends to this list and nothing clears it, so two calls show both lists
     * one after the other, including any duplicates.
     */
    private val recentList = ArrayList<Int>()
    private val mAdapter = object : BaseAdapter<Int, ItemRouletteRecentResultBinding>() {

        override fun convert(
            holder: BindViewHolder<ItemRouletteRecentResultBinding>,
            item: Int
        ) {
            holder.viewBinding.tvWinItem.text = "$item"
            // RouletteUtils.getWinItemToColor maps the winning number to a background resource.
            holder.viewBinding.tvWinItem.setBackgroundResource(RouletteUtils.getWinItemToColor(item))
        }
    }

    override fun convertView(
        holder: ViewHolder,
        dialog: BaseNiceDialog
    ) {
        binding = DialogRouletteRecentResultBinding.bind(holder.convertView)
        val rvRecentResult = binding.rvRecentResult
        rvRecentResult.addItemDecoration(GridRtlItemDecoration(10,10.ppx(),false))
        rvRecentResult.adapter = mAdapter
        // The adapter gets the list's contents at view creation, and nothing here refreshes the
        // adapter after a later setData call.
        mAdapter.setList(recentList)
        // The debounced listener closes the dialog once even on fast repeated taps, and
        // dismissAllowingStateLoss avoids a crash if the host state is already saved.
        binding.ivClose.setOnDebouncedClickListener { dismissAllowingStateLoss() }
    }

    fun setData(list: List<Int>): RouletteRecentResultDialog {
        recentList.addAll(list)
        return this
    }
}
