/*
 * Fills a WheelPicker with the integers 0 to 59, shown two digits wide, and starts it on the
 * clock's current minute with smoothScroll false. The wheel's own listener stores each selection
 * in mSelectedMinute and passes it to one optional OnMinuteSelectedListener. setSelectedMinute
 * only moves the wheel and leaves mSelectedMinute to that listener.
 */
package com.obnetra.gochat.lib.common.picker.time;

import android.content.Context;
import android.util.AttributeSet;

import com.obnetra.gochat.lib.common.picker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A wheel of the minutes 00 to 59, starting on the current minute.
 */
public class MinutePicker extends WheelPicker<Integer> {

    private int mSelectedMinute;
    private OnMinuteSelectedListener mOnMinuteSelectedListener;

    public MinutePicker(Context context) {
        this(context, null);
    }

    public MinutePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinutePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Two digits is the widest label the wheel shows, so items are sized from it.
        setItemMaximumWidthText("00");
        NumberFormat format = NumberFormat.getNumberInstance();
        // Pads to two digits, so 5 shows as 05.
        format.setMinimumIntegerDigits(2);
        setDataFormat(format);
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            list.add(i);
        }
        setDataList(list);
        mSelectedMinute = Calendar.getInstance().get(Calendar.MINUTE);
        // The minute can serve as the position because index i of the list holds minute i.
        setSelectedMinute(mSelectedMinute, false);
        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position) {
                mSelectedMinute = item;
                if (mOnMinuteSelectedListener != null) {
                    mOnMinuteSelectedListener.onMinuteSelected(item);
                }
            }
        });
    }

    public int getSelectedMinute() {
        // The last minute the wheel reported, or the clock's minute at construction until the
        // wheel reports one.
        return mSelectedMinute;
    }

    public void setSelectedMinute(int minute) {
        setSelectedMinute(minute, true);
    }

    public void setSelectedMinute(int minute, boolean smoothScroll) {
        setCurrentPosition(minute, smoothScroll);
    }

    public void setOnMinuteSelectedListener(OnMinuteSelectedListener onMinuteSelectedListener) {
        mOnMinuteSelectedListener = onMinuteSelectedListener;
    }

    public interface OnMinuteSelectedListener {
        void onMinuteSelected(int minute);
    }
}
