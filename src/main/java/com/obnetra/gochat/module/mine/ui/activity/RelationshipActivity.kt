/*
 * Shows a user's relationship pages as swipeable tabs, for the user passed as an intent extra.
 * When that user is the signed-in user there are two tabs, the chain and the high-intimacy list.
 * For anyone else there is a single chain tab, whose title uses a she or he pronoun chosen from
 * the user's gender. A MagicIndicator title bar is bound to the ViewPager, so taps and swipes stay
 * in step. The help button opens a rule dialog fed by the view model's intimacy rule flow, and
 * initData starts loading that flow.
 */
package com.obnetra.gochat.module.mine.ui.activity

import android.content.Context
import android.graphics.Typeface
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.dialog.RuleDialog
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.module.mine.databinding.ActivityRelationshipBinding
import com.obnetra.gochat.module.mine.fragment.relationship.RelationshipChainFragment
import com.obnetra.gochat.module.mine.fragment.relationship.RelationshipIntimacyFragment
import com.obnetra.gochat.module.mine.viewmodels.CoupleRankConfigViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 好友关系链
 */
@Route(path = "/i_mine/relationship")
class RelationshipActivity : BaseActivity<ActivityRelationshipBinding>() {

    /**
     * Set from the intent in initUI and read only by initIndicator, where a null value means no
     * tabs are built.
     */
    private var userInfo: BeanUserInfo? = null
    private val relationshipViewModel by viewModels<CoupleRankConfigViewModel>()

    override fun initUI() {
        userInfo = intent.getExtraValue()
        if (userInfo == null) {
            // finish() does not end this method, so the action bar and the data request below
            // still run, and initIndicator does nothing because userInfo is null.
            finish()
        }
        binding.cusActionBar.setMoreDrawable(R.drawable.ic_question)
        binding.cusActionBar.setMoreVisibility(true)
        binding.cusActionBar.more.setOnDebouncedClickListener {
            // The flow's value is read when the button is tapped, so the dialog shows whatever
            // getCoupleRankConfig has produced by that time.
            RuleDialog(relationshipViewModel.intimacyRuleStateFlow.value).show(this@RelationshipActivity)
        }
        initIndicator()
        initData()
    }

    private fun initIndicator() {
        userInfo?.let { user ->

            val titles = if (user.id == UserInfoUtils.getInstance().userId) {
                arrayOf(
                    getString(com.obnetra.gochat.module.mine.R.string.mine_relationship_chain),
                    getString(com.obnetra.gochat.module.mine.R.string.mine_high_intimacy)
                )
            } else {
                arrayOf(
                    getString(com.obnetra.gochat.module.mine.R.string.mine_ta_relationship_chain,
                        getString(if (GoChatUtlis.isFemale(user.gender)) com.obnetra.gochat.lib.common.R.string.common_she else com.obnetra.gochat.lib.common.R.string.common_he)))
            }
            binding.viewPager.adapter = object : TabFragmentPagerAdapter(supportFragmentManager, titles) {
                // Position 1 exists only in the two-title case. The else branch falls back to the
                // chain fragment for any other position.
                override fun getTabItem(position: Int): Fragment {
                    return when (position) {
                        0 -> RelationshipChainFragment.newInstant(user.id)
                        1 -> RelationshipIntimacyFragment.newInstant(user.id)
                        else -> RelationshipChainFragment.newInstant(user.id)
                    }
                }
            }

            val navigator = CommonNavigator(this)
            navigator.adapter = object : CommonNavigatorAdapter() {
                // The count is taken from the same titles array that the pager uses, so the
                // indicator and the pages match.
                override fun getCount(): Int = titles.size
                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    val titleView = SimplePagerTitleView(context).apply {
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        normalColor = color(R.color.white_ffffff_60)
                        selectedColor = color(com.obnetra.lib_track.R.color.white)
                        textSize = 15f
                        text = titles[index]
                        // Tapping a title moves the pager to that index, and the bind call below
                        // then updates the selected title's color.
                        setOnClickListener { binding.viewPager.currentItem = index }
                    }
                    return titleView
                }

                // Returning null means no underline indicator is drawn. Only the titles' normal
                // and selected colors show which tab is current.
                override fun getIndicator(context: Context): IPagerIndicator? {
                    return null
                }
            }
            binding.magicIndicator.navigator = navigator
            // Forwards the pager's scroll and selection events to the indicator, so swiping also
            // moves the title highlight.
            ViewPagerHelper.bind(
                binding.magicIndicator,
                binding.viewPager
            )
        }
    }

    private fun initData() {
        // Starts the config request whose result reaches intimacyRuleStateFlow and is later read
        // by the rule dialog.
        relationshipViewModel.getCoupleRankConfig()
    }

}
