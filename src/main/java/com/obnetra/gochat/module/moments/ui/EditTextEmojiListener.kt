/*
 * Bridges emoji picker events to an EditText: a clicked sticker string is inserted at the caret,
 * and delete sends the field a synthetic backspace key-down.
 */
package com.obnetra.gochat.module.moments.ui

import android.view.KeyEvent
import android.widget.EditText
import com.obnetra.gochat.lib.common.emoji.Emoji2Fragment

class EditTextEmojiListener internal constructor(private val etInputText: EditText) :
    Emoji2Fragment.EmojiClickListener {
    override fun onClicked(sticker: String) {
        val currentPosition = etInputText.selectionEnd
        // selectionEnd is negative when there is no selection, so the sticker is appended at the
        // end.
        val insertPosition = if (currentPosition < 0) {
            etInputText.text.length
        } else {
            currentPosition
        }
        etInputText.text.insert(insertPosition, sticker)
    }

    override fun onDelete() {
        val event = KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, 6)
        etInputText.dispatchKeyEvent(event)
    }
}
