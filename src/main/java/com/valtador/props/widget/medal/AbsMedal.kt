/*
 * Base layout for medal widgets: subclasses implement start, cancel and refresh, and may invoke
 * the end callback stored through setAnimatorEnd.
 */
package com.valtador.props.widget.medal

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class AbsMedal @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {
    /***
     * 结束监听
     */
    protected var animEnd: (() -> Unit)? = null

    /**
     * 设置动画监听
     */
    fun setAnimatorEnd(back: () -> Unit) {
        // This replaces any earlier callback, so only one listener is kept.
        animEnd = back
    }

    /**
     * 开始运行动画
     */
    abstract fun startAnim(data: Any)


    /**
     * 取消动画
     */
    abstract fun cancelAnimation()

    /**
     *刷新动画
     */
    abstract fun refreshAnimation()

}
