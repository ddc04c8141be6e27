/*
 * Combines three wheels inflated from layout_date into one date choice: each wheel's selection
 * callback refreshes the wheels after it and then reports year, month and day to an
 * OnDateSelectedListener. A change of year re-limits the months and the days, a change of month
 * re-limits the days, and a day change only reports. mStartYear and mStartMonth set the first
 * month that can be chosen, so setYear, setMonth and setDate refresh the month range before the
 * days.
 */
package com.obnetra.gochat.lib.common.picker.datapicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.obnetra.gochat.lib.common.R;

import java.util.Calendar;

/**
 * Year, month and day wheels (layout_date) with full month names; each change of one narrows
 * the others to valid dates. The picker of DatePickerFragment.
 */
public class DatePicker extends LinearLayout implements YearPicker.OnYearSelectedListener,
        MonthPicker.OnMonthSelectedListener, DayPicker.OnDaySelectedListener {
    private YearPicker mYearPicker;
    private MonthPicker mMonthPicker;
    private DayPicker mDayPicker;
    /**
     * First year of the year wheel; only in this year are months before mStartMonth cut off.
     */
    private int mStartYear;
    /**
     * 1 leaves the whole first year open.
     */
    private int mStartMonth = 1;
    private OnDateSelectedListener mOnDateSelectedListener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_date, this);
        mYearPicker = findViewById(R.id.yearPicker_layout_date);
        mMonthPicker = findViewById(R.id.monthPicker_layout_date);
        mDayPicker = findViewById(R.id.dayPicker_layout_date);
        mYearPicker.setOnYearSelectedListener(this);
        mMonthPicker.setOnMonthSelectedListener(this);
        mDayPicker.setOnDaySelectedListener(this);
        // The year wheel's first year, or 0 when its list is empty, until setYear replaces it.
        mStartYear = mYearPicker.getDataList().isEmpty() ? 0 : mYearPicker.getDataList().get(0);
    }

    @Override
    public void onYearSelected(int year) {
        // Months come first because the day wheel is built from the month selected after the range
        // change.
        updateMonthRange();
        updateDays();
        onDateSelected();
    }

    @Override
    public void onMonthSelected(int month) {
        updateDays();
        onDateSelected();
    }

    @Override
    public void onDaySelected(int day) {
        onDateSelected();
    }

    /** In the first year only the months from the start month on can be chosen. */
    private void updateMonthRange() {
        // Example: with start month 6 the start year offers months 6 to 12, and every other year
        // offers 1 to 12.
        int first = mYearPicker.getSelectedYear() == mStartYear ? mStartMonth : 1;
        mMonthPicker.setMonth(first, 12);
    }

    private void updateDays() {
        mDayPicker.setMonth(mYearPicker.getSelectedYear(), mMonthPicker.getSelectedMonth());
    }

    private void onDateSelected() {
        if (mOnDateSelectedListener != null) {
            mOnDateSelectedListener.onDateSelected(getYear(), getMonth(), getDay());
        }
    }

    public int getYear() {
        return mYearPicker.getSelectedYear();
    }

    public int getMonth() {
        return mMonthPicker.getSelectedMonth();
    }

    public int getDay() {
        return mDayPicker.getSelectedDay();
    }

    /** The selected date as year/month/day/, the form the pickers' callers parse. */
    public String getDate() {
        // Month and day are not zero-padded and a slash follows the day: month 3 and day 5 end in
        // "/3/5/".
        return getYear() + "/" + getMonth() + "/" + getDay() + "/";
    }

    /** Start of the selected day in local time, in milliseconds. */
    public long getTimeInMillis() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields so the result is midnight; Calendar months start at 0, so
        // month 3 is passed as 2.
        calendar.clear();
        calendar.set(getYear(), getMonth() - 1, getDay());
        return calendar.getTimeInMillis();
    }

    public void setYear(int startYear, int endYear) {
        mStartYear = startYear;
        mYearPicker.setYear(startYear, endYear);
        // The month and day ranges depend on the start year, so both are refreshed.
        updateMonthRange();
        updateDays();
    }

    /** The first month that can be chosen in the start year. */
    public void setMonth(int startMonth) {
        mStartMonth = startMonth;
        updateMonthRange();
        updateDays();
    }

    public void setDate(int year, int month, int day) {
        // Each wheel is set without animation, and the next wheel's range is refreshed before it
        // is set, so month and day fall in ranges that match the new year and month.
        mYearPicker.setSelectedYear(year, false);
        updateMonthRange();
        mMonthPicker.setSelectedMonth(month, false);
        updateDays();
        mDayPicker.setSelectedDay(day, false);
    }

    /** Red marks the selected items in the red theme colour instead of the default one. */
    public void setRed(Boolean red) {
        // A null value counts as false.
        int color = Boolean.TRUE.equals(red)
                ? ContextCompat.getColor(getContext(), R.color.theme_text_R_color)
                : ContextCompat.getColor(getContext(), R.color.com_ycuwq_datepicker_selectedTextColor);
        mYearPicker.setSelectedItemTextColor(color);
        mMonthPicker.setSelectedItemTextColor(color);
        mDayPicker.setSelectedItemTextColor(color);
    }

    public void setShowCurtainBorder(boolean showCurtainBorder) {
        mYearPicker.setShowCurtainBorder(showCurtainBorder);
        mMonthPicker.setShowCurtainBorder(showCurtainBorder);
        mDayPicker.setShowCurtainBorder(showCurtainBorder);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        mOnDateSelectedListener = onDateSelectedListener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }
}
