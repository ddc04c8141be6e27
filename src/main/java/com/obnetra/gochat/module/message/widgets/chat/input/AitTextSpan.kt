/*
 * Marks a mention inside input text with its display text, user id and start/end offsets; both
 * paint hooks are empty, so the text's look stays unchanged.
 */
package com.obnetra.gochat.module.message.widgets.chat.input

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

import java.io.Serializable

/**
 * 描述：输入框@文本
 *
 */
class AitTextSpan(val showText: String, val userId: Long , val start: Int, val end: Int) : MetricAffectingSpan(), Serializable {
    override fun updateMeasureState(p: TextPaint) {

    }

    override fun updateDrawState(tp: TextPaint?) {

    }
    data class UnSpanText constructor(var start: Int, var end: Int, var returnText: String)
}
