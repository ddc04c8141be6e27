/*
 * Base view for prop previews: setData stores the BeanPreview and passes non-null data to the
 * subclass's showPreview renderer.
 */
package com.valtador.props.widget.preview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.valtador.props.bean.BeanPreview

/**
 * 上级类
 * @constructor
 */
abstract class AbsPreview(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {
    protected var info: BeanPreview? = null

    /**
     * Sets info before rendering so that subclasses can read it. Passing null clears info but
     * leaves the current preview on screen.
     */
    fun setData(data: BeanPreview?) {
        info = data
        if (data != null) {
            showPreview(data)
        }
    }

    abstract fun showPreview(info: BeanPreview)

    abstract fun release()
}
