package com.obnetra.gochat.module.login.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/*
 * The privacy hint under the login buttons is built from styled segments: reset() starts over,
 * each setAutoBabushaText appends one segment, and display() shows them. The segments are kept
 * in the view's tag until display().
 */

internal fun TextView.reset() {
    tag = SpannableStringBuilder()
    text = ""
}

/**
 * Appends [text] in [textSizeSp] sp and [textColor]; [backgroundColor] 0 leaves the background
 * alone. With [onClick] the segment is a link without underline.
 */
internal fun TextView.setAutoBabushaText(
    text: String,
    textSizeSp: Int,
    @ColorRes textColor: Int,
    @ColorRes backgroundColor: Int = 0,
    onClick: (() -> Unit)? = null
) {
    val builder = tag as? SpannableStringBuilder ?: SpannableStringBuilder().also { tag = it }
    val start = builder.length
    builder.append(text)
    val end = builder.length
    val color = ContextCompat.getColor(context, textColor)
    val sizePx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat(), resources.displayMetrics
    ).toInt()
    builder.setSpan(AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (backgroundColor != 0) {
        builder.setSpan(
            BackgroundColorSpan(ContextCompat.getColor(context, backgroundColor)),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    if (onClick != null) {
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }
}

internal fun TextView.display() {
    text = tag as? CharSequence ?: ""
}
