/*
 * Hosts a single mic-seat child view picked by room mic type and forwards seat item views to it.
 * initMicLayout removes any earlier child, stores the type, then builds and adds the matching
 * view, so seat items must be added after it runs. Before init or after clearMicView,
 * addMicItemView does nothing because no child view is held.
 */
package com.obnetra.gochat.module.dating.widget.voice.mic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.obnetra.gochat.lib.api.arouter.gcenum.RoomMicType
import com.obnetra.gochat.lib.utils.ppx
import com.tencent.mars.xlog.Mloger

/**
 * 麦位容器
 */
class VCMicViewLayout : FrameLayout {
    private var mCurrentMicType = RoomMicType.rmt_none.type // 当前麦模式
    private var baseMicView: BaseMicView? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun initMicLayout(mic: Int) {
        Mloger.d("init mic layout type: $mic")
        clearMicView()
        mCurrentMicType = mic
        initMicTypeLayout(mic)
    }

    /**
     * 初始化麦位信息
     */
    private fun initMicTypeLayout(micType: Int) {
        var height = LayoutParams.WRAP_CONTENT
        var margin = 0
        // 创建麦控件
        when {
            micType == RoomMicType.rmt_nine.type -> {
                height = ppx(293)
                baseMicView = VCMicNineView(context)
            }
            micType == RoomMicType.rmt_ten.type -> {
                height = ppx(293)
                baseMicView = VCMicNineAndTenView(context)
            }
            micType == RoomMicType.rmt_fourteen.type -> {
                baseMicView = VCMicFourteenView(context)
            }
            micType == RoomMicType.rmt_nineteen.type -> {
                height = ppx(336)
                baseMicView = VCMicNineteenView(context)
                margin = ppx(10)
            }
            else -> {
                // Any type not matched above, rmt_none included, falls back to VCMicEightView with
                // the raw type passed through.
                baseMicView = VCMicEightView(context, micType = micType)
            }
        }
        // 添加麦位视图
        baseMicView?.run {
            // With clipping off, this child's own children are not cut at its bounds when they
            // draw.
            clipChildren = false
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                height
            )
            // Only the nineteen branch sets a positive margin, so only that layout gets a 10 ppx
            // bottom margin.
            if (margin > 0) {
                layoutParams.bottomMargin = ppx(10)
            }
            this@VCMicViewLayout.addView(this, layoutParams)
        }
    }

    fun addMicItemView(view: View, position: Int) {
        Mloger.D("add mic item position $position")
        // The safe call makes this a no-op when no mic view has been created.
        baseMicView?.addMicItemView(view, position)
    }

    /**
     * 清除麦位视图
     */
    fun clearMicView() {
        removeAllViews()
        baseMicView = null
    }
}
