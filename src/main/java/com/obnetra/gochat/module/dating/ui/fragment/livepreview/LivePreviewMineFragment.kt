/*
 * Shows two tabs in a view pager, each a LivePreviewCardFragment, with tab titles taken from two
 * string resources. initUI calls initIndicator, which puts a tab adapter on the pager, builds a
 * CommonNavigator title adapter and then passes the pager and the titles to the indicator's bind3.
 * The pager adapter, the navigator adapter and bind3 all use the same titles array, so its order
 * decides which title goes with which page.
 */
package com.obnetra.gochat.module.dating.ui.fragment.livepreview

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.extend.bind3
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.FragmentLivePreviewMineBinding
import com.obnetra.gochat.module.dating.viewmodels.LivePreviewViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.obnetra.gochat.lib.common.R as CommonR

/**
 * 类描述：视频我的
 */
class LivePreviewMineFragment : BaseFragment<FragmentLivePreviewMineBinding>() {

    private val viewModel by viewModels<LivePreviewViewModel>()

    override fun initUI() {
        initIndicator()

    }


    private fun initIndicator() {
        // The order of this array sets each tab's position, and the adapters below read titles and
        // the count from it.
        val ss = arrayOf(
            getString(R.string.dating_live_preview_mine_sub),
            getString(R.string.dating_live_preview_mine_create)
        )
        binding.viewPager.adapter = object :
            TabFragmentPagerAdapter(childFragmentManager, ss) {
            // Position 0 passes 3 to newInstant and position 1 passes 2. Any other position falls
            // back to 3, the same as position 0.
            override fun getTabItem(position: Int): Fragment {
                return when (position) {
                    0 -> LivePreviewCardFragment.newInstant(3)
                    1 -> LivePreviewCardFragment.newInstant(2)
                    else -> LivePreviewCardFragment.newInstant(3)
                }

            }
        }

        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The count follows the titles array, which has two entries, one per pager tab.
                return ss.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                titleView.normalColor = color(CommonR.color.theme_text_G_color4)
                titleView.selectedColor = color(CommonR.color.theme_text_G_color1)
                titleView.textSize = 15f
                titleView.text = ss[index]
                // Tapping a title moves the pager to that title's index. For example, index 1
                // shows the card page built with 2.
                titleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // Returning null means this adapter supplies no indicator view under the titles.
                return null
            }
        }
        binding.indicator.bind3(binding.viewPager, ss)
    }

    companion object {

        fun newInstant(): LivePreviewMineFragment {


            val fragment = LivePreviewMineFragment()
            // The arguments are an empty Bundle, with no values put in before the fragment is
            // returned.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

    }
}
