/*
 * Builds a fixed tag label in code: white 8sp centered text from a string resource, 6dp side
 * padding, a rounded gray background and wrap-content by 14dp margin params. Because init runs
 * after the base constructor reads XML attributes, these values override any matching attributes.
 */
package com.obnetra.gochat.module.message.widgets.user

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.module.message.R

class TagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        text = StringUtils.getString(R.string.message_friends)
        setTextColor(ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.white_ffffff))
        setPadding(SizeUtils.dp2px(6f), 0, SizeUtils.dp2px(6f), 0)
        textSize = 8f
        gravity = Gravity.CENTER
        setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_gray_dbdbdd_round30)
        // Inflating from XML passes its own params when adding the view, replacing these.
        layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(14f))

    }
}
