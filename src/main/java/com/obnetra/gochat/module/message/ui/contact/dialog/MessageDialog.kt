package com.obnetra.gochat.module.message.ui.contact.dialog

import com.obnetra.gochat.lib.api.arouter.provider.allConversationAndRequestBadge
import android.content.Context
import android.graphics.Typeface
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.textview.FontTextView
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.DialogMessageBinding
import com.obnetra.gochat.module.message.ui.contact.RequestFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

class MessageDialog : BaseFragment<DialogMessageBinding>() {
    override fun initUI() {
        tags = arrayOf<String>(
            string(R.string.message_message), string(R.string.message_request)
        )
        val adapter =
            object : TabFragmentPagerAdapter(childFragmentManager, tags) {
                override fun getTabItem(index: Int): Fragment {
                    val fragment: Fragment
                    if (index == 0) {
                        fragment = ConversionSmallFragment()
                    } else {
                        fragment = RequestFragment()
                    }
                    return fragment
                }
            }
        binding.viewpager.setAdapter(adapter)
        initMagicIndicator()
        initObserver()
        binding.ivClose.setOnDebouncedClickListener {
            closeClick?.invoke()
        }

    }

    private fun initObserver() {
        EventHelper.refreshMsgBadgeEvent.observe(this) {
            refreshBadge()
        }
    }

    private lateinit var tags: Array<String>
    private fun initMagicIndicator() {
        val magicIndicator: MagicIndicator = binding.miMessage
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tags.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.setNormalColor(
                    ContextCompat.getColor(
                        context,
                        com.obnetra.gochat.lib.common.R.color.gray_b6b7ba
                    )
                )
                titleView.setSelectedColor(
                    ContextCompat.getColor(
                        context,
                        com.obnetra.gochat.lib.common.R.color.black_2f2f31
                    )
                )
                titleView.text = tags[index]
                titleView.textSize = 15f
                titleView.typeface = Typeface.DEFAULT_BOLD
                titleView.setOnClickListener {
                    binding.viewpager.currentItem = index
                }
                val pl = if (LanguageHelper.isRtl) ppx(25) else if (index == 0) ppx(16) else 0
                val pr = if (LanguageHelper.isRtl) if (index == 0) ppx(16) else 0 else ppx(25)
                titleView.setPadding(pl, titleView.paddingTop, pr, titleView.paddingBottom)
                val badgeView = BadgePagerTitleView(context)
                badgeView.innerPagerTitleView = titleView
                val layout = LinearLayout(context)
                layout.orientation = LinearLayout.HORIZONTAL
                layout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ppx(12))
                val badgeTv = FontTextView(context)
                badgeTv.gravity = Gravity.CENTER
                badgeTv.setTextColor(color(com.obnetra.lib_track.R.color.white))
                badgeTv.setPadding(ppx(3), 0, ppx(3), 0)
                badgeTv.textDirection = View.TEXT_DIRECTION_LTR
                badgeTv.minWidth = ppx(12)
                badgeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
                badgeTv.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_red_ff4f37_round10)
                layout.addView(badgeTv)
                badgeTv.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ppx(12)
                )
                badgeTv.gone()
                val xOffset =if (LanguageHelper.isRtl)ppx(if(index==0)-12 else  -3) else ppx(if (index == 0) -5 else -10)
                badgeView.setXBadgeRule(
                    BadgeRule(
                        if (LanguageHelper.isRtl) BadgeAnchor.CONTENT_LEFT else BadgeAnchor.CONTENT_RIGHT,
                        xOffset
                    )
                )
                badgeView.setYBadgeRule(
                    BadgeRule(
                        BadgeAnchor.CONTENT_TOP,
                        ppx(-2)
                    )
                )
                badgeView.setBadgeView(layout)
                badgeView.setAutoCancelBadge(false)
                mBadgeViews.put(index, badgeTv)
                return badgeView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

        })
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, binding.viewpager)
    }

    private val mBadgeViews = SparseArray<FontTextView>()
    override fun onResume() {
        super.onResume()
        refreshBadge()
    }

    private fun refreshBadge() {
        val (messageBadge, requestBadge) = ProHelper.getMessage().getAllConversationAndRequestBadge()
        refreshMessageBadge(messageBadge)
        refreshRequestBadge(requestBadge)
    }

    private fun refreshMessageBadge(count: Int) {
        runCatching {
            val view = mBadgeViews[0]
            view.visibleOrGone(count > 0)
            val badge = getBadgeCount(count)
            view.text = badge
        }
    }

    private fun refreshRequestBadge(count: Int) {
        runCatching {
            val view = mBadgeViews[1]
            view.visibleOrGone(count > 0)
            val badge = getBadgeCount(count)
            view.text = badge
        }
    }

    private fun getBadgeCount(count: Int): String {
        return if (count > 99) {
            "99+"
        } else if (count <= 0) {
            "0"
        }else{
            "$count"
        }
    }

    private var closeClick: (() -> Unit)? = null
    fun setCloseClick(click:()->Unit){
        this.closeClick = click
    }
}
