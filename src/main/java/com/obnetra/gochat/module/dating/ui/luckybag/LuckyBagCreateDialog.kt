/*
 * Shows a two-tab bottom panel, each tab holding a LuckyBagEditFragment, and slides the panel's
 * content up over the soft keyboard. initUI wires the tap handlers and fills `tabs`, which is
 * lateinit, before initIndicator builds the pager and the title strip. Observers on VoiceChatEvent
 * then drive the panel: one stores `adjustHeight`, one reports keyboard show or hide to
 * adjustDialogHeight, and one closes the panel. adjustDialogHeight uses `adjustHeight`,
 * `softHeight` and `preTransY` to size the touch border and animate the content's translationY.
 */
package com.obnetra.gochat.module.dating.ui.luckybag

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ReflectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.BasePanelFragment
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.magicindicator.CommonPagerIndicator
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.DialogLuckyBagCreateBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class LuckyBagCreateDialog : BasePanelFragment<DialogLuckyBagCreateBinding>() {
  /**
   * Height in dp to keep above the keyboard. It only changes through adjustLuckyBagDialogHeight
   * events and takes effect on the next keyboard event.
   */
  private var adjustHeight = ADJUST_HEIGHT_LOW
  /**
   * Target of the last animation, used as the start of the next one so each move continues from
   * where the previous one ended.
   */
  private var preTransY = 0f
  private lateinit var tabs: Array<String>

  companion object {
    // startAnim treats this value as "reset to translation 0", not as a distance.
    const val ADJUST_HEIGHT_DEFAULT = 527f
    const val ADJUST_HEIGHT_HIGH = 120f
    const val ADJUST_HEIGHT_LOW = 254f
  }

  override fun initUI() {
    super.initUI()
    binding.clRoot.setOnDebouncedClickListener {
      // With the keyboard open, a tap outside the content only hides the keyboard, so it takes a
      // second tap to dismiss.
      if (softHeight != 0) KeyboardUtils.hideSoftInput(requireActivity()) else dismissFragment()
    }

    binding.vKeyboardTouchBorder.setOnDebouncedClickListener {
      if (softHeight != 0) KeyboardUtils.hideSoftInput(requireActivity())
    }

    // The empty listener consumes taps on the content so they never reach clRoot and dismiss the
    // panel.
    binding.rlRoot.setOnDebouncedClickListener { }

    binding.ivClose.setOnDebouncedClickListener {
      dismissFragment()
    }

    binding.ivRule.setOnDebouncedClickListener {
      // Without cached user info, the rule tap does nothing.
      UserInfoUtils.getInstance().getUserInfo()?.let {
        AroHelper.Common.goGcWebView(
          GoChatWebUrl.luckyBagArticle,
          "",
          it
        )
      }
    }
    VoiceChatEvent.interruptKeyboardListen().postValue(true)
    initUi()
    initObserver()
  }

  private fun initUi() {
    tabs = arrayOf(
      getString(R.string.dating_lucky_bag),
      getString(R.string.dating_lucky_bag_world)
    )
    initIndicator()
  }

  private fun initObserver() {
    VoiceChatEvent.adjustLuckyBagDialogHeight().observe(this) {
      this.adjustHeight = it
    }
    VoiceChatEvent.luckyBagDialogIsKeyboardShow()
      .observe(this) { this.adjustDialogHeight(it) }
    VoiceChatEvent.closeLuckyBagDialog().observe(this) { this.dismissFragment() }
  }

  private fun adjustDialogHeight(keyboardShow: Boolean) {
    // Keyboard events that arrive while the panel is not resumed are dropped, and no border or
    // translation changes.
    if (!isResumed) return
    if (keyboardShow) {
      binding.vKeyboardTouchBorder.visible()
      val layoutParams = binding.vKeyboardTouchBorder.layoutParams
      // Exact float match: only ADJUST_HEIGHT_HIGH (120) gets the 361dp border, and every other
      // value gets 227dp.
      if (adjustHeight == ADJUST_HEIGHT_HIGH) {
        layoutParams.height = 361.dpx
      } else {
        layoutParams.height = 227.dpx
      }
      binding.vKeyboardTouchBorder.layoutParams = layoutParams
    } else {
      binding.vKeyboardTouchBorder.gone()
    }

    if (!keyboardShow) {
      startAnim(ADJUST_HEIGHT_DEFAULT)
    } else {
      // Example: softHeight 900px, adjustHeight 254dp at density 2 gives 508px, so moveHeight is
      // 392 and the content slides to -392. If moveHeight is 0 or less, the content keeps its
      // current offset.
      val moveHeight = softHeight - SizeUtils.dp2px(adjustHeight)
      if (moveHeight > 0) startAnim(moveHeight.toFloat())
    }

  }

  private fun startAnim(height: Float) {
    // Example: 527 moves the content back to 0, and 392 moves it to -392.
    val transY = if (height == ADJUST_HEIGHT_DEFAULT) 0f else -height
    val set = AnimatorSet()
    val objectAnimator = ObjectAnimator.ofFloat(binding.rlRoot, "translationY", preTransY, transY)
    set.play(objectAnimator)
    set.duration = 150
    set.start()
    preTransY = transY

  }

  private fun initIndicator() {
    // Position 0 builds newInstant(1), position 1 builds newInstant(2), and any other position
    // falls back to newInstant(1).
    val adapter = object : TabFragmentPagerAdapter(childFragmentManager, tabs) {
      override fun getTabItem(position: Int): Fragment = when (position) {
        0 -> LuckyBagEditFragment.newInstant(1)
        1 -> LuckyBagEditFragment.newInstant(2)
        else -> LuckyBagEditFragment.newInstant(1)
      }

    }
    binding.vpContainer.adapter = adapter
    val commonNavigator = CommonNavigator(requireContext())
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
      override fun getCount(): Int = tabs.size

      override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = ColorTransitionPagerTitleView(context)
        simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        simplePagerTitleView.normalColor = R.color.white.color
        simplePagerTitleView.selectedColor = com.obnetra.gochat.lib.common.R.color.red_ec5457.color
        simplePagerTitleView.text = tabs[index]
        // Each title gets half of the screen width minus 32dp. Example: 1080px at density 3 gives
        // (1080 - 6*16) / 2 = 492px.
        simplePagerTitleView.width = (ScreenUtils.getAppScreenWidth() - 2.dpx * 16) / 2
        simplePagerTitleView.textSize = 13F
        // A tap selects its page, and ViewPagerHelper.bind keeps the indicator in step when the
        // user swipes.
        simplePagerTitleView.setOnClickListener {
          binding.vpContainer.currentItem = index
        }
        return simplePagerTitleView
      }

      override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = CommonPagerIndicator(context)
        indicator.mode = 0
        indicator.indicatorDrawable =
          resources.getDrawable(com.obnetra.gochat.lib.common.R.drawable.rect_white_round100)
        return indicator
      }
    }
    commonNavigator.adjustMode = true
    binding.magicIndicator.navigator = commonNavigator
    ViewPagerHelper.bind(binding.magicIndicator, binding.vpContainer)
    binding.vpContainer.currentItem = 0
  }

  private fun dismissFragment() {
    dismiss()
  }


  /**
   * Reflectively calls KeyboardUtils' getContentViewInvisibleHeight with the host window, and the
   * pixel result is used as the keyboard height, with 0 meaning hidden. It casts `context` to
   * Activity, so it only works while the panel is attached to an Activity.
   */
  val softHeight: Int
    get() = ReflectUtils.reflect(KeyboardUtils::class.java)
      .method("getContentViewInvisibleHeight", (context as Activity).window)
      .get<Int>()
}
