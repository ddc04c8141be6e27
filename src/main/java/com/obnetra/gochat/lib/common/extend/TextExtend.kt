package com.obnetra.gochat.lib.common.extend

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obnetra.gochat.lib.common.R

/**
 * The code points from start (inclusive) to end (exclusive), so an emoji is never cut in half.
 * Indexes are clamped into the string.
 */
fun String.subStringByUnicode(start: Int, end: Int): String {
    val count = codePointCount(0, length)
    val from = start.coerceIn(0, count)
    val to = end.coerceIn(from, count)
    return substring(offsetByCodePoints(0, from), offsetByCodePoints(0, to))
}

/**
 * Shows text with every occurrence of keyWord (ignoring case) in the highlight colour. On one line
 * (showAllLine false) a keyword that would fall beyond maxWidth pixels is brought into view by
 * cutting the text before it and starting with "…". Without a keyWord the text is shown plain.
 */
fun TextView.showTextWithKeyWord(text: String?, keyWord: String? = null, maxWidth: Int = 0, showAllLine: Boolean = false) {
    val content = text ?: ""
    if (keyWord.isNullOrEmpty() || content.isEmpty()) {
        this.text = content
        return
    }
    var shown = content
    val first = content.indexOf(keyWord, ignoreCase = true)
    if (!showAllLine) {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END
        if (first > 0 && maxWidth > 0 && paint.measureText(content, 0, first + keyWord.length) > maxWidth) {
            // Keep the keyword and a little of the text before it inside the width.
            var begin = first
            while (begin > 0 && paint.measureText("…" + content.substring(begin - 1, first + keyWord.length)) <= maxWidth) {
                begin--
            }
            if (begin > 0 && Character.isLowSurrogate(content[begin])) begin++
            shown = "…" + content.substring(begin)
        }
    } else {
        isSingleLine = false
        maxLines = Int.MAX_VALUE
    }
    val builder = SpannableStringBuilder(shown)
    val color = ContextCompat.getColor(context, R.color.theme_text_R_color)
    var index = shown.indexOf(keyWord, ignoreCase = true)
    while (index >= 0) {
        builder.setSpan(ForegroundColorSpan(color), index, index + keyWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        index = shown.indexOf(keyWord, index + keyWord.length, ignoreCase = true)
    }
    this.text = builder
}
