/*
 * Builds a pager tab title that shows a text label and an icon from an inflated view binding. The
 * pager callbacks show the icon only while the tab is selected. During a swipe they fade the
 * icon's alpha between a minimum and full, and blend the text color between the normal and
 * selected colors. Callers set both colors, the title and the icon after construction.
 */
package com.obnetra.gochat.lib.common.widget.magicindicator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.obnetra.gochat.lib.common.databinding.ViewMagicIndicatorRankBinding
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Description: 榜单tab 自定义
 */
class RankImagePagerTitleView(context: Context) : CommonPagerTitleView(context) {

    protected var mSelectedColor = 0
    protected var mNormalColor = 0
    /**
     * Lowest icon alpha, reached when a tab has fully left or has not yet begun to enter.
     */
    private var mMinAlpha = 0.6f
    private var binding: ViewMagicIndicatorRankBinding

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewMagicIndicatorRankBinding.inflate(layoutInflater)
        val contentView: View = binding.root
        setContentView(contentView)
        onPagerTitleChangeListener = object : OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                // Selection only toggles visibility, so the icon keeps whatever alpha the last
                // swipe gave it.
                binding.ivIcon.visible()
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                binding.ivIcon.invisible()
            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                // Leaving fades the alpha from 1 toward mMinAlpha, so at leavePercent 0.5 it is 1
                // + (0.6 - 1) * 0.5 = 0.8.
                binding.ivIcon.alpha = 1 + (mMinAlpha - 1) * leavePercent
                // Blends from the selected color to the normal color; both stay 0 until their
                // setters are called.
                val color = ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor)
                binding.tvTitle.setTextColor(color)
            }

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                // Mirrors onLeave: at enterPercent 0.5 the alpha is 0.6 + 0.4 * 0.5 = 0.8, and it
                // reaches 1 at full entry.
                binding.ivIcon.alpha = mMinAlpha + (1 - mMinAlpha) * enterPercent
                val color = ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor)
                binding.tvTitle.setTextColor(color)
            }
        }
    }

    fun setSelectedColor(selectedColor: Int) {
        mSelectedColor = selectedColor
    }

    fun setNormalColor(normalColor: Int) {
        mNormalColor = normalColor
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun loadTitleIcon(icon: String) {
        binding.ivIcon.loadImage(icon)
    }

    fun setTitleIconResource(resId: Int) {
        binding.ivIcon.setImageResource(resId)
    }

}
