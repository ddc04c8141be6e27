/*
 * Caps an EditText at max Unicode code points, trimming an over-long insertion to the part that
 * still fits rather than rejecting it, and calls the listener whenever it cuts or blocks input.
 */
package com.obnetra.gochat.lib.common.widget.inputfilter

import android.text.InputFilter
import android.text.Spanned
import com.tencent.mars.xlog.Mloger

/**
 * 根据目标的字数以及将要输入的字数过滤字符串
 * 主要用于输入,支持emoji 表情，避免输入的时候整个被过滤掉
 *
 */
class RelativeLengthFilter(val max: Int, val mOverLengthListener: OverLengthListener) :
    InputFilter {


    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val destString = dest.toString()
        val destRealLength = destString.codePointCount(0, destString.length)
        val destunflattenedLength: Int = destString.codePointCount(dstart, dend)
        // Room left for the insertion: code points outside the replaced range dstart..dend are
        // subtracted from max. With max 10, a text of 9 code points and nothing selected, keep is
        // 1, so pasting "ab" inserts only "a".
        val keep = max - (destRealLength - destunflattenedLength)
        val sourceRealLength = source.toString().codePointCount(start, end)
        if (keep <= 0) {
            Mloger.d("keep < 0  keep : $keep")
            mOverLengthListener.overLength()
            return ""
        } else if (keep < sourceRealLength) {
            Mloger.d("keep < sourceRealLength  keep : $keep sourceRealLength : $sourceRealLength")
            Mloger.d("keep < sourceRealLength  start : $start ")
            // Counting in code points treats a surrogate pair, such as many emoji, as one unit, so
            // the cut never splits it in half.
            val offsetByCodePoints: Int = source.toString().offsetByCodePoints(start, keep)
            mOverLengthListener.overLength()
            return source.subSequence(start, offsetByCodePoints)
        }
        Mloger.d("keep >= sourceRealLength  keep : $keep sourceRealLength : $sourceRealLength")
        return null
    }

    interface OverLengthListener {
        fun overLength()
    }
}
