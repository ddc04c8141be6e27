/*
 * Shows a two-tab bill screen where one ViewPager pages between a coin bill list and a diamond
 * bill list, with a MagicIndicator tab strip above it. The tab title array drives both the pager
 * adapter and the strip, so title index, page and icon stay aligned by position. initUI first sets
 * the adapter, then builds the indicator, and only then jumps to the starting tab read from the
 * arguments, so the target page exists before it is selected.
 */
package com.obnetra.gochat.module.mine.fragment.recharge

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.module.mine.databinding.FragmentBillMainBinding
import com.obnetra.gochat.module.mine.fragment.income.MineCreditListFragment
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class BillMainFragment : BaseFragment<FragmentBillMainBinding>() {
    /**
     * Order matters: index 0 is the coin tab and index 1 the diamond tab, matching getTabItem and
     * the icon choice in the title views.
     */
    private val mTabs =
        arrayOf(StringUtils.getString(R.string.mine_coin), StringUtils.getString(CommonR.string.common_diamond))
    /**
     * Lazy so the arguments are read only after they are attached; a missing or non-Int extra
     * falls back to tab 0.
     */
    private val currentIndex by lazy {
        arguments?.getExtraValue() as? Int ?: 0
    }

    override fun initUI() {
        binding.viewpager.adapter = object :
            TabFragmentPagerAdapter(childFragmentManager, mTabs) {
            // Position 0 builds the coin list; any other position builds the diamond list.
            override fun getTabItem(position: Int) = if (position == 0) {
                MineGoldCoinListFragment.newInstant()
            } else {
                MineCreditListFragment.newInstant()
            }
        }
        binding.viewpager.bindColorIndicator(tags = mTabs)
        // Passing false jumps straight to the starting tab without a scroll animation.
        binding.viewpager.setCurrentItem(currentIndex, false)
    }

    /**
     * Declared on ViewPager, but it always configures this fragment's binding.miRecharge strip,
     * whichever pager it is called on. The default colours are resolved from resources each time
     * it is called.
     */
    private fun ViewPager.bindColorIndicator(
        tags: Array<String>,
        normalColor: Int = CommonR.color.theme_design_G_color4.color(),
        selectedColor: Int = CommonR.color.theme_design_G_color1.color(),
        indicatorColor: Int = CommonR.color.black_2f2f31_05.color()
    ) {
        binding.miRecharge.setPaddingRelative(12f.dpx(), 0, 0, 0)
        val commonNavigator = CommonNavigator(this.context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount() = tags.size
            // Each title uses 13sp text and switches between the normal and selected colours as
            // the pager moves.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    text = tags[index]
                    textSize = 13f
                    this.normalColor = normalColor
                    this.selectedColor = selectedColor
                    // The title at index 0 gets the small coin icon at its start; every other
                    // index gets the diamond icon.
                    if (index == 0) {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            CommonR.drawable.icon_common_coin_small,
                            0,
                            0,
                            0
                        )
                    } else {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            CommonR.drawable.icon_diamond_small,
                            0,
                            0,
                            0
                        )
                    }
                }.apply {
                    // Each listener captures its own index, so a tap selects that page directly
                    // without animation.
                    setOnClickListener {
                        this@bindColorIndicator.setCurrentItem(index, false)
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // Draws a filled pill behind the selected title, padded 16dp sideways and 3dp
                // vertically around the text.
                return WrapPagerIndicator(context).apply {
                    fillColor = indicatorColor
                    setHorizontalPadding(16f.dpx())
                    setVerticalPadding(3f.dpx())
                }
            }
        }
        binding.miRecharge.setNavigator(commonNavigator)
        // Links the strip to the pager's scroll and selection events, so swiping also moves the
        // indicator; it follows setNavigator so the navigator already exists.
        ViewPagerHelper.bind(binding.miRecharge, this)
    }
}
