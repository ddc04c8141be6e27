// Stand-in for Drake Spannable (com.drake.spannable), written from the app's callers.
@file:JvmName("SpanUtils")
package com.drake.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Applies each span (one, or each item of a List or Array) to start..end of this builder. */
private fun SpannableStringBuilder.applySpans(what: Any?, start: Int, end: Int) {
    when (what) {
        null -> {}
        is List<*> -> what.forEach { applySpans(it, start, end) }
        is Array<*> -> what.forEach { applySpans(it, start, end) }
        else -> setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

private fun CharSequence.builder(): SpannableStringBuilder =
    this as? SpannableStringBuilder ?: SpannableStringBuilder(this)

/**
 * Sets the span(s) over the whole text. A SpannableStringBuilder gets them in place; any other text is copied into
 * a new builder first.
 */
fun CharSequence.setSpan(what: Any?, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val sb = builder()
    when (what) {
        is List<*>, is Array<*> -> sb.applySpans(what, 0, sb.length)
        null -> {}
        else -> sb.setSpan(what, 0, sb.length, flags)
    }
    return sb
}

/**
 * Appends text carrying the span(s) (one, or a List/Array of them). A SpannableStringBuilder is appended to in
 * place; any other text is copied into a new builder first.
 */
fun CharSequence.addSpan(text: CharSequence, what: Any?): CharSequence {
    val sb = builder()
    val start = sb.length
    sb.append(text)
    sb.applySpans(what, start, sb.length)
    return sb
}

/**
 * Puts the span(s) the replacement gives on every match of the regex [oldValue]; a null replacement leaves that
 * match as it is. A SpannableStringBuilder is changed in place.
 */
fun CharSequence.replaceSpan(oldValue: String, ignoreCase: Boolean = false, replacement: (MatchResult) -> Any?): CharSequence {
    val sb = builder()
    val regex = if (ignoreCase) Regex(oldValue, RegexOption.IGNORE_CASE) else Regex(oldValue)
    regex.findAll(sb.toString()).toList().forEach { match ->
        sb.applySpans(replacement(match), match.range.first, match.range.last + 1)
    }
    return sb
}

