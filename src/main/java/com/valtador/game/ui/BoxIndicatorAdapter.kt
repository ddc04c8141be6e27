/*
 * Builds the treasure-box tab strip for a MagicIndicator navigator, with one title view for each
 * entry in reply.items. A selected tab shows a looping Lottie animation and an unselected tab
 * shows a static image. The opened or unopened art is chosen by comparing the box's openTime with
 * server time. Tapping a tab pushes the selection into fragment.binding.boxIndicator and moves the
 * check in fragment.titleAdapter. The selection callbacks then update fragment.curIndex and call
 * renderBottom, which keeps the fragment's shared state in step with the selected box.
 */
package com.valtador.game.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.obnetra.gochat.lib.api.arouter.bean.TreasureBoxInfoReply
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.dpx
import com.valtador.lib.games.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class BoxIndicatorAdapter(private val reply: TreasureBoxInfoReply, private val fragment: BoxGameFragment) :
    CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return reply.items.size
    }

    /**
     * A new tab view is inflated for each index, and the listeners below capture that tab's own
     * Lottie and image views.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)
        val contentView = View.inflate(fragment.requireContext(), R.layout.view_box_indicator, null)
        // Each tab is a fixed 100x132 dp, and every tab after the first gets a 5 dp start margin,
        // so gaps appear only between tabs.
        val layoutParams =
            FrameLayout.LayoutParams(dpx(100), dpx(132)).apply {
                if (index != 0) {
                    marginStart = dpx(5)
                }
            }
        commonPagerTitleView.setContentView(contentView, layoutParams)
        val ivBoxLottie: LottieAnimationView = commonPagerTitleView.findViewById(R.id.lot_box)
        val ivBox: ImageView = commonPagerTitleView.findViewById(R.id.iv_box)
        val flRoot: FrameLayout = commonPagerTitleView.findViewById(R.id.fl_root)
        // Only indices 0 to 4 get art here. A sixth or later item still gets a tab, but it keeps
        // the layout's defaults.
        if (index == 0) {
            // A box counts as opened when openTime is non-zero and already past. For example,
            // openTime 1000 with server millis 5000 picks the opened art, while openTime 0 always
            // picks the unopened art.
            if (reply.items[0].openTime != 0L && reply.items[0].openTime < MTimeUtils.getServerMillis()) {
                ivBoxLottie.setAnimation(R.raw.bx1_xuanzhongdakai)
                // In every branch the progress is reset to the start and looping is enabled, but
                // playback begins only in onSelected.
                ivBoxLottie.progress = 0f
                ivBoxLottie.loop(true)
                ivBox.setImageResource(R.drawable.icon_box_tab_lv1_dakai)
            } else {
                ivBoxLottie.setAnimation(R.raw.bx1_xuanzhongweidakai)
                ivBoxLottie.progress = 0f
                ivBoxLottie.loop(true)
                ivBox.setImageResource(R.drawable.icon_box_tab_lv1_weidakai)
            }
        } else if (index == 1) {
            if (reply.items[1].openTime != 0L && reply.items[1].openTime < MTimeUtils.getServerMillis()) {
                ivBoxLottie.setAnimation(R.raw.bx2_xuanzhongdakai)
                ivBoxLottie.progress = 0f
                ivBoxLottie.loop(true)
                ivBox.setImageResource(R.drawable.icon_box_tab_lv2_dakai)
            } else {
                ivBoxLottie.setAnimation(R.raw.bx2_xuanzhongweidakai)
                ivBoxLottie.progress = 0f
                ivBoxLottie.loop(true)
                ivBox.setImageResource(R.drawable.icon_box_tab_lv2_weidakai)
            }
        } else if (index == 2) {
            if (reply.items[2].openTime != 0L && reply.items[2].openTime < MTimeUtils.getServerMillis()) {
                ivBoxLottie.setAnimation(R.raw.bx3_xuanzhongdakai)
                ivBoxLottie.progress = 0f
                ivBoxLottie.loop(true)
                ivBox.setImageResource(R.drawable.icon_box_tab_lv3_dakai)
            } else {
                ivBoxLottie.setAnimation(R.raw.bx3_xuanzhongweidakai)
                ivBoxLottie.progress = 0f
                ivBoxLottie.loop(true)
                ivBox.setImageResource(R.drawable.icon_box_tab_lv3_weidakai)
            }
        } else if (index == 3) {
            if (reply.items[3].openTime != 0L && reply.items[3].openTime < MTimeUtils.getServerMillis()) {
                ivBoxLottie.setAnimation(R.raw.bx4_xuanzhongdakai)
                ivBoxLottie.progress = 0f
                ivBoxLottie.loop(true)
                ivBox.setImageResource(R.drawable.icon_box_tab_lv4_dakai)
            } else {
                ivBoxLottie.setAnimation(R.raw.bx4_xuanzhongweidakai)
                ivBoxLottie.progress = 0f
                ivBoxLottie.loop(true)
                ivBox.setImageResource(R.drawable.icon_box_tab_lv4_weidakai)
            }
        } else if (index == 4) {
            if (reply.items[4].openTime != 0L && reply.items[4].openTime < MTimeUtils.getServerMillis()) {
                ivBoxLottie.setAnimation(R.raw.bx5_xuanzhongdakai)
                ivBoxLottie.progress = 0f
                ivBoxLottie.loop(true)
                ivBox.setImageResource(R.drawable.icon_box_tab_lv5_dakai)
            } else {
                ivBoxLottie.setAnimation(R.raw.bx5_xuanzhongweidakai)
                ivBoxLottie.progress = 0f
                ivBoxLottie.loop(true)
                ivBox.setImageResource(R.drawable.icon_box_tab_lv5_weidakai)
            }
        }

        // Clicking the tab selects it on the fragment's indicator and moves the check in
        // titleAdapter to the same index, so both widgets agree on one selected box.
        flRoot.setOnClickListener {
            fragment.binding.boxIndicator.onPageSelected(index)
            fragment.titleAdapter.data?.forEach {
                it.check = false
            }
            // If titleAdapter holds fewer entries than there are tabs, all flags are cleared, none
            // is set, and no refresh is requested.
            if (fragment.titleAdapter.data.size > index) {
                fragment.titleAdapter.data[index].check = true
                fragment.titleAdapter.notifyDataSetChanged()
            }
        }
        commonPagerTitleView.setOnPagerTitleChangeListener(object :
            CommonPagerTitleView.OnPagerTitleChangeListener {
            // The selected tab plays and shows the animation and hides the static image.
            // onDeselected does the reverse and pauses the animation.
            override fun onSelected(index: Int, totalCount: Int) {
                //选中
                ivBoxLottie.playAnimation()
                visible(ivBoxLottie)
                gone(ivBox)
                // renderBottom runs only when the selection actually changes. For example,
                // re-selecting tab 2 while curIndex is already 2 does nothing more.
                if (fragment.curIndex != index) {
                    fragment.curIndex = index
                    fragment.renderBottom(reply, index.toLong())
                }
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                //取消选中
                ivBoxLottie.pauseAnimation()
                gone(ivBoxLottie)
                visible(ivBox)
            }

            // Scroll-progress callbacks are unused, so tabs change state only on full selection
            // changes.
            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
        })
        return commonPagerTitleView
    }

    /**
     * The line indicator has zero width and height, so the only visible selection cue is each
     * tab's own animation and image swap.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            setMode(1)
            lineWidth = 0f
            lineHeight = 0f
        }
    }

}
