/*
 * Adds nothing to YearPicker: its constructors chain the same way, so it reads the same YearPicker
 * attributes and starts on the current year clamped into that range.
 */
package com.obnetra.gochat.lib.common.picker.datapicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The year wheel of SimpleDatePicker; the same as YearPicker.
 */
public class SimpleYearPicker extends YearPicker {

    public SimpleYearPicker(Context context) {
        this(context, null);
    }

    public SimpleYearPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleYearPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
