/*
 * Builds the live preview home screen: a two-tab ViewPager of preview fragments with a
 * MagicIndicator tab strip, plus an action-bar button that leads to creating a live preview. The
 * button first requires an existing dating voice room, then compares the user's wealth level with
 * a threshold from the business config, and shows a dialog instead of opening the create screen
 * when the level falls short. initUI wires the button, then builds the pager and the tab strip,
 * then subscribes to the create-success event so a toast shows when creation finishes.
 */
package com.obnetra.gochat.module.dating.ui.activity.livepreview

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ActivityLivePreviewBinding
import com.obnetra.gochat.module.dating.ui.fragment.livepreview.LivePreviewCardFragment
import com.obnetra.gochat.module.dating.ui.fragment.livepreview.LivePreviewMineFragment
import com.obnetra.gochat.module.dating.utils.MyDatingRoomUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.obnetra.gochat.lib.common.R as CommonR

@Route(path = "/i_dating/live_preview")
class LivePreviewHomeActivity : BaseActivity<ActivityLivePreviewBinding>() {
    override fun initUI() {
        binding.cusActionBar.more.setOnDebouncedClickListener {
            // Without a voice room the tap ends here with a toast, before any config or wealth
            // lookup.
            if (!MyDatingRoomUtils.instance.isHasDatingVoiceRoom) {
                R.string.dating_live_preview_please_create_voice_room.toastShort()
                return@setOnDebouncedClickListener
            }

            val businessCfg = GlobalConfig.instance.getBusinessCfg()
            // null when the user has no wealth info, which never meets the threshold
            val wealthLevel: Int? = if (UserInfoUtils.instance.getUserInfo()
                    ?.wealth == null
            ) null else UserInfoUtils.instance.getUserInfo()?.wealth?.level ?: 0
            // When the business config is null the check is skipped and the create screen opens.
            // Example: with a threshold of 5, a level of 3 shows the dialog and a level of 5
            // proceeds.
            if (businessCfg != null && (wealthLevel == null || wealthLevel < businessCfg.createRoomActivityThreshold)) {
                // The dialog only informs: it is not cancelable from outside, its dismiss listener
                // is empty, and nothing is launched afterwards.
                ConfirmDialog()
                    .setContent(
                        getString(
                            R.string.dating_live_preview_no_enough_to_create,
                            businessCfg.createRoomActivityThreshold.toString()
                        )
                    )
                    .setConfirm(CommonR.string.common_medal_know.string())
                    .setOutCancel(false)
                    .setOnDismissListener {

                    }
                    .show(this)
            } else {
                // The create screen is opened with an explicit class intent and no extras.
                val intent = Intent().apply {
                    setClass(this@LivePreviewHomeActivity, LivePreviewCreateActivity::class.java)
                }
                startActivity(intent)
            }
        }

        initIndicator()
        initObserver()

    }

    private fun initObserver() {
        // The observer is registered with this activity as owner, so the toast is tied to this
        // screen rather than to the create screen.
        VoiceChatEvent.livePreviewCreateSuccess().observe(this) {
            R.string.dating_live_preview_create_success.toastShort()
        }
    }


    private fun initIndicator() {
        val indicatorList = arrayOf(
            getString(R.string.dating_live_preview_all),
            getString(R.string.dating_live_preview_mine)
        )
        binding.viewPager.adapter =
            object : TabFragmentPagerAdapter(supportFragmentManager, indicatorList) {
                // Index 0 is the all tab and index 1 the mine tab, matching the order of
                // indicatorList. Any other index falls back to the same card fragment as tab 0.
                override fun getTabItem(i: Int): Fragment {
                    return when (i) {
                        0 -> {
                            LivePreviewCardFragment.newInstant(1)
                        }
                        1 -> {
                            LivePreviewMineFragment.newInstant()
                        }
                        else -> {
                            LivePreviewCardFragment.newInstant(1)
                        }
                    }
                }
            }

        val commonNavigator = CommonNavigator(this).apply {
            adapter = object : CommonNavigatorAdapter() {
                // Both the pager adapter and the tab strip read the same indicatorList, so the
                // number of titles matches the number of pages.
                override fun getCount(): Int {
                    return indicatorList.size
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    val simplePagerTitleView = SimplePagerTitleView(context)
                    simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    simplePagerTitleView.normalColor =
                        CommonR.color.theme_text_G_color4.color()
                    simplePagerTitleView.selectedColor =
                        CommonR.color.theme_text_G_color1.color()
                    simplePagerTitleView.textSize = 15f
                    simplePagerTitleView.text = indicatorList[index]
                    // A title tap moves the pager to that page. The ViewPagerHelper.bind call
                    // below carries page swipes back to the tab strip.
                    simplePagerTitleView.setOnClickListener(View.OnClickListener {
                        binding.viewPager.currentItem = index
                    })
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context?): IPagerIndicator? {
                    // Returning null draws no indicator line, so the selected tab is shown only by
                    // its title color and bold text.
                    return null
                }

            }
        }

        binding.magicIndicator.navigator = commonNavigator
        // The navigator must be set on the indicator before binding, so that scroll and selection
        // callbacks reach the titles created above.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)

    }
}
