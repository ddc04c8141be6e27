package com.obnetra.gochat.lib.common.widget.inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * 过滤特殊字符: drops whitespace and emoji (characters outside the Basic Multilingual Plane and
 * symbol characters) from what is typed or pasted; the rest goes in.
 */
class SpecialInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val kept = StringBuilder()
        var changed = false
        var i = start
        while (i < end) {
            val codePoint = Character.codePointAt(source, i)
            val count = Character.charCount(codePoint)
            val type = Character.getType(codePoint)
            val special = Character.isWhitespace(codePoint) || count > 1 ||
                type == Character.OTHER_SYMBOL.toInt() || type == Character.SURROGATE.toInt()
            if (special) changed = true else kept.appendCodePoint(codePoint)
            i += count
        }
        return if (changed) kept else null
    }
}
