/*
 * A ConstraintLayout that inflates its own layout and, once given a profile, builds a tabbed pager
 * of that user's resource pages. setProfileInfo stores the profile and calls initUI, which builds
 * the tab titles, picks a fragment manager from the context, sets an adapter that creates one
 * fragment per position with the user id as its argument, and then lets bindInTab attach a
 * text-only title bar to the same pager. The adapter, the gift-privacy check and isMyself all read
 * the stored profile, so it must be set before initUI runs.
 */
package com.obnetra.gochat.module.mine.ui.widget.personal

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ViewPersonalResBinding

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 个人页-资源
 */
class PersonalResView constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    ConstraintLayout(context, attrs) {

    private lateinit var binding: ViewPersonalResBinding
    internal var mUserIndexReply: BeanProfileByDefined? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_personal_res, this)
        // The inflate call above attaches the layout to this view, so the binding is made from
        // this view itself.
        binding = ViewPersonalResBinding.bind(this)
    }

    fun setProfileInfo(info: BeanProfileByDefined) {
        mUserIndexReply = info
        // Each call rebuilds the tab list and replaces the pager adapter.
        initUI()
    }

    private fun initUI() {
        val tabs: MutableList<String> = arrayListOf(
            R.string.mine_tab_medal.string(),
            R.string.mine_tab_car.string(),
            R.string.mine_avatar_frame.string()
        )
        // The gift tab is appended last, so it can only sit at index 3. When it is hidden the list
        // has three entries and position 3 is never requested.
        if (!isHideGiftPrivacy()) tabs.add(R.string.mine_profile_res_gift_wall.string())

        // If the context is neither an Activity nor a Fragment, initUI returns here, leaving the
        // pager without an adapter and with no tab titles.
        val manager =
            if (context is Activity) (context as FragmentActivity).supportFragmentManager
            else if ((context as Any) is Fragment) (context as Any as Fragment).childFragmentManager
            else return

        val adapter = object : TabFragmentPagerAdapter(manager, tabs.toTypedArray()) {
            override fun getTabItem(position: Int): Fragment {
                // The id is read when the pager requests a page, so a page uses the profile stored
                // at that moment.
                val userId = mUserIndexReply?.id
                // Positions follow the tab order: 0 goes to medals through the else branch, 1 to
                // vehicles, 2 to head wear and 3 to gifts.
                return when (position) {
                    1 -> PersonalVehicleFragment().apply { arguments = AroHelper.withId(bundleOf(), userId) }
                    2 -> PersonalHeadWearFragment().apply { arguments = AroHelper.withId(bundleOf(), userId) }
                    3 -> PersonalGiftFragment().apply { arguments = AroHelper.withId(bundleOf(), userId) }
                    else -> PersonalMedalFragment().apply { arguments = AroHelper.withId(bundleOf(), userId) }
                }
            }
        }
        binding.viewpager.adapter = adapter
        bindInTab(binding.viewpager, tabs)
    }

    private fun bindInTab(
        viewpager: ViewPager,
        tags: List<String>,
        normal: Int = com.obnetra.gochat.lib.common.R.color.theme_design_G_color4.color(),
        selected: Int = com.obnetra.gochat.lib.common.R.color.theme_design_G_color1.color(),
        textSize: Float = 13f,
    ) {
        val commonNavigator = CommonNavigator(viewpager.context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    normalColor = normal
                    selectedColor = selected
                    text = tags[index]
                    // The size is given in points, so the default of 13 means 13pt rather than
                    // 13sp.
                    setTextSize(TypedValue.COMPLEX_UNIT_PT, textSize)
                    typeface = Typeface.DEFAULT_BOLD
                    setOnClickListener {
                        // Passing false jumps straight to the page without a smooth scroll.
                        viewpager.setCurrentItem(index, false)
                    }
                }
            }

            override fun getCount(): Int {
                return tags.size
            }


            // Returning null gives no indicator, so the selected tab shows only by its colour.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        binding.miTab.navigator = commonNavigator
        // This forwards the pager's scroll and selection events to the title bar, so the
        // highlighted title follows swipes.
        ViewPagerHelper.bind(binding.miTab, viewpager)
    }

    /*
    * 是否隐藏 礼物墙
    * */
    private fun isHideGiftPrivacy() = when {
        // The wall is hidden only for another user's profile whose privacy flag is exactly true. A
        // null profile, null privacy or a null flag keeps it shown.
        !isMyself && mUserIndexReply?.privacy?.hideGift == true -> true
        else -> false
    }

    /*
    * 是不是我自己*/
    private val isMyself: Boolean
        get() {
            mUserIndexReply?.let {
                // This is true only when a profile is set and its id equals the logged-in user's
                // id. Otherwise the getter falls through to false.
                if (it.id == UserInfoUtils.getInstance().getUserId()) return true
            }
            return false
        }
}
