/*
 * Turns emoji characters in a TextView's text into drawable spans scaled from the font size: once
 * in the constructor for the text already present, then for each inserted range as the text is
 * edited. onTextChanged records the offset and length of an insertion in shared fields,
 * afterTextChanged adds spans over just that range, and then it clears the fields again. The value
 * -2 in start blocks recording while spans are being applied.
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
 * 
 * 表情处理
 *
 */
public class EmojiTextWatcher implements TextWatcher {
    private TextView textView;
    /**
     * -1 means no insertion is pending, -2 means spans are being added, and any value of 0 or more
     * is the offset of the insertion still to be processed.
     */
    private int start = -1;
    private int count = -1;
    //表情大小 = 字体大小 *（1+ proportion）；
    private double proportion = 0;

    public EmojiTextWatcher(TextView textView, double proportion) {
        this.textView = textView;
        this.proportion = proportion;
        Spannable spannable = new SpannableString(textView.getText());
        if (!TextUtils.isEmpty(spannable)) {
            // Offset 0 with count -1 is passed, so emoji in the initial text are handled before it
            // is shown.
            addEmojis(spannable, (int) textView.getTextSize(), 0, -1, proportion);
            // EDITABLE makes the view keep an Editable, so later edits arrive in afterTextChanged
            // as spannable text.
            textView.setText(spannable, TextView.BufferType.EDITABLE);

            if (textView instanceof EditText) {
                // Resetting the text moves the caret, so it is put back at the end.
                int cursor = spannable.length();
                ((EditText) textView).setSelection(cursor);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (EmojiTextWatcher.this.start == -2) {
            return;
        }

        // Only the first insertion is recorded until afterTextChanged clears it; pure deletions
        // (count 0) record nothing.
        if (EmojiTextWatcher.this.start == -1) {
            if (count > 0) {
                EmojiTextWatcher.this.start = start;
                EmojiTextWatcher.this.count = count;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (start >= 0) {
            float size = textView.getTextSize();
            // Copied before start is overwritten with the -2 guard.
            int newStart = start;
            // 表情粘贴等时候，会触发多次回调，start 没有及时被重置，所以用一个特殊值来保证不会进入多次
            start = -2;
            addEmojis(s, (int) size, newStart, count, proportion);
            start = -1;
        }
    }

    private void addEmojis(Spannable spannable, int textSize, int start, int count, double proportion) {
        // Example: textSize 40 and proportion 0.25 give 40 + 10 = 50 px, used for both size
        // arguments.
        int size = textSize + (int) (textSize * proportion);
        EmojiconHandler.addEmojis(textView.getContext(), spannable, size,
                DynamicDrawableSpan.ALIGN_BASELINE, size, start, count);
    }
}
