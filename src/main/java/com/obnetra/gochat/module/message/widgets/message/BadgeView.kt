package com.obnetra.gochat.module.message.widgets.message

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * The unread count of a conversation row: hidden at 0, "99+" above 99.
 */
class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var badge: Int = 0
        private set

    init {
        gravity = Gravity.CENTER
    }

    fun setBadge(count: Int) {
        badge = count
        if (count <= 0) {
            visibility = View.GONE
            text = ""
        } else {
            visibility = View.VISIBLE
            text = if (count > 99) "99+" else count.toString()
        }
    }
}
