/*
 * A CusAvatarView that adds one overlay ImageView on top of the avatar. The overlay shows either
 * an avatar-frame prop image or a level crown. setTopDecoration chooses between them: an unexpired
 * frame wins, otherwise the level is used. Both the frame path and the crown path call
 * initTopView, so the overlay is created and added on first use and reused after that. hideTop and
 * a level of zero or below only hide it, and do nothing if it was never created.
 */
package com.obnetra.gochat.module.dating.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanAvatarFrame
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.module.dating.R

class CusMicAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CusAvatarView(context, attrs) {
    /**
     * Stays null until initTopView runs. Calls that only hide it before then have no effect.
     */
    private var ivTop: ImageView? = null

    /**
     * 设置头像头标
     * @param level 等级
     * 1-3等级的皇冠
     */
    fun setTopLevel(level: Int) {
        // A level of zero or less never creates the overlay; it only hides an existing one.
        if (level <= 0) {
            ivTop?.gone()
            return
        }
        initTopView()
        ivTop?.visible()
        // Levels above 2 all share the third crown. For example, level 5 shows
        // icon_voice_room_top_3.
        when (level) {
            1 -> {
                ivTop?.setImageResource(R.drawable.icon_voice_room_top_1)
            }

            2 -> {
                ivTop?.setImageResource(R.drawable.icon_voice_room_top_2)
            }

            else -> {
                ivTop?.setImageResource(R.drawable.icon_voice_room_top_3)
            }
        }

    }

    /**
     * 优先级：如果有头像框且未过期，优先头像框；否则渲染等级，等级如果为0，不做渲染。
     */
    fun setTopDecoration(level: Int, micCap: BeanAvatarFrame? = null) {
        // A null frame, or one that MTimeUtils.isExpire reports as expired, falls back to the
        // level crown.
        if (micCap != null && !MTimeUtils.isExpire(micCap.expired)) {
            setPray(micCap)
        } else {
            setTopLevel(level)
        }
    }

    /**
     * 设置头像框
     * 如果缓存有的话，立刻展示，如果没有缓存，再去查询
     */
    fun setPray(micCap: BeanAvatarFrame) {
        initTopView()
        // The prop info is looked up by the frame's id. When it has no pic, the overlay is hidden
        // and getAsyncPropItem is called with the same id.
        val propInfo = ProHelper.prop.getPropInfo(micCap.id)
        if (propInfo?.pic.isNullOrEmpty()) {
            ivTop?.gone()
            ProHelper.prop.getAsyncPropItem(micCap.id) {

            }
        } else {
            ivTop?.visible()
            ivTop?.loadImage(propInfo?.pic)
        }
    }

    private fun initTopView() {
        // This guard ensures that repeated calls add only one ImageView.
        if (ivTop != null) return
        ivTop = ImageView(context)
        addView(ivTop)
        (ivTop?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {//普通皇冠位置
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

    fun hideTop() {
        ivTop?.gone()
    }
}
