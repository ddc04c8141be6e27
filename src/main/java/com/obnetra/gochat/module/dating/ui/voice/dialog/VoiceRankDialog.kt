/*
 * A full-screen Fragment that acts as a dialog and shows three tabs for one chat id: the two gift
 * rankings and the online member list. onCreateView inflates the binding. onViewCreated routes
 * every close path to the caller's callback: back press, a tap outside the content, the close icon
 * and a LiveEventBus event. It then builds the pager and then the tab strip. Nothing here removes
 * the fragment itself, so closing depends entirely on setFragmentDismissCall. initViewPager has to
 * run before initMagicIndicator, because the strip binds to the pager's adapter and selects the
 * starting page.
 */
package com.obnetra.gochat.module.dating.ui.voice.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ConvertUtils
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.ui.voice.VoiceRankContainerFragment
import com.obnetra.gochat.module.dating.ui.voice.VoiceRankOnlineMemberFragment
import com.obnetra.gochat.module.message.databinding.DialogVoiceRankBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * @description 语音房排行榜
 **/
class VoiceRankDialog : Fragment() {

    private lateinit var binding: DialogVoiceRankBinding

    /**
     * Stays null until setFragmentDismissCall is called. Every close path invokes it through ?.,
     * so while it is null, back presses and close taps do nothing.
     */
    private var callFragmentDismiss: (() -> Unit)? = null

    /**
     * The order must match the fragments added in initViewPager and the background cases in
     * onPageSelected: index 0 is the send rank, 1 the receive rank and 2 the online users. The tab
     * count in the navigator is this array's size.
     */
    private val mTabs =
        arrayOf(string(R.string.dating_send_gift_rank), string(R.string.dating_receive_gift_rank), string(com.obnetra.gochat.lib.common.R.string.common_online_user))

    private lateinit var mPagerAdapter: FragmentPagerAdapter

    /**
     * initViewPager fills this list, and the pager adapter reads it by position, so position n
     * shows the n-th fragment added.
     */
    val mFragmentArray: ArrayList<BaseFragment<*>> = ArrayList()

