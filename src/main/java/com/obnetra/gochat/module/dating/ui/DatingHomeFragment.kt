/*
 * Hosts the dating home screen: a three-tab ViewPager2 (recommend, explore, country) driven by a
 * MagicIndicator tab strip whose title views each carry a hidden badge. initUI must fill tags
 * first, because the pager adapter, the navigator adapter and onResume all index into it. At
 * startup a background request is compared with cached timestamps in DatingCache to decide whether
 * the explore tab shows a "new activity" badge. Selecting that tab clears the badge and records
 * the timestamp as seen. A one-time guide overlay is shown to users registered before a fixed
 * cutoff, with the shown flag kept in SPUtils.
 */
package com.obnetra.gochat.module.dating.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ViewUtils
import com.obnetra.gochat.lib.album.lib.tools.SPUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.bind
import com.obnetra.gochat.lib.common.desensitization
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.FragmentDatingHomeBinding
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import com.obnetra.gochat.module.dating.ui.fragment.datingvoice.DatingVoiceCountryFragment
import com.obnetra.gochat.module.dating.ui.fragment.datingvoice.DatingVoiceExploreFragment
import com.obnetra.gochat.module.dating.ui.fragment.datingvoice.DatingVoiceRecommendFragment
import com.obnetra.gochat.module.dating.utils.DatingCache
import com.obnetra.gochat.module.dating.utils.DatingTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

@Route(path = "/i_dating/main")
class DatingHomeFragment : BaseFragment<FragmentDatingHomeBinding>() {

