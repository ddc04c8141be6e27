/*
 * Builds a two-page ranking screen for one voice room: a ViewPager with daily and weekly rank
 * pages under a MagicIndicator tab strip. newInstant puts the info type and group chat id into the
 * arguments. initUI reads them back and fills the tab titles before initIndicator runs, because
 * the page adapter and the navigator both read tabs and the two ids. Every page is a
 * VoiceDailyAndWeekRankFragment with the same type and chat id, and only the rank-type constant
 * differs. Tapping a title moves the pager to that index, and the indicator, pager and titles are
 * then passed to bind3.
 */
package com.obnetra.gochat.module.dating.ui.voice

import android.content.Context
import android.graphics.Typeface
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.extend.bind3
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.FragmentVoiceRankContainerBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class VoiceRankContainerFragment : BaseFragment<FragmentVoiceRankContainerBinding>() {

    /**
     * These defaults hold only when there are no arguments at all. If arguments exist but a key is
     * missing, the Bundle read returns 0, not 1 or the default shown.
     */
    private var type: Int = 1
    private var chatId: Long = 0L

    /**
     * Holds the tab titles and must be set before initIndicator. Both the page adapter and the
     * navigator size and label themselves from it, and reading it uninitialised throws.
     */
    private lateinit var tabs: Array<String>

    override fun initUI() {
        tabs = arrayOf(
            getString(R.string.dating_voice_daily_rank),
            getString(R.string.dating_voice_week_rank)
        )
        arguments?.let {
            type = it.getInt(PARAMS_TYPE)
            chatId = it.getLong(PARAMS_GROUP_CHAT_ID)
        }

        initIndicator()
    }

    private fun initIndicator() {
        // Pages are built on demand by position, so any position other than 1 falls through to the
        // daily page.
        val adapter: TabFragmentPagerAdapter =
            object : TabFragmentPagerAdapter(childFragmentManager, tabs) {
                override fun getTabItem(position: Int): Fragment {
                    return when (position) {
                        // The index must follow the tabs order: position 0 (daily) passes
                        // PARAMS_RANK_TYPE_DAILY and position 1 (weekly) PARAMS_RANK_TYPE_WEEK.
                        1 -> VoiceDailyAndWeekRankFragment.newInstant(type, chatId, VoiceDailyAndWeekRankFragment.PARAMS_RANK_TYPE_WEEK)
                        else -> VoiceDailyAndWeekRankFragment.newInstant(type, chatId, VoiceDailyAndWeekRankFragment.PARAMS_RANK_TYPE_DAILY)
                    }
                }
            }
        binding.viewPager.adapter = adapter
        val commonNavigator = CommonNavigator(requireContext()).apply {
            this.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // The navigator count comes from the same tabs array as the adapter, so titles
                    // and pages match by index (two of each).
                    return tabs.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                    simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    // Unselected titles use color4 and the selected title uses color1.
                    // ColorTransitionPagerTitleView blends between them while the pager scrolls.
                    simplePagerTitleView.normalColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color4)
                    simplePagerTitleView.selectedColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1)
                    simplePagerTitleView.text = tabs[index]
                    simplePagerTitleView.setOnClickListener {
                        binding.viewPager.currentItem = index
                    }
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // Wrap-content mode fits the underline to the title text width rather than the
                    // full tab width.
                    indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    return indicator
                }
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        binding.magicIndicator.bind3(binding.viewPager, tabs)
    }

    companion object {
        const val PARAMS_TYPE = "params_type"
        const val PARAMS_GROUP_CHAT_ID = "params_group_chat_id"

        /**
         * Stores both ids in the arguments so they are still there after the fragment is
         * recreated. initUI reads them under the same keys.
         */
        fun newInstant(infoType: Int, groupChatId: Long): VoiceRankContainerFragment {
            val fragment = VoiceRankContainerFragment()
            fragment.arguments = bundleOf(
                PARAMS_TYPE to infoType,
                PARAMS_GROUP_CHAT_ID to groupChatId
            )
            return fragment
        }
    }
}
