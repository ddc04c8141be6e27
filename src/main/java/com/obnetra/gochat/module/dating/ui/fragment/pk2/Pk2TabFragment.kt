/*
 * Shows one rank type's board as a three-page pager with a text tab strip above it. The factory
 * stores the type and a month flag in the arguments, and initUI reads them back through the lazy
 * fields. initUI fills the tab labels first, and the pager adapter and the indicator are then both
 * built from that same list. The first two pages are rank boards and the third is the prize page.
 */
package com.obnetra.gochat.module.dating.ui.fragment.pk2

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.lib.api.arouter.gcenum.PkRankType
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.widget.magicindicator.ScaleTransitionPagerTitleView
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.getExtraStatus
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.FragmentPk2TabBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class Pk2TabFragment : BaseFragment<FragmentPk2TabBinding>() {
    companion object {
        /**
         * Any pos other than 0 maps to the receiver type, so 0 gives sender while 1, 2 or -1 all
         * give receiver. A null isMonthRank is stored as it is and later behaves like false.
         */
        fun newInstantFragment(pos: Int, isMonthRank: Boolean?): Pk2TabFragment {
            return Pk2TabFragment().apply {
                arguments = bundleOf(
                    "extraType" to (if (pos == 0) PkRankType.prt_sender else PkRankType.prt_receiver).type,
                    "extraStatus" to isMonthRank,
                )
            }
        }
    }

    /**
     * Null when there are no arguments or when the stored value is not an Int; that null is still
     * handed on to every child page.
     */
    val type: Int? by lazy { arguments?.getExtraType() as? Int }
    val isMonthRank: Boolean? by lazy { arguments?.getExtraStatus() as? Boolean }
    /**
     * Tab titles, filled once in initUI; the pager titles, the page count and the indicator all
     * read from this list.
     */
    private val mTabs = mutableListOf<String>()

    override fun initUI() {
        // Only an explicit true picks the weekly labels, so false and null both fall through to
        // the daily ones. Either way the prize label is third, which getTabItem relies on.
        if (isMonthRank == true) {
            mTabs.addAll(
                arrayOf(
                    string(R.string.dating_pk2_rank_weekly),
                    string(R.string.dating_pk2_rank_weekly_last),
                    string(R.string.dating_pk2_rank_prize)
                )
            )
        } else {
            mTabs.addAll(
                arrayOf(
                    string(com.obnetra.gochat.lib.common.R.string.common_rank_data_today),
                    string(com.obnetra.gochat.lib.common.R.string.common_rank_data_yesterday),
                    string(R.string.dating_pk2_rank_prize)
                )
            )
        }
        binding.viewPager.adapter =
            object :
                TabFragmentPagerAdapter(
                    childFragmentManager,
                    mTabs.toTypedArray()
                ) {
                // Each board receives its own position, so pages 0 and 1 differ only by that
                // index. The hard-coded 2 matches where the prize label sits in both lists.
                override fun getTabItem(position: Int): Fragment {
                    //最后一个标签为奖励页，其余为榜单页
                    return if (position == 2) {
                        Pk2PrizeFragment.newInstant(type, isMonthRank)
                    } else {
                        Pk2RankBoardFragment.newInstant(
                            type,
                            position,
                            isMonthRank
                        )
                    }
                }
            }
        // With three tabs the limit is 3, so all three pages are kept alive rather than destroyed
        // when the user swipes away from them.
        binding.viewPager.offscreenPageLimit = mTabs.size

        //初始化magicIndicator
        initMagicIndicator()
    }

    /**
     * Reads the same mTabs list as the pager, so title indexes line up with page positions; it
     * must run after mTabs is filled.
     */
    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = mTabs.size

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView =
                ScaleTransitionPagerTitleView(context).apply {
                    //设置渐变颜色
                    normalColor = color(com.obnetra.gochat.lib.common.R.color.white_ffffff_60)
                    selectedColor = color(R.color.white)
                    text = mTabs[index]
                    // The size is in typographic points, not sp, so it does not follow the user's
                    // font scale.
                    setTextSize(TypedValue.COMPLEX_UNIT_PT, 13f)
                    typeface = Typeface.DEFAULT_BOLD
                    // Keeps the existing top and bottom padding and widens only the start and end,
                    // by 30dp each.
                    setPaddingRelative(
                        SizeUtils.dp2px(30f),
                        paddingTop,
                        SizeUtils.dp2px(30f),
                        paddingBottom
                    )
                    setOnClickListener {
                        // Passing false jumps straight to the page without the swipe animation.
                        binding.viewPager.setCurrentItem(
                            index,
                            false
                        )
                    }
                }

            // Returning null draws no indicator shape, so the selected tab is shown only through
            // its title view's colors.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        binding.miPk2Tab.navigator = commonNavigator
        // Forwards the pager's scroll and page-selected events to the indicator, so the
        // highlighted title follows swipes.
        ViewPagerHelper.bind(binding.miPk2Tab, binding.viewPager)
    }
}
