package com.obnetra.gochat.lib.common.widget.inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets only the characters of a password through: ASCII letters, digits and the printable ASCII
 * punctuation. Anything else typed or pasted is dropped.
 */
class PasswordInputFilter : InputFilter {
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
        for (i in start until end) {
            val c = source[i]
            if (c in '!'..'~') kept.append(c) else changed = true
        }
        return if (changed) kept else null
    }
}
