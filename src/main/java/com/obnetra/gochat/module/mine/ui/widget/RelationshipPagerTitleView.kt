/*
 * Tab title for a MagicIndicator navigator that inflates a layout with a background frame and a
 * text label, then styles them from the pager's selection callbacks. On selection, index 1 gets a
 * brown background, every other index gets a pink one, and the text turns full white. On
 * deselection the background is cleared and the text dims to 80% white.
 */
package com.obnetra.gochat.module.mine.ui.widget

import android.content.Context
import android.view.LayoutInflater
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.mine.databinding.ViewMagicIndicatorRelationshipBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class RelationshipPagerTitleView(context: Context) : CommonPagerTitleView(context) {

    private val binding: ViewMagicIndicatorRelationshipBinding
    /**
     * This is the only value ever assigned, so the scroll formulas below keep both alphas at 1.
     */
    private var mMinAlpha = 1.0f

    init {
        binding = ViewMagicIndicatorRelationshipBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        setContentView(binding.root)

        onPagerTitleChangeListener = object : OnPagerTitleChangeListener{
            override fun onSelected(index: Int, totalCount: Int) {
                if (index == 1) {
                    binding.flBg.setBackgroundResource(R.drawable.rect_brown_927452_round28)
                } else {
                    binding.flBg.setBackgroundResource(R.drawable.rect_pink_9094f3_round28)
                }
                binding.tvRelationshipTab.setTextColor(color(R.color.white_ffffff))
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                binding.flBg.setBackgroundResource(0)
                binding.tvRelationshipTab.setTextColor(color(R.color.white_ffffff_80))
            }

            override fun onLeave(
                index: Int,
                totalCount: Int,
                leavePercent: Float,
                leftToRight: Boolean
            ) {
                // Fades the background from 1 toward mMinAlpha and the text from mMinAlpha toward
                // 1; with mMinAlpha 0.5 and leavePercent 0.4, the background is 0.8 and the text
                // 0.7.
                binding.flBg.alpha = 1 + ((mMinAlpha - 1) * leavePercent)
                binding.tvRelationshipTab.alpha = mMinAlpha + ((1 - mMinAlpha) * leavePercent)
            }

            override fun onEnter(
                index: Int,
                totalCount: Int,
                enterPercent: Float,
                leftToRight: Boolean
            ) {
                // Mirror of onLeave: the background rises toward 1 while the text falls toward
                // mMinAlpha.
                binding.flBg.alpha = mMinAlpha + ((1 - mMinAlpha) * enterPercent)
                binding.tvRelationshipTab.alpha = 1 + ((mMinAlpha - 1) * enterPercent)
            }

        }
    }

    fun setTitle(title: String) {
        binding.tvRelationshipTab.text = title
    }

}
