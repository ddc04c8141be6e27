/*
 * Same flow as the proportion-based watcher, but emoji spans are exactly the font size. The
 * constructor spans the existing text. Each edit then goes through onTextChanged, which records
 * the first insertion's start and count, and afterTextChanged, which spans that range and clears
 * the record. While it runs, start is -2, so nested callbacks are ignored.
 */
package com.obnetra.gochat.lib.common.emoji;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
import android.widget.EditText;
import android.widget.TextView;

import cn.nekocode.emojix.EmojiconHandler;

/**
 * Replaces emojis with spans sized to the text when the text changes
 *
 */
class EmojixTextWatcher implements TextWatcher {
    private TextView textView;
    /**
     * -1 means idle, -2 means spans are being applied, and 0 or more is a pending insertion
     * offset.
     */
    private int start = -1;
    private int count = -1;

    public EmojixTextWatcher(TextView textView) {
        this.textView = textView;
        Spannable spannable = new SpannableString(textView.getText());
        if (!TextUtils.isEmpty(spannable)) {
            // The truncated font size is passed as both size arguments.
            int size = (int)textView.getTextSize();
            EmojiconHandler.addEmojis(textView.getContext(), spannable, size,
                    DynamicDrawableSpan.ALIGN_BASELINE, size, 0, -1);
            // EDITABLE keeps the buffer an Editable so later changes can be spanned in place.
            textView.setText(spannable, TextView.BufferType.EDITABLE);

            if(textView instanceof EditText) {
                // setText moves the caret, so it is restored to the end of the text.
                int cursor= spannable.length();
                ((EditText)textView).setSelection(cursor);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(this.start== -2) {
            return;
        }

        // Only the first insertion since the last reset is kept; a change with count 0 (a
        // deletion) is not recorded.
        if(this.start== -1) {
            if(count > 0) {
                this.start = start;
                this.count = count;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(start>=0) {
            float size = textView.getTextSize();
            // Saved before start is replaced by the guard value.
            int newStart = start;
            // 表情粘贴等时候，会触发多次回调，start 没有及时被重置，所以用一个特殊值来保证不会进入多次
            start = -2;
            EmojiconHandler.addEmojis(textView.getContext(), s, (int) size,
                    DynamicDrawableSpan.ALIGN_BASELINE, (int) size, newStart, count);
            start = -1;
        }
    }
}
