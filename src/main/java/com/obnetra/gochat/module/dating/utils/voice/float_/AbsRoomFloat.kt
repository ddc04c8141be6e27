/*
 * Abstract float-banner view: subclasses take data, refresh a countdown through downTimer, start
 * and cancel an animation, and report completion through the stored end callback.
 */
package com.obnetra.gochat.module.dating.utils.voice.float_

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

abstract class AbsRoomFloat @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    protected var animEnd: (() -> Unit)? = null
    abstract fun setData(data: Any)
    abstract fun downTimer()
    abstract suspend fun playAmin()
    abstract fun cancelAnimation()
    fun setAnimEndListener(back: () -> Unit) {
        animEnd = back
    }
}
