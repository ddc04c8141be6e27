/*
 * Input filter that drops an insertion equal to a single space or a single newline; any other
 * input, including longer pastes containing spaces, passes unchanged.
 */
package com.obnetra.gochat.lib.common.widget.inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * 过滤空格和回车用的
 */
class SpaceInputFilter: InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source == " " || source == "\n")
            return ""
        return null
    }


}
