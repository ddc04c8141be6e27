package com.obnetra.gochat.module.mine.ui

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentMineViewHistoryBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.obnetra.gochat.lib.common.R as CommonR

/**
 * Two tabs, visitors then footprints, each a MineVisitHistoryDetailFragment for that position. The
 * fragment opens on the tab index passed as the extra value (0 from the visitor entry, 1 from the
 * footprint entry).
 */
class MineVisitHistoryTabFragment : BaseFragment<FragmentMineViewHistoryBinding>() {
    private val mTabs = arrayOf(
        StringUtils.getString(R.string.mine_tab_vistor),
        StringUtils.getString(R.string.mine_tab_footprints)
    )

    /**
     * Falls back to the visitor tab when there are no arguments or the value is not an Int.
     */
    private val currentIndex by lazy {
        arguments?.getExtraValue<Any>() as? Int ?: 0
    }

    override fun initUI() {
        binding.vpContainer.adapter = object :
            TabFragmentPagerAdapter(childFragmentManager, mTabs) {
            // The position is handed to the page, which asks for visitors at 0 and footprints at 1.
            override fun getTabItem(position: Int) = MineVisitHistoryDetailFragment.newInstance(position)
        }
        binding.vpContainer.bindIndicator(mTabs)
        // Set after the adapter, since ViewPager ignores setCurrentItem without one.
        binding.vpContainer.setCurrentItem(currentIndex, false)
    }

    private fun ViewPager.bindIndicator(
        tags: Array<String>,
        normalColor: Int = CommonR.color.theme_design_G_color4.color(),
        selectedColor: Int = CommonR.color.theme_design_G_color1.color(),
        indicatorColor: Int = CommonR.color.black_2f2f31_05.color()
    ) {
        binding.miIndicator.setPaddingRelative(12f.dpx(), 0, 0, 0)
        val commonNavigator = CommonNavigator(this.context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount() = tags.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    text = tags[index]
                    textSize = 13f
                    this.normalColor = normalColor
                    this.selectedColor = selectedColor
                    setOnClickListener {
                        this@bindIndicator.setCurrentItem(index, false)
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return WrapPagerIndicator(context).apply {
                    fillColor = indicatorColor
                    setHorizontalPadding(16f.dpx())
                    setVerticalPadding(3f.dpx())
                }
            }
        }
        binding.miIndicator.setNavigator(commonNavigator)
        // The indicator follows swipes as well as taps.
        ViewPagerHelper.bind(binding.miIndicator, this)
    }
}
