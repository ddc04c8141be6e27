package com.obnetra.gochat.lib.common.widget.textview

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An input for codes: pasted text goes in without its whitespace (a code copied from a message
 * often comes with spaces or line breaks), still subject to the field's filters.
 */
class PasteEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = clipboard?.primaryClip
            if (clip != null && clip.itemCount > 0) {
                val pasted = clip.getItemAt(0).coerceToText(context).toString().filterNot { it.isWhitespace() }
                val editable = text ?: return super.onTextContextMenuItem(id)
                val start = selectionStart.coerceAtLeast(0)
                val end = selectionEnd.coerceAtLeast(0)
                editable.replace(minOf(start, end), maxOf(start, end), pasted)
                return true
            }
        }
        return super.onTextContextMenuItem(id)
    }
}
