/*
 * Shows one ranking category as a row of sub-tabs above a pager, with one RankBoardFragment per
 * sub-item. newInstant packs the tab item and an optional country code into the fragment
 * arguments, and the lazy fields read them back on first use, so the arguments must be set before
 * initUI runs. initUI builds the pager adapter from the sub-item names, then binds a
 * MagicIndicator whose selected text color depends on the category's tab type.
 */
package com.obnetra.gochat.module.dating.ui.fragment.rank

import android.content.Context
import android.graphics.Typeface
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanRankTabItem
import com.obnetra.gochat.lib.api.arouter.gcenum.RankTabType
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.FragmentRankTabBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class RankTabFragment : BaseFragment<FragmentRankTabBinding>() {
    companion object {
        /**
         * The country code goes in through AroHelper.withValue and the tab item through withData,
         * and the lazy fields read them back with the matching getExtraValue and getExtraData.
         * When no code is passed, it defaults to an empty string.
         */
        fun newInstant(tabItem: BeanRankTabItem, countryCode: String? = ""): RankTabFragment {
            val fragment = RankTabFragment()
            val bundle = bundleOf()
            AroHelper.withValue(bundle, countryCode)
            AroHelper.withData(bundle, tabItem)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The safe cast gives null when the arguments are missing or hold another type, and initUI
     * then treats the category as having no sub-tabs.
     */
    private val mTabItem by lazy {
        arguments?.let { getExtraData(it) } as? BeanRankTabItem
    }

    private val countryCode by lazy {
        arguments?.let { getExtraValue(it) } as? String
    }

    override fun initUI() {
        // A null tab item or null subItems gives an empty array, so the pager and the indicator
        // both show no pages.
        val tabs = mTabItem?.subItems?.map { it.name }?.toTypedArray() ?: arrayOf()
        binding.viewpager.adapter = object : TabFragmentPagerAdapter(childFragmentManager, tabs) {
            override fun getTabItem(position: Int): Fragment {
                // Positions come from an adapter sized by tabs, which was built from this same
                // list, so the index stays in range as long as subItems does not shrink after
                // initUI.
                val item = mTabItem?.subItems?.get(position)
                return RankBoardFragment.newInstant(mTabItem?.tab, item?.id,countryCode)
            }
        }
        // Setting the limit to the tab count keeps every board alive once it has been created. For
        // example, with 3 sub-items, switching between them does not rebuild any board.
        binding.viewpager.offscreenPageLimit = tabs.size
        bindIndicator(
            tabs,
            selectedColor = getSelectTextColor(mTabItem?.tab)
        )
    }

    /**
     * initUI overrides only selectedColor, so unselected titles always use the white default.
     */
    private fun bindIndicator(
        tags: Array<String>,
        normalColor: Int = color(R.color.white),
        selectedColor: Int = color(com.obnetra.gochat.lib.common.R.color.theme_text_color1),
    ) {
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tags.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ColorTransitionPagerTitleView(context).apply {
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    this.normalColor = normalColor
                    this.selectedColor = selectedColor
                    text = tags[index]
                    textSize = 13F
                    setPaddingRelative(dpx(28), 0, dpx(28), 0)
                    setOnClickListener {
                        // Passing false jumps straight to the page without a smooth scroll.
                        binding.viewpager.setCurrentItem(index, false)
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // The horizontal padding of 28dp matches the title's 28dp side padding, so the
                // filled shape wraps the selected title text.
                return WrapPagerIndicator(context).apply {
                    this.fillColor = color(R.color.white)
                    this.verticalPadding = dpx(3F)
                    this.horizontalPadding = dpx(28F)
                }
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // The bind call feeds pager scroll events to the indicator so it follows swipes, while the
        // click listener above drives the pager in the other direction.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager)
    }

    /**
     * rank_game, a null type and any unknown type all map to the same yellow color.
     */
    private fun getSelectTextColor(type: Int?): Int {
        return when {
            type == RankTabType.rank_room.type -> {
                color(com.obnetra.gochat.lib.common.R.color.red_ff56a7)
            }
            type == RankTabType.rank_wealthy.type -> {
                color(com.obnetra.gochat.lib.common.R.color.orange_FDC353)
            }
            type == RankTabType.rank_charm.type -> {
                color(com.obnetra.gochat.lib.common.R.color.theme_design_Pure_color)
            }
            type == RankTabType.rank_game.type -> {
                color(com.obnetra.gochat.lib.common.R.color.yellow_9F5323)
            }
            else -> {
                color(com.obnetra.gochat.lib.common.R.color.yellow_9F5323)
            }
        }
    }
}
