/*
 * Previews a chat message bubble for one prop id over a dimmed overlay. setUpWithPlay first writes
 * the current user's avatar, level badge, optional noble icon, nickname and sample text into
 * tvContent. It then asks PropsManager to load the bubble image and its four corner decorations.
 * The view becomes visible only when the load callback returns a result whose id still equals
 * propId; it then posts this Runnable on clContent, so run() calls hideView after 3 seconds.
 * propId is the shared guard: hideView resets it to 0, so callbacks from earlier or cancelled
 * calls do nothing.
 */
package com.obnetra.gochat.module.mine.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.badge.UniversalBadge
import com.obnetra.gochat.lib.common.badge.UniversalBadgeUtils
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ViewVoiceMsgBubbleBinding
import com.tencent.mars.xlog.Mloger
import com.valtador.props.utils.PropsManager

/**
 * Desc   : PropMsgBubbleView
 */
class PropMsgBubbleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), Runnable {
    private val viewBinding: ViewVoiceMsgBubbleBinding

    /**
     * Id of the bubble currently requested, or 0 after hideView; load callbacks compare against it
     * to ignore stale results.
     */
    private var propId: Long = 0

    init {
        //inflate布局
        LayoutInflater.from(context).inflate(R.layout.view_voice_msg_bubble, this)
        viewBinding = ViewVoiceMsgBubbleBinding.bind(this)
        setOnClickListener { hideView() }

        setBackgroundResource(com.obnetra.gochat.lib.common.R.color.black_000000_10) //遮罩
    }

    /***
     * 设置显示
     */
    fun setUpWithPlay(id: Long) {
        propId = id
        // Drops any pending auto-hide from an earlier call so the 3 second timer restarts with
        // this one.
        viewBinding.clContent.removeCallbacks(this)
        val propItem = PropsManager.getInstance().getPropItem(id)
        setMsgUI(propItem)

        PropsManager.getInstance()
            .loadMessageBubble(
                viewBinding.ivBubble,
                viewBinding.ivDecorLeftTop,
                viewBinding.ivDecorRightTop,
                viewBinding.ivDecorLeftBootom,
                viewBinding.ivDecorRightBottom,
                id, false, { result ->
                    result ?: run {
                        // The load returned no result: hide only if no newer setUpWithPlay or
                        // hideView has replaced this id.
                        if (propId == id) hideView()
                        return@loadMessageBubble
                    }
                    if (propId == result.id) {
                        // Removes the gray rounded placeholder that hideView set, so the loaded
                        // bubble image shows instead.
                        viewBinding.clContent.setBackgroundResource(0)
                        visible()
                        viewBinding.clContent.postDelayed(this, 3000) //3秒自动隐藏
                    }
                },null)


    }

    /***
     * 外部调用隐藏
     */
    fun hideView() {
        propId = 0
        viewBinding.clContent.removeCallbacks(this)
        viewBinding.clContent.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_gray_3d4049_50_round10) //背景色

        gone()
    }

    private fun setMsgUI(propItem: BeanPropsReply?) {
        val userInfo = UserInfoUtils.getInstance().userInfo ?: return
        val padding18 = ppx(18)
        val padding25 = ppx(25)
        val padding30 = ppx(30)

        // Leading gap in the text so the nickname starts after the avatar, badge and noble icon
        // drawn at its start. For example, a level 12 user with a noble icon gets 18 + 30 + 30 =
        // 78 ppx, and a level 5 user without one gets 18 + 25 = 43.
        var startSpace = padding18

        //头像
        viewBinding.ivAvatar.loadImage(userInfo.avatar)

        //等级（男->财富，女->魅力）
        val isMale =
            userInfo.gender == 1
        // Gender 1 shows the wealth level and any other value shows the charm level; a missing
        // level becomes 0.
        var level = if (isMale) userInfo.wealth?.level else userInfo.charm?.level
        level = level ?: 0
        viewBinding.userBadge.setBadgeSize(UniversalBadge.SizeType.big)
        if (isMale) {
            viewBinding.userBadge.setWealth(level)
        } else {
            viewBinding.userBadge.setCharm(level)
        }
        // A level of 10 or more needs the wider gap.
        startSpace += if (level < 10) padding25 else padding30

        //贵族图标
        viewBinding.ivNoble.gone()
        // The icon is made visible for any positive noble id, but the extra gap is added only when
        // an icon URL is found.
        if ((userInfo.noble?.id ?: 0) > 0) {
            viewBinding.ivNoble.visible()
            val nobleUrl = UniversalBadgeUtils.getNobleIcon(userInfo.noble!!.id)
            if (nobleUrl.isNullOrEmpty().not()) {
                viewBinding.ivNoble.loadImage(nobleUrl)
                startSpace += padding30
            }
        }

        // 解析文本颜色，默认白色
        var bubbleColor = color(com.obnetra.gochat.lib.common.R.color.white_ffffff_90)
        propItem?.let {
            bubbleColor = it.parseBubbleColor(bubbleColor)
        }

        Mloger.d("bubbleColor:${propItem?.bubbleColor} parseBubbleColor = $bubbleColor")
        //文本
        SpanUtils.with(viewBinding.tvContent)
            .appendSpace(startSpace)  //用户信息从头像之后开始
            .append(userInfo.nickname) //昵称
            .setFontSize(ppx(13))
            .setForegroundColor(
                if ((userInfo.noble?.id
                        ?: 0) > 0
                ) color(com.obnetra.gochat.lib.common.R.color.theme_text_R_color) else color(com.obnetra.gochat.lib.common.R.color.white_ffffff_50)
            ) //用户昵称颜色
            .appendSpace(ppx(3)) //昵称与文字空隙
            .append("Hello").setForegroundColor(bubbleColor).setFontSize(ppx(13)) //文字内容与颜色
            .create()

    }

    override fun run() {
        hideView()
    }
}
