/*
 * Shows a panel with two tabs, a black list and a kick-off record. Each tab is a RoomBlackFragment
 * created with its own type constant inside a ViewPager. A CommonNavigator draws the tab titles
 * and is bound to the pager, so swipes and title taps stay in sync. Tapping the background or the
 * close icon dismisses the panel.
 */
package com.obnetra.gochat.module.dating.ui.voice.dialog

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.obnetra.gochat.lib.base.BasePanelFragment
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.DialogVoiceRoomBlackBinding
import com.obnetra.gochat.module.dating.ui.fragment.roomblack.RoomBlackFragment

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class RoomBlackDialog : BasePanelFragment<DialogVoiceRoomBlackBinding>() {

    /**
     * Assigned in initIndicator before the pager adapter and the navigator adapter read it. Both
     * adapters take their counts and titles from this array.
     */
    private lateinit var tabs: Array<String>
    override fun initUI() {
        initIndicator()
        initClick()
    }

    private fun initIndicator() {
        tabs = arrayOf<String>(
            getString(R.string.dating_voice_black_title),
            getString(R.string.dating_voice_kitoff_record)
        )
        val fragmentAdapter: TabFragmentPagerAdapter =
            object : TabFragmentPagerAdapter(childFragmentManager, tabs) {
                override fun getTabItem(position: Int): Fragment {
                    // The order follows tabs: the first title maps to TYPE_BLACK, the second to
                    // TYPE_KITOFF. Any other position also falls back to TYPE_KITOFF.
                    return when (position) {
                        0 ->
                            RoomBlackFragment.newInstant(RoomBlackFragment.TYPE_BLACK)
                        1 ->
                            RoomBlackFragment.newInstant(RoomBlackFragment.TYPE_KITOFF)
                        else ->
                            RoomBlackFragment.newInstant(RoomBlackFragment.TYPE_KITOFF)
                    }
                }
            }

        binding.viewPager.adapter = fragmentAdapter
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Taking the count from tabs keeps the number of titles equal to the number of pager
            // pages.
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                // The title colour blends between these two colours as the pager scrolls toward or
                // away from its page.
                colorTransitionPagerTitleView.normalColor =
                    ContextCompat.getColor(context, com.obnetra.gochat.lib.common.R.color.gray_b6b7ba)
                colorTransitionPagerTitleView.selectedColor =
                    ContextCompat.getColor(context, com.obnetra.gochat.lib.common.R.color.black_2f2f31)
                colorTransitionPagerTitleView.text = tabs.get(index)
                colorTransitionPagerTitleView.textSize = 15f
                colorTransitionPagerTitleView.typeface = Typeface.DEFAULT_BOLD
                // A title tap moves the pager, and the binding below then updates the navigator.
                colorTransitionPagerTitleView.setOnClickListener { binding.viewPager.setCurrentItem(index) }
                return colorTransitionPagerTitleView
            }

            // Returning null draws no indicator under the titles.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }

        binding.magicIndicator.navigator = commonNavigator
        // Forwards pager scroll and selection events to the indicator, so the highlighted title
        // follows swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    private fun initClick() {
        binding.cltPlayerBg.setOnClickListener {
            dismiss()
        }
        // This click handler does nothing. It only makes the content area clickable, so a tap
        // there is consumed and does not dismiss the panel.
        binding.llContent.setOnClickListener {

        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
