/*
 * Runs the moments home screen: a ViewPager of MomentsListFragment pages, one per title in a
 * string array, tied to a MagicIndicator navigator whose titles each carry a hidden pink dot
 * badge. initUI wires things in a fixed order: post-moment client, pager, indicator, click
 * listeners, then the badge observer. The navigator fills the badgeDots and badgeTitles maps,
 * which showBadge and badgeMargin then read. Badge state from a provider LiveData drives the
 * following tab's dot and the bell's count. On resume, a "key_type" argument can pick the page
 * once, and activity results go to the post-moment client.
 */
package com.obnetra.gochat.module.moments.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.MomentNotificationMarkInfo
import com.obnetra.gochat.lib.api.arouter.provider.IPostMomentClient
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.magicindicator.ScaleTransitionPagerTitleView
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.track.GoChatPageViewAttr
import com.obnetra.gochat.module.moments.R
import com.obnetra.gochat.module.moments.databinding.FragmentMomentsTabBinding
import com.obnetra.gochat.module.moments.utils.MomentTrackUtils
import com.obnetra.gochat.module.moments.utils.dp2px
import com.obnetra.gochat.module.moments.viewmodels.MomentNotificationViewModel

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

/**
 * The Route path is how this fragment is reached through ARouter, and the page-view attribute
 * gives its tracking title.
 */
@GoChatPageViewAttr(title = "动态首页")
@Route(path = "/i_moment/main")
class MomentsTabFragment : BaseFragment<FragmentMomentsTabBinding>() {

    /**
     * The array's order sets page positions, so the following tab is found later by matching its
     * title text, not by a fixed index.
     */
    private val mTabs: Array<String> by lazy { StringUtils.getStringArray(R.array.moment_tabs) }
    /**
     * Scoped to this fragment and used here only to clear the follow red dot.
     */
    private val viewModel: MomentNotificationViewModel by viewModels()
    /**
     * Lazy, so the provider is first asked for the client at the register call in initUI.
     */
    private val postMomentClient: IPostMomentClient by lazy {
        AroHelper.Moment.getMomentProvider().getPostMomentClient()
    }
    /**
     * Assigned in initViewPager; any read before that throws.
     */
    private lateinit var mPagerAdapter: FragmentPagerAdapter

    override fun initUI() {
        // Registered before the click listener that calls postMoment is set.
        postMomentClient.register(this)
        initImmerbar()
        initViewPager()
        initMagicIndicator()
        initClickListener()
        // Called last, after initMagicIndicator has filled badgeDots, so showBadge can find the
        // dot views.
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but the argument is removed once read, so each "key_type" value
        // moves the pager at most once.
        renderPagePosition()
    }

    private fun renderPagePosition() {
        // With let rather than ?.let, missing arguments give a null value, and a missing key gives
        // "", and isNullOrEmpty skips both.
        arguments?.getString("key_type", "").let {
            if (!it.isNullOrEmpty()) {
                val position = getPosition(it)
                // An unknown type leaves the current page alone, but the key is still removed
                // below.
                if (position != -1) {
                    binding.vpContainer.currentItem = position
                }
                // Without this removal, every later resume would force the pager back to this
                // page.
                arguments?.remove("key_type")
            }
        }
    }

    private fun getPosition(type: String): Int {
        return when {
            // The checks use contains, and follow is tested first, so a value such as
            // "dynamic_follow_x" or one holding both words gives 1. These positions are fixed and
            // do not depend on the titles in mTabs.
            type.contains("dynamic_follow") -> 1
            type.contains("dynamic_all") -> 0
            else -> -1
        }
    }

    fun initObserver() {
        // Observed with the fragment as owner, so updates stop once it is destroyed.
        AroHelper.Main.getBadgeProvider().getMomentBadgeState().observe(this) {
            // If no title matches, the position is -1. badgeDots has no such key, so only the bell
            // count updates.
            val position = mTabs.indexOf(StringUtils.getString(com.obnetra.gochat.lib.common.R.string.common_user_following))
            showBadge(position, it)
        }
    }

    /**
     * The following tab's dot shows new moments of the people I follow; the bell's count shows the
     * likes and comments on my moments that I have not seen.
     */
    private fun showBadge(position: Int, state: MomentNotificationMarkInfo) {
        // The lookup is null when no title view exists yet for this position, and the safe call
        // then skips the dot.
        badgeDots[position]?.visibleOrGone(state.hasRedDot)
        // A count of 3 shows "3", while 0 or less clears the text.
        binding.cabTab.setMoreText(if (state.count > 0) state.count.toString() else "")
    }

    fun initImmerbar() {}

