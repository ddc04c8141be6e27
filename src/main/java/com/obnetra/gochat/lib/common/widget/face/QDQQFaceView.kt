package com.obnetra.gochat.lib.common.widget.face

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obnetra.gochat.lib.common.emoji.EmojixUtils

/**
 * A text view that draws the emoji in its text with the app's emoji images.
 */
class QDQQFaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {
    init {
        EmojixUtils.wrapView(this)
    }
}
