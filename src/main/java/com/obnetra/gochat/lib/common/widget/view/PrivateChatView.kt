/*
 * Sets up a text view as a button. The text is centred vertically, and common_private_chat is used
 * only when the layout gave no text. The selector icon sits on the start side, so it follows RTL.
 */
package com.obnetra.gochat.lib.common.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.obnetra.gochat.lib.common.R

/**
 * The "private chat" button of a moment: the chat icon before the label.
 */
class PrivateChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {
    init {
        gravity = Gravity.CENTER_VERTICAL
        if (text.isNullOrEmpty()) setText(R.string.common_private_chat)
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.selector_private_chat_icon, 0, 0, 0)
    }
}