    /**
     * Only the first onResume reports a page show here; later reappearances after being hidden are
     * reported by onHiddenChanged instead.
     */
    private var isFirst = true
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            DatingTrack.datingMainPageShow()
        }

        // The "key_type" argument is consumed by overwriting it with an empty string, so later
        // resumes don't jump tabs again. It matches by prefix: "dating_explore_xyz" selects index
        // 1, and an unmatched value falls back to tab 0.
        val type = arguments?.getString("key_type") ?: ""
        arguments?.putString("key_type", "")
        if (type.isNotEmpty()) {
            val index = tags.indexOfFirst { type.startsWith(it.first) }
            binding.viewPager.currentItem = if (index != -1) index else 0
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            DatingTrack.datingMainPageShow()
        }
    }

    /**
     * Each pair is a key that createFragment switches on and a localized tab title. Reading it
     * before initUI assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var tags: Array<Pair<String, String>>

    override fun initUI() {
        tags = arrayOf(
            Pair("dating_recommend", getString(R.string.dating_tab_recommend)),
            Pair("dating_explore", getString(R.string.dating_explore)),
            Pair("dating_country", getString(R.string.dating_tab_country)),
        )
        initIndicator()
        initObserver()

        binding.ivSearch.setOnDebouncedClickListener {
            val intent = Intent()
            intent.setClass(requireContext(), DatingSearchActivity::class.java)
            requireContext().startActivity(intent)
        }

        binding.ivHome.setOnDebouncedClickListener {
            AroHelper.go("/i_dating/me")
        }

        checkVoiceRoomActivityHasNew()
        checkMyRoomEntryGuide()

        // The bundled top background is applied only when the global picture config has no entry
        // with id 1 or that entry's file is null. In right-to-left layouts it is mirrored
        // horizontally.
        val topBg = GlobalConfig.getInstance().picConfig?.firstOrNull {
            it.id == 1
        }?.file
        if (topBg == null) {
            binding.viewTopBg.setBackgroundResource(R.drawable.recommend_top_bg)
            if (ViewUtils.isLayoutRtl()) {
                binding.viewTopBg.scaleX = -1f
            }
        }
    }

    private fun checkMyRoomEntryGuide() {
        // An empty click listener makes the guide view consume taps, so they don't fall through to
        // the views beneath it.
        binding.viewGuide.setOnClickListener { }

        val userInfo = UserInfoUtils.getInstance().userInfo
        // The guide shows only when user info exists, the user registered before
        // myRoomGuideTimeLimit, and the persisted flag is still false. The flag is set as soon as
        // the guide is shown, so it never reappears, even if the mask was never tapped.
        if (null != userInfo
            && userInfo.registerTime < myRoomGuideTimeLimit
            && !showGuide
        ) {
            binding.viewGuide.visible()
            binding.viewMask.visible()
            showGuide = true
        }

        binding.viewMask.setOnDebouncedClickListener {
            binding.viewGuide.gone()
            binding.viewMask.gone()
        }
    }

    /**
     * A fixed cutoff compared directly against registerTime, so it must use the same unit as that
     * field.
     */
    private val myRoomGuideTimeLimit: Long by lazy {
        1727521200000
    }

    /**
     * Not cached in a field: every read and write goes through SPUtils under the "showGuide" key.
     */
    private var showGuide: Boolean
        get() {
            return SPUtils.getInstance().getBoolean("showGuide")
        }
        set(value) {
            SPUtils.getInstance().put("showGuide", value)
        }

    /**
     * The request runs on MIO, and the cache comparison then switches to the main thread, where
     * the badge views live. The update is skipped only when all three hold: a cached activity
     * exists, its timestamp is at least the server's, and the seen timestamp is at least the
     * cached one. For example, with server 120, cached 100 and seen 100, the server data is saved
     * and the badge is raised. With all three at 100, nothing changes.
     */
    private fun checkVoiceRoomActivityHasNew() {
        mLaunch(MIO) {
            val response = DatingSocketApi.checkVoiceRoomActivityHasNew()
            if (response.ok) {
                if (response.data != null) {
                    withContext(Dispatchers.Main) {
                        val localNewActivity = DatingCache.getVoiceRoomNewActivity()
                        val hasSeeNewActivityTimestamp = DatingCache.hasSeeVoiceRoomNewActivity()
                        if (null != localNewActivity
                            && localNewActivity.timestamp >= response.data!!.timestamp
                            && hasSeeNewActivityTimestamp >= localNewActivity.timestamp
                        ) {
                            //活动未变更且已查看过，无需处理
                        } else {
                            DatingCache.saveVoiceRoomNewActivity(response.data!!)
                            // A server timestamp of 0 is still cached, but it raises neither the
                            // badge nor the explore event.
                            if (response.data!!.timestamp != 0L) {
                                refreshExploreBadge(true)
                                VoiceChatEvent.notifyExploreHasNewActivity().postValue(true)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initObserver() {
        // The observer is bound to this fragment's lifecycle. Any post switches the pager back to
        // the recommend tab at index 0.
        VoiceChatEvent.jumpToRecommendTab().observe(this) {
            binding.viewPager.currentItem = 0
        }
    }

    private fun initIndicator() {
        binding.viewPager.desensitization()
        val mAdapter = object : FragmentStateAdapter(this@DatingHomeFragment) {
            override fun getItemCount(): Int {
                return tags.size
            }

            override fun createFragment(position: Int): Fragment {
                // Pages are built by tag key rather than by position, so reordering tags reorders
                // the pages. An unknown key yields a recommend page.
                return when (tags[position].first) {
                    "dating_recommend" -> DatingVoiceRecommendFragment.newInstant()
                    "dating_explore" -> DatingVoiceExploreFragment.newInstant()
                    "dating_country" -> DatingVoiceCountryFragment.newInstant()
                    else -> {
                        DatingVoiceRecommendFragment.newInstant()
                    }
                }
            }
        }
        val navigator = CommonNavigator(requireContext())
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context).apply {

                    // ColorTransitionPagerTitleView blends between the gray normal color and the
                    // white selected color while the user swipes.
                    setNormalColor(
                        ContextCompat.getColor(
                            context,
                            com.obnetra.gochat.lib.common.R.color.gray_b6b7ba
                        )
                    )

                    setSelectedColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )

                    setText(tags.get(index).second)
                    textSize = 15f
                    typeface = Typeface.DEFAULT_BOLD
                    setOnClickListener {
                        binding.viewPager.currentItem = index
                    }

                    // The first tab gets 16 on the screen-edge side, and every tab gets 25 on its
                    // trailing side. In LTR, tab 0 has left 16 and right 25, while the others have
                    // left 0 and right 25. In RTL this mirrors: left 25 for all, and right 16 only
                    // for tab 0.
                    val leftPadding = if (LanguageHelper.isRtl()) {
                        25.ppx()
                    } else if (index == 0) {
                        16.ppx()
                    } else {
                        0
                    }
                    val rightPadding = if (LanguageHelper.isRtl()) {
                        if (index == 0) 16.ppx() else 0
                    } else {
                        25.ppx()
                    }
                    updatePadding(left = leftPadding, right = rightPadding)
                }

                val badgePagerTitleView = BadgePagerTitleView(context).apply {
                    innerPagerTitleView = colorTransitionPagerTitleView
                    // Every tab gets a hidden badge TextView, stored in mBadgeViews under its
                    // index. Only index 1 is ever toggled, by refreshExploreBadge.
                    badgeView = LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        val tv = TextView(context).apply {
                            gravity = Gravity.CENTER
                            setTextColor(color(R.color.white))
                            setPadding(
                                3.ppx(),
                                0,
                                3.ppx(),
                                1.ppx()
                            )
                            setTextDirection(View.TEXT_DIRECTION_LTR)
                            minWidth = 12.ppx()
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
                            setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_red_ff4f37_round10)
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        }
                        addView(tv)
                        tv.gone()
                        mBadgeViews.put(index, tv)
                    }
                    // The horizontal badge offset depends on direction and position. In LTR, tab 0
                    // anchors 5 left of the content's right edge and other tabs 23 left of it. In
                    // RTL, every tab anchors 10 before the content's left edge.
                    val offsetX = if (LanguageHelper.isRtl()) {
                        -10
                    } else if (index == 0) {
                        -5
                    } else {
                        -23
                    }
                    xBadgeRule =
                        BadgeRule(
                            if (LanguageHelper.isRtl()) BadgeAnchor.CONTENT_LEFT else BadgeAnchor.CONTENT_RIGHT,
                            offsetX.ppx()
                        )
                    yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, (-8).ppx())
                    // Auto-cancel is off, so selecting a tab doesn't hide its badge by itself. The
                    // explore badge is cleared explicitly in onPageSelected.
                    isAutoCancelBadge = false
                }

                return badgePagerTitleView
            }

            override fun getCount(): Int {
                return tags.size
            }


            // Returning null draws no underline indicator; selection is shown only through the
            // title colors.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        binding.magicIndicator.setNavigator(navigator)
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Index 1 is the explore tab. Saving the cached activity's timestamp as seen makes
                // the next startup check take the skip branch, unless the server reports a newer
                // timestamp.
                if (position == 1) {
                    refreshExploreBadge(false)
                    val activity = DatingCache.getVoiceRoomNewActivity()
                    if (activity != null) {
                        DatingCache.saveHasSeeVoiceRoomNewActivity(activity.timestamp)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        // offscreenPageLimit 3 equals the tab count, so all three pages stay alive once created.
        binding.viewPager.adapter = mAdapter
        binding.viewPager.bind(binding.magicIndicator)
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.currentItem = 0
    }

    /**
     * Keyed by tab index and filled only when the navigator creates each title view. Before that,
     * lookups return null.
     */
    private val mBadgeViews = SparseArray<TextView>()

    /**
     * If the explore title view hasn't been created yet, get(1) returns null and the call does
     * nothing. The badge text is set on every call, whether it is being shown or hidden.
     */
    internal fun refreshExploreBadge(show: Boolean) {
        try {
            mBadgeViews.get(1)?.run {
                visibleOrGone(show)
                setText(R.string.dating_voice_room_new_activity)
            }
        } catch (e: Throwable) {
        }
    }
}
