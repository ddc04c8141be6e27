/*
 * Keeps a day-of-month wheel in step with a year and a month. setMonth works out how many days
 * that month has, and updateDay rebuilds the list from mMinDay to that count and clamps the kept
 * day into it. The selection starts on today in the current month. Each wheel change is stored in
 * mSelectedDay and passed to the listener.
 */
package com.obnetra.gochat.lib.common.picker.datapicker;

import android.content.Context;
import android.util.AttributeSet;

import com.obnetra.gochat.lib.common.picker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A wheel of the days of one month, 1 to 28..31 after setMonth(year, month); it starts on today.
 * A day past the end of a shorter month moves to its last day.
 */
public class DayPicker extends WheelPicker<Integer> {

    private int mMinDay = 1;
    private int mMaxDay;
    private int mSelectedDay;
    private int mYear;
    private int mMonth;
    private OnDaySelectedListener mOnDaySelectedListener;

    public DayPicker(Context context) {
        this(context, null);
    }

    public DayPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("00");
        Calendar calendar = Calendar.getInstance();
        mSelectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so one is added to match the 1-12 months that setMonth
        // takes.
        setMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position) {
                mSelectedDay = item;
                if (mOnDaySelectedListener != null) {
                    mOnDaySelectedListener.onDaySelected(item);
                }
            }
        });
    }

    /** Shows the days of month (1-12) of year. */
    public void setMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so that only the year, the month and day 1 count;
        // getActualMaximum then gives, for example, 29 for 2024 and month 2, and 30 for month 4.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        mMaxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        updateDay();
    }

    /** Days before minDay are left out (e.g. days already past). */
    public void setMinDay(int minDay) {
        mMinDay = Math.max(1, minDay);
        updateDay();
    }

    private void updateDay() {
        List<Integer> list = new ArrayList<>();
        for (int i = mMinDay; i <= mMaxDay; i++) {
            list.add(i);
        }
        setDataList(list);
        // Clamps the kept day into the new range: day 31 becomes 30 after a switch to April, and
        // with mMinDay 10 a kept day of 5 becomes 10.
        mSelectedDay = Math.max(mMinDay, Math.min(mMaxDay, mSelectedDay));
        setSelectedDay(mSelectedDay, false);
    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getSelectedDay() {
        return mSelectedDay;
    }

    public void setSelectedDay(int selectedDay) {
        setSelectedDay(selectedDay, true);
    }

    public void setSelectedDay(int selectedDay, boolean smoothScroll) {
        // The list starts at mMinDay, so the position is the day minus mMinDay: with mMinDay 10,
        // day 15 is position 5.
        setCurrentPosition(selectedDay - mMinDay, smoothScroll);
    }

    public void setOnDaySelectedListener(OnDaySelectedListener onDaySelectedListener) {
        mOnDaySelectedListener = onDaySelectedListener;
    }

    public interface OnDaySelectedListener {
        void onDaySelected(int day);
    }
}
