/*
 * Fills a wheel with every year from mStartYear to mEndYear inclusive and tracks the chosen one.
 * The range comes from the startYear and endYear attributes, which default to 1900 and the current
 * year, and setYear can change it later. The selection is clamped into the range whenever the
 * range is set. Wheel changes update mSelectedYear and are passed to the listener.
 */
package com.obnetra.gochat.lib.common.picker.datapicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.picker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A wheel of the years from startYear to endYear (attributes, by default 1900 to this year),
 * starting on this year.
 */
public class YearPicker extends WheelPicker<Integer> {

    private int mStartYear;
    private int mEndYear;
    private int mSelectedYear;
    private OnYearSelectedListener mOnYearSelectedListener;

    public YearPicker(Context context) {
        this(context, null);
    }

    public YearPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YearPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("0000");
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YearPicker);
        mStartYear = a.getInteger(R.styleable.YearPicker_startYear, 1900);
        mEndYear = a.getInteger(R.styleable.YearPicker_endYear, currentYear);
        // The TypedArray is recycled once both values are read, returning it to the platform's
        // pool.
        a.recycle();
        // Example: attributes 2000 to 2010 with a current year of 2025 select 2010.
        mSelectedYear = Math.max(mStartYear, Math.min(mEndYear, currentYear));
        updateYear();
        setSelectedYear(mSelectedYear, false);
        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position) {
                mSelectedYear = item;
                if (mOnYearSelectedListener != null) {
                    mOnYearSelectedListener.onYearSelected(item);
                }
            }
        });
    }

    private void updateYear() {
        List<Integer> list = new ArrayList<>();
        for (int i = mStartYear; i <= mEndYear; i++) {
            list.add(i);
        }
        setDataList(list);
    }

    /**
     * Keeps the end year and goes through setYear, so the selection is clamped to the new range.
     */
    public void setStartYear(int startYear) {
        setYear(startYear, mEndYear);
    }

    public void setEndYear(int endYear) {
        setYear(mStartYear, endYear);
    }

    /**
     * Changes the range; the selected year is kept when it is still inside, otherwise the nearest
     * end is selected.
     */
    public void setYear(int startYear, int endYear) {
        mStartYear = startYear;
        mEndYear = endYear;
        updateYear();
        // Example: with 1995 selected, a new range of 2000 to 2030 selects 2000, while a selected
        // 2015 would stay.
        int year = Math.max(mStartYear, Math.min(mEndYear, mSelectedYear));
        mSelectedYear = year;
        setSelectedYear(year, false);
    }

    public void setSelectedYear(int selectedYear) {
        setSelectedYear(selectedYear, true);
    }

    public void setSelectedYear(int selectedYear, boolean smoothScroll) {
        // The position is the offset from the first year: with a start of 1900, 1995 is position
        // 95.
        setCurrentPosition(selectedYear - mStartYear, smoothScroll);
    }

    public int getSelectedYear() {
        return mSelectedYear;
    }

    public void setOnYearSelectedListener(OnYearSelectedListener onYearSelectedListener) {
        mOnYearSelectedListener = onYearSelectedListener;
    }

    public interface OnYearSelectedListener {
        void onYearSelected(int year);
    }
}