    private fun initViewPager() {
        // Keeps one page on each side of the current one alive.
        binding.vpContainer.offscreenPageLimit = 1
        // Each page is MomentsListFragment.newInstance(position), so a list's position matches its
        // tab index.
        mPagerAdapter = object : TabFragmentPagerAdapter(childFragmentManager, mTabs) {
            override fun getTabItem(position: Int): Fragment {
                return MomentsListFragment.newInstance(position)
            }
        }
        binding.vpContainer.adapter = mPagerAdapter

        //首次滑动埋点
        MomentTrackUtils.changeMomentTab(mTabs[0])
        binding.vpContainer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                MomentTrackUtils.changeMomentTab(mTabs[position])
                // Recomputes dot offsets so the newly selected, full-size title gets no inward
                // shift.
                badgeMargin(position)
                val index =
                    mTabs.indexOf(StringUtils.getString(com.obnetra.gochat.lib.common.R.string.common_user_following))
                // The dot is cleared only when the selected page is the following tab, and never
                // when that title is missing.
                if (index != -1) {
                    if (index == position) {
                        //清楚动态红点
                        viewModel.clearMomentFollowRedDot()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTabs.size
            }

            // Builds a scaling, colour-changing title, wraps it in a BadgePagerTitleView and
            // attaches a dot badge.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor =
                    ContextCompat.getColor(context, com.obnetra.gochat.lib.common.R.color.gray_b6b7ba)
                colorTransitionPagerTitleView.selectedColor =
                    ContextCompat.getColor(context, com.obnetra.gochat.lib.common.R.color.black_2f2f31)
                colorTransitionPagerTitleView.text = mTabs[index]
                colorTransitionPagerTitleView.textSize = 18f
                //设置加粗
                colorTransitionPagerTitleView.typeface = Typeface.DEFAULT_BOLD
                // Only the left padding changes: 20dp for the first tab and 3dp for the others.
                if (index == 0) {
                    colorTransitionPagerTitleView.setPadding(
                        dpx(20),
                        colorTransitionPagerTitleView.paddingTop,
                        colorTransitionPagerTitleView.paddingRight,
                        colorTransitionPagerTitleView.paddingBottom
                    )
                } else {
                    colorTransitionPagerTitleView.setPadding(
                        dpx(3),
                        colorTransitionPagerTitleView.paddingTop,
                        colorTransitionPagerTitleView.paddingRight,
                        colorTransitionPagerTitleView.paddingBottom
                    )
                }
                colorTransitionPagerTitleView.setOnClickListener {
                    binding.vpContainer.currentItem = index
                }
                val badgePagerTitleView = BadgePagerTitleView(context)
                // With auto-cancel off, selecting a tab keeps the badge, so only showBadge hides
                // the dot.
                badgePagerTitleView.isAutoCancelBadge = false
                badgePagerTitleView.innerPagerTitleView = colorTransitionPagerTitleView
                // The badge is a 10dp-tall LinearLayout holding the dot image, which starts gone.
                val badgeView = LinearLayout(context)
                badgeView.orientation = LinearLayout.HORIZONTAL
                badgeView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    dp2px(10f)
                )
                val imageView = ImageView(context)
                imageView.setImageResource(R.drawable.moment_oval_pink_6dp)
                imageView.gone()
                badgeView.addView(imageView)
                // Stored by index, so if titles are rebuilt, the maps keep the latest views for
                // each index.
                badgeDots[index] = imageView
                badgeTitles[index] = badgePagerTitleView
                // The dot sits 4dp in from the content's right edge and 4dp below its top.
                // badgeMargin later replaces the x rule.
                badgePagerTitleView.setXBadgeRule(
                    BadgeRule(
                        BadgeAnchor.CONTENT_RIGHT,
                        -dp2px(4f)
                    )
                )
                badgePagerTitleView.setYBadgeRule(
                    BadgeRule(
                        BadgeAnchor.CONTENT_TOP,
                        dp2px(4f)
                    )
                )
                badgePagerTitleView.setBadgeView(badgeView)
                return badgePagerTitleView
            }


            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the width set below, 20dp, but the colour is
                // transparent, so the line is laid out and never seen.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.roundRadius = dp2px(4f).toFloat()
                linePagerIndicator.lineHeight = dp2px(3f).toFloat()
                linePagerIndicator.yOffset = dp2px(8f).toFloat()
                linePagerIndicator.setLineWidth(dp2px(20f).toFloat())
                linePagerIndicator.setColors(ContextCompat.getColor(context, com.obnetra.gochat.lib.tool.R.color.transparent))
                return linePagerIndicator
            }
        }
        binding.miIndicator.navigator = commonNavigator
        // Applies page 0's offsets as the starting selection. It has an effect only if the
        // navigator has already built title views.
        badgeMargin(0)
        ViewPagerHelper.bind(
            binding.miIndicator,
            binding.vpContainer
        )

        // Shows any badge state already held. The observer added later in initUI also gets this
        // latest value.
        val momentBadgeState = AroHelper.Main.getBadgeProvider().getMomentBadgeState().value
        if (momentBadgeState != null) {
            val index =
                mTabs.indexOf(StringUtils.getString(com.obnetra.gochat.lib.common.R.string.common_user_following))
            showBadge(index, momentBadgeState)
        }

    }

    /**
     * Keyed by tab index and filled in getTitleView.
     */
    private val badgeDots = mutableMapOf<Int, ImageView>()
    private val badgeTitles = mutableMapOf<Int, BadgePagerTitleView>()

    /**
     * A title other than the selected one is drawn at 0.75 of its size about its centre, so its
     * dot moves in by the eighth of the width that is cut off on each side.
     */
    private fun badgeMargin(index: Int) {
        badgeTitles.forEach { (i, title) ->
            val inner = title.innerPagerTitleView as ScaleTransitionPagerTitleView
            // A 96px-wide title that is not selected gives a cut of 12, so its x offset becomes
            // -dp2px(4f) - 12. The selected title gets no cut.
            val cut = if (i == index) 0 else (inner.contentRight - inner.contentLeft) / 8
            title.xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, -dp2px(4f) - cut)
        }
    }

    private fun initClickListener() {
        // The bell opens the notifications of likes and comments on my moments.
        binding.cabTab.setMoreDrawable(R.drawable.icon_moment_notification_bell)
        binding.cabTab.more.setOnDebouncedClickListener {
            AroHelper.Moment.getMomentProvider().goMomentNotifyActivity(requireContext())
        }
        binding.tvPost.setOnDebouncedClickListener {
            // Records the post tap before handing control to the client.
            MomentTrackUtils.momentPostMoment()
            postMomentClient.postMoment()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded to the post-moment client registered with this fragment in initUI, so it can
        // handle the result.
        postMomentClient.onActivityResult(requestCode, resultCode, data)
    }

}