    companion object {
        // The Boolean payload is ignored, and any post on this key runs dismissFragment.
        const val EVENT_CLOSE_VOICE_RANK_DIALOG = "close_voice_rank_dialog"
        const val PARAMS_CHAT_ID = "params_chat_id"
        const val PARAMS_CUR_POS = "params_cur_pos"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogVoiceRankBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is enabled and tied to the view lifecycle. While the view exists, back
        // presses reach the dismiss callback instead of the default back handling, and the
        // registration ends when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    callFragmentDismiss?.invoke()
                }
            })
        // clRoot is the backdrop, so a tap outside rlRoot closes the dialog.
        binding.clRoot.setOnDebouncedClickListener {
            dismissFragment()
        }
        // consume clicks on the content so they don't reach clRoot and dismiss
        binding.rlRoot.setOnDebouncedClickListener { }
        binding.ivClose.setOnDebouncedClickListener {
            dismissFragment()
        }
        initViewPager()
        initMagicIndicator()
        initBehavior()
        // The callback runs on every value posted with this key, whatever the value is.
        LiveEventBus.get().with<Boolean>(EVENT_CLOSE_VOICE_RANK_DIALOG).observe(this) {
            dismissFragment()
        }
    }

    private fun initBehavior() {
    }

    private fun initViewPager() {
        // getLong returns 0 when the key is absent. requireArguments throws if the fragment has no
        // arguments at all.
        val chatId = requireArguments().getLong(PARAMS_CHAT_ID)
        // With three pages, a limit of 2 keeps every page alive, so switching tabs does not
        // recreate the lists.
        binding.vpContainer.offscreenPageLimit = 2
        // The order of these three adds fixes the tab order. The first two share one fragment type
        // and differ only in the first argument.
        mFragmentArray.add(VoiceRankContainerFragment.newInstant(1, chatId))
        mFragmentArray.add(VoiceRankContainerFragment.newInstant(2, chatId))
        mFragmentArray.add(VoiceRankOnlineMemberFragment.newInstant(7, chatId))
        mPagerAdapter = object :
            TabFragmentPagerAdapter(childFragmentManager, mTabs) {
            override fun getTabItem(position: Int): Fragment {
                return mFragmentArray[position]
            }
        }
        binding.vpContainer.adapter = mPagerAdapter
        binding.vpContainer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Sets the backdrop for each tab: gradients for the two gift ranks and the bottom
            // dialog background for the online list. Positions outside 0..2 leave it unchanged.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.vBg.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.line_gradient_voice_send_gift_rank_gb)
                    }

                    1 -> {
                        binding.vBg.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.line_gradient_voice_receive_gift_rank_gb)
                    }

                    2 -> {
                        binding.vBg.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.icon_bottom_dialog_bg)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun initMagicIndicator() {
        // Defaults to 0, the send-gift tab, when the key is missing.
        val curPos = requireArguments().getInt(PARAMS_CUR_POS)
        val navigator = net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(
            requireContext()
        )
        navigator.adapter = object :
            net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return mTabs.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator =
                    net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(
                        context
                    )
                // MODE_EXACTLY draws the line at lineWidth, 20dp here, whatever the width of the
                // title. The only color is transparent, so the line does not show. The !! throws
                // if the library passes a null context.
                indicator.mode =
                    net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius = com.blankj.utilcode.util.ConvertUtils.dp2px(4f).toFloat()
                indicator.lineHeight = com.blankj.utilcode.util.ConvertUtils.dp2px(3f).toFloat()
                indicator.yOffset = com.blankj.utilcode.util.ConvertUtils.dp2px(8f).toFloat()
                indicator.lineWidth = com.blankj.utilcode.util.ConvertUtils.dp2px(20f).toFloat()
                indicator.setColors(
                    context?.let {
                        ContextCompat.getColor(
                            it,
                            com.obnetra.gochat.lib.tool.R.color.transparent
                        )
                    }!!
                )
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {

                val colorTransitionPagerTitleView =
                    net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(
                        context
                    )
                // context!! throws on a null context. After this line, the smart cast lets the
                // selected color call use context directly.
                colorTransitionPagerTitleView.normalColor =
                    ContextCompat.getColor(context!!, com.obnetra.gochat.lib.common.R.color.gray_b6b7ba)
                colorTransitionPagerTitleView.selectedColor =
                    ContextCompat.getColor(
                        context,
                        com.obnetra.gochat.lib.common.R.color.black_2f2f31
                    )
                colorTransitionPagerTitleView.text = mTabs[index]
                colorTransitionPagerTitleView.textSize = 14f
                colorTransitionPagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Only the left padding changes: 12dp for the first tab and 1dp for the others,
                // keeping the existing top, right and bottom values.
                if (index == 0) {
                    colorTransitionPagerTitleView.setPadding(
                        ConvertUtils.dp2px(12f),
                        colorTransitionPagerTitleView.paddingTop,
                        colorTransitionPagerTitleView.paddingRight,
                        colorTransitionPagerTitleView.paddingBottom
                    )
                } else {
                    colorTransitionPagerTitleView.setPadding(
                        ConvertUtils.dp2px(1f),
                        colorTransitionPagerTitleView.paddingTop,
                        colorTransitionPagerTitleView.paddingRight,
                        colorTransitionPagerTitleView.paddingBottom
                    )
                }
                // Changing the pager's item moves the indicator through the bind at
                // ViewPagerHelper.bind, and it also fires onPageSelected for the background.
                colorTransitionPagerTitleView.setOnClickListener {
                    binding.vpContainer.currentItem = index
                }
                // The color title sits inside a badge wrapper, and the wrapper is what the
                // navigator shows.
                val badgePagerTitleView = net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView(context)
                badgePagerTitleView.innerPagerTitleView = colorTransitionPagerTitleView
                val badgeContainer = LinearLayout(context)
                badgeContainer.orientation = LinearLayout.HORIZONTAL
                badgeContainer.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    ConvertUtils.dp2px(10f)
                )

                return badgePagerTitleView
            }
        }



        binding.indicator.navigator = navigator

        // Sends the pager's scroll and selection events to the indicator, so swipes move the tab
        // highlight.
        ViewPagerHelper.bind(binding.indicator, binding.vpContainer)

        // Runs after the bind so the indicator follows the jump. false selects the page without
        // animation, so curPos shows at once.
        binding.vpContainer.setCurrentItem(curPos, false)
    }

    private fun dismissFragment() {
        callFragmentDismiss?.invoke()
    }

    /**
     * Returns this so the call can be chained right after the fragment is constructed.
     */
    fun setFragmentDismissCall(callFragmentDismiss: (() -> Unit)): VoiceRankDialog {
        this.callFragmentDismiss = callFragmentDismiss
        return this
    }

}
