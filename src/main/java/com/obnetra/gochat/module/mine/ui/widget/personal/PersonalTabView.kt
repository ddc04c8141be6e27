/*
 * Builds the personal page's tab area from two rows of titles. The main row has no pager behind
 * it: selectMainTab switches which content block is visible and moves the indicator itself. The
 * resource row is bound to viewpagerSub and is built only in setProfileInfo, because its titles
 * and pages depend on the profile. The friend-map calls pass straight through to ufmvFriendMap.
 * The more button acts only while the friend map is shown and a profile has been set.
 */
package com.obnetra.gochat.module.mine.ui.widget.personal

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankLastTopItem
import com.obnetra.gochat.lib.api.arouter.bean.toUserInfo
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ViewPersonalTabBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 个人页-关系图与资源
 *
 * The main tabs switch between the friend map and the user's resources; the resource tab holds a
 * second row of tabs (medal, vehicle, avatar frame, gift wall) over a pager of resource pages.
 */
class PersonalTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding: ViewPersonalTabBinding
    /**
     * Null until setProfileInfo runs. Until then the more button does nothing and the resource
     * pages get no user id.
     */
    internal var mUserIndexReply: BeanProfileByDefined? = null

    /**
     * 0 shows the friend map, 1 the resources.
     */
    private var mainIndex = TAB_FRIEND_MAP

    /**
     * The order must match TAB_FRIEND_MAP (0) and TAB_RES (1), because a title's index is passed
     * straight to selectMainTab.
     */
    private val mainTabs = listOf(
        R.string.mine_personal_friend_map.string(),
        R.string.mine_personal_props.string()
    )

    /**
     * binding has to be assigned before initMainTab and the click listener use it. selectMainTab
     * comes last so that miMainTab already has its navigator when it is told which page is
     * selected.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_personal_tab, this)
        binding = ViewPersonalTabBinding.bind(this)
        initMainTab()
        binding.tvMore.setOnDebouncedClickListener {
            // The friend map's more opens the full relationship list of the shown user.
            if (mainIndex == TAB_FRIEND_MAP) {
                // The labelled return leaves the click handler when no profile has been set yet,
                // so no relationship page opens.
                AroHelper.Mine.goRelationship(mUserIndexReply?.toUserInfo() ?: return@setOnDebouncedClickListener)
            }
        }
        selectMainTab(TAB_FRIEND_MAP)
    }

    /**
     * Each call builds a new sub-tab adapter and navigator. The gift-wall tab and every page's
     * user id come from the profile stored here.
     */
    fun setProfileInfo(info: BeanProfileByDefined) {
        mUserIndexReply = info
        initSubTab()
    }

    /**
     * Sets the user and his couple, then loads the relation ring.
     */
    fun setFriendMapData(userId: Long, cpInfo: CoupleRankLastTopItem?) {
        binding.ufmvFriendMap.setData(userId, cpInfo)
    }

    fun refreshCouple(cpInfo: CoupleRankLastTopItem?) {
        binding.ufmvFriendMap.refreshCouple(cpInfo)
    }

    fun refreshFriendsMap() {
        binding.ufmvFriendMap.refreshFriendsMap()
    }

    fun loadFriendMapUserAvatar(avatar: String?) {
        binding.ufmvFriendMap.loadUserAvatar(avatar)
    }

    /**
     * The main tabs have no ViewPager, so the indicator is driven by hand. onPageScrolled with
     * offset 0 draws the chosen title as fully selected. The more button is shown only for the
     * friend map.
     */
    private fun selectMainTab(index: Int) {
        mainIndex = index
        binding.llFriendMapContent.visibleOrGone(index == TAB_FRIEND_MAP)
        binding.llMyContent.visibleOrGone(index == TAB_RES)
        binding.tvMore.visibleOrGone(index == TAB_FRIEND_MAP)
        binding.miMainTab.onPageSelected(index)
        binding.miMainTab.onPageScrolled(index, 0f, 0)
    }

    private fun initMainTab() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return createTitleView(context, mainTabs[index], 15f) {
                    selectMainTab(index)
                }
            }

            override fun getCount(): Int = mainTabs.size

            // No indicator is drawn, so selection shows only through the title colours set in
            // createTitleView.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        binding.miMainTab.navigator = commonNavigator
    }

    private fun initSubTab() {
        val tabs: MutableList<String> = arrayListOf(
            R.string.mine_tab_medal.string(),
            R.string.mine_tab_car.string(),
            R.string.mine_avatar_frame.string()
        )
        // Example: on another user's page whose privacy has hideGift true there are three tabs. On
        // your own page there are always four.
        if (!isHideGiftPrivacy()) tabs.add(R.string.mine_profile_res_gift_wall.string())

        // Without a fragment manager the resource pager stays empty.
        val manager =
            if (context is Activity) (context as FragmentActivity).supportFragmentManager
            else if ((context as Any) is Fragment) (context as Any as Fragment).childFragmentManager
            else return

        // Pages are matched to positions in the order the titles were added to tabs, with the gift
        // wall last.
        val adapter = object : TabFragmentPagerAdapter(manager, tabs.toTypedArray()) {
            override fun getTabItem(position: Int): Fragment {
                // The id is read when each page is created, not when the adapter is built.
                val userId = mUserIndexReply?.id
                // 0 medal, 1 vehicle, 2 avatar frame, 3 gift wall.
                return when (position) {
                    1 -> PersonalVehicleFragment().apply { arguments = AroHelper.withId(bundleOf(), userId) }
                    2 -> PersonalHeadWearFragment().apply { arguments = AroHelper.withId(bundleOf(), userId) }
                    3 -> PersonalGiftFragment().apply { arguments = AroHelper.withId(bundleOf(), userId) }
                    else -> PersonalMedalFragment().apply { arguments = AroHelper.withId(bundleOf(), userId) }
                }
            }
        }
        binding.viewpagerSub.adapter = adapter
        bindSubTab(binding.viewpagerSub, tabs)
    }

    private fun bindSubTab(viewpager: ViewPager, tags: List<String>) {
        val commonNavigator = CommonNavigator(viewpager.context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return createTitleView(context, tags[index], 13f) {
                    // Switches page without the scroll animation. ViewPagerHelper.bind below
                    // updates the indicator from the pager's page changes.
                    viewpager.setCurrentItem(index, false)
                }
            }

            override fun getCount(): Int = tags.size

            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        binding.miSubTab.navigator = commonNavigator
        ViewPagerHelper.bind(binding.miSubTab, viewpager)
    }

    /**
     * Shared by both rows. COMPLEX_UNIT_PT is typographic points, so 15f means 15 points, not 15
     * sp.
     */
    private fun createTitleView(context: Context, title: String, textSize: Float, onClick: () -> Unit): IPagerTitleView {
        return SimplePagerTitleView(context).apply {
            // Unselected titles use theme_design_G_color4 and the selected title uses
            // theme_design_G_color1.
            normalColor = com.obnetra.gochat.lib.common.R.color.theme_design_G_color4.color()
            selectedColor = com.obnetra.gochat.lib.common.R.color.theme_design_G_color1.color()
            text = title
            setTextSize(TypedValue.COMPLEX_UNIT_PT, textSize)
            typeface = Typeface.DEFAULT_BOLD
            setOnClickListener { onClick() }
        }
    }

    /*
    * 是否隐藏 礼物墙: only another user's page whose privacy hides the gift wall.
    * */
    private fun isHideGiftPrivacy() = !isMyself && mUserIndexReply?.privacy?.hideGift == true

    /**
     * Compares the profile's id with UserInfoUtils' userId. While no profile is set, the left side
     * is null.
     */
    private val isMyself: Boolean
        get() = mUserIndexReply?.id == UserInfoUtils.instance.userId

    /**
     * These are the indices of the main tabs, used to choose which content block is visible.
     */
    companion object {
        private const val TAB_FRIEND_MAP = 0
        private const val TAB_RES = 1
    }
}
