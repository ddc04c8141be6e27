/*
 * A clickable span drawn in the paint's link colour without underline; its onClick does nothing
 * unless a subclass overrides it.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 无下划线点击span
 */
open class NoLineClickSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {

    }

}
