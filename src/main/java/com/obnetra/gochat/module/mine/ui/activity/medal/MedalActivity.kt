/*
 * Shows a medal wall. It reads the user id, scene and noble id from the launching intent, fills a
 * one-title tab strip bound to a ViewPager of MedalTabFragment pages, and keeps the header
 * background in step with the scene. The background is set once from the intent scene and again
 * from onPageSelected, and both calls go through getMedalListBg. initOther asks the medal helper
 * to sync medals.
 */
package com.obnetra.gochat.module.mine.ui.activity.medal

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.MedalScene
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.extend.bindInTab2
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ActivityMedalBinding
import com.obnetra.gochat.module.mine.fragment.medal.MedalTabFragment

/**
勋章
 */
@Route(path = "/i_mine/meal_wall")
class MedalActivity : BaseActivity<ActivityMedalBinding>() {

    /**
     * Each extra is read once, on first access. A missing extra, or one of another type, becomes
     * null through the safe cast, and that null is passed to the fragments as it is.
     */
    private val mUserId: Long? by lazy { intent?.getExtraId() as? Long }
    private val mMedalScene: Int? by lazy { intent?.getExtraType() as? Int }
    private val mNobleId: Int? by lazy { intent?.getExtraValue() as? Int }

    /**
     * initUI fills this list before calling initViewPager, which copies it with toTypedArray.
     * Titles added after that would not reach the adapter or the tab strip.
     */
    private val mTabs = mutableListOf<String>()

    override fun initUI() {
        settMedalBackground(mMedalScene)
        if (isMyself()) mTabs.add(string(R.string.mine_medal_tab_user))
        else mTabs.add(string(R.string.mine_medal_tab_other))
        initViewPager()
    }

    override fun initOther() {
        super.initOther()
        ProHelper.getMedal().syncMedal()
    }

    private fun initViewPager() {
        binding.viewpager.adapter = object : TabFragmentPagerAdapter(supportFragmentManager, mTabs.toTypedArray()) {
            override fun getTabItem(position: Int): Fragment {
                // Position 0 maps to the user medal scene and any other position to the room
                // scene. onPageSelected uses the same mapping to pick the background.
                return MedalTabFragment.newInstant(
                    if (position == 0) MedalScene.USER_MEDAL.scene else MedalScene.ROOM_MEDAL.scene,
                    mUserId,
                    mNobleId
                )
            }
        }

        binding.miMedalScene.bindInTab2(
            binding.viewpager,
            mTabs.toTypedArray(),
            color(com.obnetra.gochat.lib.common.R.color.white_ffffff_40),
            color(com.obnetra.lib_track.R.color.white),
            17f
        )
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                settMedalBackground(if (position == 0) MedalScene.USER_MEDAL.scene else MedalScene.ROOM_MEDAL.scene)
            }
        })
    }

    /**
     * An id of zero also counts as the current user, so the user-tab title is chosen.
     */
    private fun isMyself() = mUserId.let { it == UserInfoUtils.instance.getUserId() || it == 0L }

    private fun settMedalBackground(tabType: Int?) {
        binding.ivMedalBg.setImageResource(getMedalListBg(tabType))
    }

    private fun getMedalListBg(type: Int?): Int {
        // Null and every scene except the room scene fall back to the user background. For
        // example, a launch with no type extra shows the user image.
        if (type == null || type != MedalScene.ROOM_MEDAL.scene) return R.drawable.icon_medal_user_bg
        return R.drawable.icon_medal_room_bg
    }
}
