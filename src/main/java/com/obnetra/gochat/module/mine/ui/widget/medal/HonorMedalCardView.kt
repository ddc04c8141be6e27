/*
 * Shows up to three honor medals in a horizontal list, with an empty hint and a footer carrying
 * the total count. Clicking the card, any medal item or the footer opens the honor medal page
 * through AroHelper. setHonorMedal is the only data entry and rebuilds the footer on each call.
 */
package com.obnetra.gochat.module.mine.ui.widget.medal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUseMedal
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.module.mine.databinding.ItemHonorMedalBinding
import com.obnetra.gochat.module.mine.databinding.ViewHonorMedalCardBinding
import com.obnetra.gochat.module.mine.databinding.ViewMoreFooterBinding

class HonorMedalCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val mAdapter = object : BaseAdapter<BeanUseMedal, ItemHonorMedalBinding>() {

        // The click listener is set on every bind, so recycled holders still open the page.
        override fun convert(holder: BindViewHolder<ItemHonorMedalBinding>, item: BeanUseMedal) {

            // The shown art depends on both the medal id and its level.
            holder.viewBinding.cmvMedal.addHonorMedalByLevel(item.id,item.lv)
            holder.viewBinding.root.setOnDebouncedClickListener {
                goHonorMedalPage()
            }
        }
    }

    private val binding = ViewHonorMedalCardBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,this@HonorMedalCardView
    )

    /**
     * Lazy, so the footer is inflated only when a list of three or more first arrives; it is
     * reused after that.
     */
    private val medalFooterView by lazy {
        ViewMoreFooterBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
    }

    init {
        //设置自定义适配器
        binding.rvHonorMedal.adapter = mAdapter
        binding.root.setOnDebouncedClickListener { goHonorMedalPage() }
    }

    private fun goHonorMedalPage() {
        AroHelper.Mine.goHonorMedalAct()
    }

    fun setHonorMedal(list: List<BeanUseMedal>) {
        // The hint is visible only for an empty list and hidden otherwise.
        binding.tvHonorMedalEmpty.visibleOrGone(list.isEmpty())
        // Removing first stops footers from stacking across calls and drops the footer when the
        // list shrinks below three.
        mAdapter.removeAllFooterView()
        // With five medals, the footer reads 5 and the first three are listed. With exactly three,
        // it still reads 3. With two, there is no footer.
        if (list.size >= 3) {
            medalFooterView.ftvMoreNum.text = list.size.toString()
            mAdapter.addFooterView(medalFooterView.root,orientation = RecyclerView.HORIZONTAL)
            medalFooterView.root.setOnDebouncedClickListener { goHonorMedalPage() }
        }
        mAdapter.setList(list.take(3))
    }
}
