/*
 * Input filter that strips carriage returns, line feeds and spaces from typed or pasted text.
 */
package com.obnetra.gochat.lib.common.widget.inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * 过滤\r、\n和空格用的
 */
class  NewlineInputFilter: InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Null keeps the insertion as typed; otherwise the whole source string, with those
        // characters removed, is inserted instead.
        if (source.toString().contains("\n") or source.toString().contains("\r") or source.toString().contains(" ") ){
            return  source.toString().replace("\r","").replace("\n","").replace(" ","");
        }else
            return null
    }
}
