/*
 * Shows a list of the user's honor medals and reports which one was tapped. The caller passes the
 * medals with setMedalData before the dialog is shown, because convertView reads them only once,
 * while it builds the view. convertView sets the count title and the empty label, and it attaches
 * the adapter only when there are medals. Tapping a row posts that medal's id through
 * MineEventHelper.addHonorMedalEvent() and then closes the dialog.
 */
package com.obnetra.gochat.module.mine.ui.dialog.medal

import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.setOnDebouncedItemClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.databinding.DialogHonorMedalMyBinding
import com.obnetra.gochat.module.mine.ui.adapter.medal.honor.HonorMedalAllAdapter
import com.obnetra.gochat.module.mine.utils.MineEventHelper

class HonorMedalMyDialog : BaseNiceDialog() {

    private lateinit var binding: DialogHonorMedalMyBinding
    /**
     * Stays null until setMedalData runs; a later change is not shown unless convertView runs
     * again.
     */
    private var medals: List<BeanMedal>? = null

    init {
        setShowBottom(true)
    }

    private val mAdapter by lazy { HonorMedalAllAdapter(true) }

    override fun intLayoutId(): Int = R.layout.dialog_honor_medal_my

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogHonorMedalMyBinding.bind(holder.convertView)
        binding.ivClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        // A null list and an empty list are treated the same: the title shows 0, tvEmpty is
        // visible, and the RecyclerView gets no adapter.
        val isEmpty = medals.isNullOrEmpty()
        setTitleMedalNum(medals?.size ?: 0)
        binding.tvEmpty.visibleOrGone(isEmpty)
        if (isEmpty) return
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.rvMyHonorMedal.adapter = mAdapter
        mAdapter.setList(medals ?: listOf())
        // A row whose medal is null posts nothing but still closes the dialog.
        mAdapter.setOnDebouncedItemClickListener { adapter, view, position ->
            val medalBean = mAdapter.getItem(position).medal
            medalBean?.let {
                val id = it.id
                MineEventHelper.addHonorMedalEvent().postValue(id)
            }
            dismissAllowingStateLoss()
        }
    }

    private fun setTitleMedalNum(count: Int) {
        binding.tvMedalTitle.text = string(R.string.mine_honor_medal_equip_num, count.toString())
    }

    /**
     * Returns this so the call can be chained, and it must come before the view is created.
     */
    fun setMedalData(medals: List<BeanMedal>): HonorMedalMyDialog {
        this.medals = medals
        return this
    }

}
