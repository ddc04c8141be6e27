/*
 * Abstract ConstraintLayout base for admission animations; subclasses implement start and cancel
 * and may invoke the registered end callback.
 */
package com.valtador.props.widget.admission

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class AbsAdmission constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {


    protected var animEnd: (() -> Unit)? = null


    abstract fun startAnim(data: Any, nickname: String, avatar: String)

    abstract fun cancelAnimation()

    /**
     * Replaces any earlier callback; only one is held.
     */
    fun setAnimatorEnd(back: () -> Unit) {
        this.animEnd = back
    }

}
