/*
 * Text view whose performLongClick returns false without calling the base version, so long clicks
 * routed through it do nothing.
 */
package com.obnetra.gochat.module.message.widgets.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class LongClickDisableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun performLongClick(): Boolean {
        return false
    }
}
