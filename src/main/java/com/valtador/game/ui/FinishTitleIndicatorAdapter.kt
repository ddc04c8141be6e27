/*
 * Builds the tab titles of the finish indicator in BoxGameFragment, one title view for each entry
 * in tabs, each inflated from view_box_finish_indicator. A tap on a title forwards the index to
 * the fragment's miFinishIndicator. The selected callback stores the index in curFinishIndex and
 * asks the fragment to render that tab with the winners and contributor lists passed in. The
 * indicator line has zero size, so the selection shows only through the title colour.
 */
package com.valtador.game.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.obnetra.gochat.lib.api.arouter.bean.Contributor
import com.obnetra.gochat.lib.api.arouter.bean.Winners
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.valtador.lib.games.R
import java.util.ArrayList
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class FinishTitleIndicatorAdapter(
    private val tabs: Array<String>,
    private val fragment: BoxGameFragment,
    private val winners: ArrayList<Winners>?,
    private val contributeList: ArrayList<Contributor>
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return tabs.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)
        // Inflated without a parent; its size and margin come from the params built below.
        val contentView = View.inflate(fragment.requireContext(), R.layout.view_box_finish_indicator, null)
        val layoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Every title except the first gets a 24 dp start margin. For three tabs the
                // leading gaps are 0, 24 and 24 dp.
                if (index != 0) {
                    marginStart = dpx(24)
                }
            }
        commonPagerTitleView.setContentView(contentView, layoutParams)
        val tvName: TextView = commonPagerTitleView.findViewById(R.id.tv_name)
        val flRoot: FrameLayout = commonPagerTitleView.findViewById(R.id.fl_root)
        // A tap only moves the indicator. The content changes when the selection reaches
        // onSelected.
        flRoot.setOnClickListener {
            fragment.binding.miFinishIndicator.onPageSelected(index)
        }
        tvName.text = tabs[index]
        commonPagerTitleView.setOnPagerTitleChangeListener(object :
            CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                //选中
                tvName.setTextColor(color(com.obnetra.gochat.lib.common.R.color.blue_4a388c))
                // Selecting the tab that is already current, for example index 1 while
                // curFinishIndex is 1, skips rendering again. Index and content stay in step
                // because the index is stored before the render.
                if (fragment.curFinishIndex != index) {
                    fragment.curFinishIndex = index
                    fragment.renderFinishItem(index, winners, contributeList)
                }
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                //取消选中
                tvName.setTextColor(color(com.obnetra.gochat.lib.common.R.color.blue_4a388c_50))
            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
        })
        return commonPagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            setMode(1)
            // With zero line width and height, the indicator draws no visible line.
            lineWidth = 0f
            lineHeight = 0f
        }
    }
}
