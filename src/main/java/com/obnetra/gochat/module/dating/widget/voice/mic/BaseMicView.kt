/*
 * Abstract ConstraintLayout base for mic seat panels, holding the ratios that subclasses use to
 * size seat parts against the avatar.
 */
package com.obnetra.gochat.module.dating.widget.voice.mic

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 构建Mic 视图
 */
abstract class BaseMicView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0){

    companion object{
        /** 贴纸相对头像的尺寸比例  */
        const val VIEW_SIZE_STICKER = 1.2
        const val VIEW_SIZE_SOUND_RIPPLE = 2
        const val VIEW_SIZE_MICROPHONE = 0.24
    }

    /**
     * Places one seat view into the subclass layout by its index.
     */
    abstract fun addMicItemView(view: View, position: Int)

}
