/*
 * Shows a three-page ranking screen (CP, BFF, prize) in a ViewPager, with a MagicIndicator tab
 * strip bound to it. initUI fills the tab titles first, because both the pager adapter and the
 * navigator adapter read them. It then wires the pager and indicator, hooks the action bar's more
 * button to the rule screen, and asks the view model for the couple rank config. A page-change
 * listener restyles the action bar icons, title colour and root background for whichever page is
 * selected.
 */
package com.obnetra.gochat.module.mine.ui.activity

import android.content.Context
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ActivityRelationshipRankBinding
import com.obnetra.gochat.module.mine.fragment.relationship.RelationshipRankBffFragment
import com.obnetra.gochat.module.mine.fragment.relationship.RelationshipRankCpFragment
import com.obnetra.gochat.module.mine.fragment.relationship.RelationshipRankRewardsFragment
import com.obnetra.gochat.module.mine.ui.widget.RelationshipPagerTitleView
import com.obnetra.gochat.module.mine.viewmodels.CoupleRankConfigViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.obnetra.gochat.lib.common.R as CommonR

@Route(path = "/i_mine/relationship_rank")
class RelationshipRankActivity : BaseActivity<ActivityRelationshipRankBinding>() {

    /**
     * Assigned at the start of initUI; its size of three sets both the pager's and the navigator's
     * page count, and reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var tabs: Array<String>

    /**
     * Scoped to this activity and created lazily, on its first access in initUI.
     */
    private val cpConfigViewModel: CoupleRankConfigViewModel by viewModels()

    override fun initUI() {
        tabs = arrayOf(
            getString(R.string.mine_relationship_cp_rank_title),
            getString(R.string.mine_relationship_bff_rank_title),
            getString(R.string.mine_relationship_prize)
        )

        // Must run after tabs is assigned, since both adapters built here read it.
        initIndicator()
        binding.cusActionBar.more.setOnDebouncedClickListener {
            // Sends whatever ruleStateFlow holds at tap time, so a tap before getCoupleRankConfig
            // delivers a result passes the flow's earlier value.
            AroHelper.Mine.goRelationshipRuleActivity(cpConfigViewModel.ruleStateFlow.value)
        }
        cpConfigViewModel.getCoupleRankConfig()
    }

    private fun initIndicator() {
        val adapter =
            object : TabFragmentPagerAdapter(supportFragmentManager, tabs) {
                override fun getTabItem(position: Int): Fragment {
                    // The index order must match tabs: 0 is CP and 1 is BFF. Every other index,
                    // which here is only 2, falls to the rewards fragment.
                    return when (position) {
                        0 -> {
                            RelationshipRankCpFragment.newInstance()
                        }

                        1 -> {
                            RelationshipRankBffFragment.newInstance()
                        }

                        else -> {
                            RelationshipRankRewardsFragment.newInstant()
                        }
                    }
                }
            }
        binding.viewPager.adapter = adapter
        // Each title view gets the context that the library passes to getTitleView, not this one.
        val commonNavigator = CommonNavigator(applicationContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Reading tabs.size keeps the strip's title count equal to the pager's page count.
            override fun getCount() = tabs.size
            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val simplePagerTitleView =
                    RelationshipPagerTitleView(context)
                simplePagerTitleView.setTitle(tabs[index])
                // A tap on a title scrolls the pager there with animation, which then fires
                // onPageSelected for that page.
                simplePagerTitleView.setOnClickListener { binding.viewPager.setCurrentItem(index, true) }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // Returning null draws no indicator under the titles, so only the title views
                // themselves can show which tab is selected.
                return null
            }
        }
        binding.magicIndicator.setNavigator(commonNavigator)
        // Forwards pager scroll and selection events to the strip, so the highlighted title
        // follows swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // ViewPager does not call this for the first page shown, so it is called for it below.
            // The prize page reuses the CP icons with its own purple background.
            override fun onPageSelected(position: Int) {
                // An index outside 0 to 2 leaves the icons and background unchanged, but the line
                // after the branches still turns the title white.
                if (position == 0) {
                    binding.cusActionBar.setBackDrawable(R.drawable.icon_cp_rank_back)
                    binding.cusActionBar.setMoreDrawable(R.drawable.icon_cp_rank_question)
                    binding.llRoot.setBackgroundColor(color(CommonR.color.pink_e4d0f4))
                } else if (position == 1) {
                    binding.cusActionBar.setBackDrawable(R.drawable.icon_bff_rank_back)
                    binding.cusActionBar.setMoreDrawable(R.drawable.icon_bff_rank_question)
                    binding.llRoot.setBackgroundColor(color(CommonR.color.black_1e0D03))
                } else if (position == 2) {
                    binding.cusActionBar.setBackDrawable(R.drawable.icon_cp_rank_back)
                    binding.cusActionBar.setMoreDrawable(R.drawable.icon_cp_rank_question)
                    binding.llRoot.setBackgroundColor(color(CommonR.color.purple_331440))
                }
                // The title reads dark on the light CP page and white on the dark BFF and prize pages.
                binding.cusActionBar.title.setTextColor(color(if (position == 0) CommonR.color.black_222226 else CommonR.color.white_ffffff))
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }.also { it.onPageSelected(binding.viewPager.currentItem) })
    }

}
