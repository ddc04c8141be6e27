package com.valtador.gift.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.obnetra.gochat.lib.utils.dpx
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * One small dot per page of gifts: the current page's dot is white, the others are dimmed.
 * Tapping a dot opens its page. There is no indicator line.
 */
internal class GiftPageDotsAdapter(
    private val count: Int,
    private val pager: ViewPager2
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return count
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = CommonPagerTitleView(context)
        val dot = View(context)
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.WHITE)
        }
        dot.background = drawable
        titleView.setContentView(dot, FrameLayout.LayoutParams(5.dpx(), 5.dpx()).apply {
            marginStart = 3.dpx()
            marginEnd = 3.dpx()
        })
        titleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                dot.alpha = 1f
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                dot.alpha = 0.3f
            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
        })
        titleView.setOnClickListener {
            pager.currentItem = index
        }
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }

    companion object {
        /**
         * Shows one dot per page under the pager and keeps the selected dot in step with it. With
         * a single page (or none) the dots are hidden.
         */
        fun bind(indicator: MagicIndicator, pager: ViewPager2, pageCount: Int) {
            val navigator = CommonNavigator(indicator.context)
            navigator.adapter = GiftPageDotsAdapter(pageCount, pager)
            indicator.navigator = navigator
            indicator.visibility = if (pageCount > 1) View.VISIBLE else View.GONE
            indicator.onPageSelected(pager.currentItem)
        }

        /**
         * The callback that moves the dots with the pager; registered once per pager.
         */
        fun pageCallback(indicator: MagicIndicator) = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }
        }
    }
}
