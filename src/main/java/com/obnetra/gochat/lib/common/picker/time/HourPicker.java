/*
 * Fills a wheel with the hours 0 to 23, shown as two digits, and starts it on the current hour.
 * Wheel changes store the hour in mSelectedHour and pass it to the listener.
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
 * A wheel of the hours 00 to 23, starting on the current hour.
 */
public class HourPicker extends WheelPicker<Integer> {

    private int mSelectedHour;
    private OnHourSelectedListener mOnHourSelectedListener;

    public HourPicker(Context context) {
        this(context, null);
    }

    public HourPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("00");
        NumberFormat format = NumberFormat.getNumberInstance();
        // Two minimum integer digits pad single-digit hours, so 7 is shown as 07, which fits the
        // "00" width set above.
        format.setMinimumIntegerDigits(2);
        setDataFormat(format);
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            list.add(i);
        }
        setDataList(list);
        // HOUR_OF_DAY runs from 0 to 23, matching the list, so 3 PM selects 15.
        mSelectedHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        setSelectedHour(mSelectedHour, false);
        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position) {
                mSelectedHour = item;
                if (mOnHourSelectedListener != null) {
                    mOnHourSelectedListener.onHourSelected(item);
                }
            }
        });
    }

    public int getSelectedHour() {
        return mSelectedHour;
    }

    public void setSelectedHour(int hour) {
        setSelectedHour(hour, true);
    }

    public void setSelectedHour(int hour, boolean smoothScroll) {
        // The list starts at 0, so each hour is its own position: hour 15 is position 15.
        setCurrentPosition(hour, smoothScroll);
    }

    public void setOnHourSelectedListener(OnHourSelectedListener onHourSelectedListener) {
        mOnHourSelectedListener = onHourSelectedListener;
    }

    public interface OnHourSelectedListener {
        void onHourSelected(int hour);
    }
}
