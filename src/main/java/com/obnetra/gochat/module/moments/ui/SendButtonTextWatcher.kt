/*
 * After each edit, shows the send icon only when the text has a non-whitespace character, and
 * passes the same flag to the activity's emoji fragment if one exists.
 */
package com.obnetra.gochat.module.moments.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import com.obnetra.gochat.lib.common.visibleOrGone

/**
 * 设置输入框按钮显示
 */
class SendButtonTextWatcher(private val textSend: ImageView, private val activity: MomentDetailActivity) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
        Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
        Unit

    override fun afterTextChanged(s: Editable?) {
        // Null or whitespace-only input counts as empty.
        val hasText = !s.isNullOrBlank()
        textSend.visibleOrGone(hasText)
        activity.emojiFragment?.hasText(hasText)
    }
}
