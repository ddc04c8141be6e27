/*
 * Wheel picker listing every day of the current year as a month-day label followed by a Chinese
 * weekday name. The year is read once in initAttrs, and updateYear builds the full list from it.
 * Selection works by matching strings: setSelectedDay rebuilds the label for a date and looks up
 * its index, and getSelectedDay returns the label at the current position. The constructor selects
 * today, and afterwards each wheel change passes the label text to the optional listener.
 */
package com.obnetra.gochat.lib.common.picker.datapicker;

import android.content.Context;
import android.util.AttributeSet;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.picker.WheelPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 一天的选择器
 *
 */
public class AllDayPicker extends WheelPicker<String> {

    private String mStartYear;
    private String mEndYear;
    /**
     * Fixed at construction; the list covers only this year.
     */
    private int mCurrentYear;
    private OnAllDaySelectedListener mOnAllDaySelectedListener;

    public AllDayPicker(Context context) {
        this(context, null);
    }

    public AllDayPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllDayPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
        // Width sample sized for the longest label form.
        String maximumWidthText = "00月00日 周日";
        super.setItemMaximumWidthText(maximumWidthText);

        updateYear();

        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, so 1 is added to match the 1-based months used in the
        // labels.
        setSelectedDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        super.setOnWheelChangeListener(new OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String item, int position) {

                if (mOnAllDaySelectedListener != null) {

                    mOnAllDaySelectedListener.OnAllDaySelected(item);
                }
            }
        });
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // This must be set before updateYear runs, because every label and weekday is built from
        // it. The attrs check that follows has no effect.
        mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);
        if (attrs == null) {
            return;
        }
    }

    private void updateYear() {
        List<String> list = new ArrayList<>();
        String date = null;
        Calendar calendar = Calendar.getInstance();
        for (int month = 1; month <= 12; month++) {
            // Clearing resets all fields, so the day-of-month range comes from the new year and
            // month only.
            calendar.clear();
            calendar.set(Calendar.YEAR, mCurrentYear);
            calendar.set(Calendar.MONTH, month - 1);
            // Starts at the month's smallest day, 1, and counts up to the month's length, for
            // example 29 for February in a leap year.
            int max = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
            int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (; max <= maxDays; max++) {
                // Example: month 3, day 5 gives "3" + month text + "5" + day text + the weekday
                // from dateToWeek("yyyy-3-5").
                date = month + getContext().getString(R.string.datepicker_month)+max+getContext().getString(R.string.datepicker_day)+dateToWeek(mCurrentYear + "-" + month + "-" + max);

                list.add(date);

            }
        }
        setDataList(list);
    }


    /**
     * 返回选中的日期
     *
     * @return
     */
    public String getSelectedDay() {
        // Returns the label text, not a date value.
        return getDataList().get(getCurrentPosition());
    }


    /**
     * 设置默认时间
     *
     * @param year
     * @param month
     * @param day
     */
    public void setSelectedDay(int year, int month, int day) {
        // The label is rebuilt with the same pieces as updateYear. For a year other than the
        // list's year, the weekday can differ and indexOf returns -1; that -1 is passed on
        // unchanged.
        int indexOf = getDataList().indexOf(month + getContext().getString(R.string.datepicker_month) + day + getContext().getString(R.string.datepicker_day)+dateToWeek(year + "-" + month + "-" + day));
        setCurrentPosition(indexOf, true);
    }


    public void setOnAllDaySelectedListener(OnAllDaySelectedListener listener) {
        mOnAllDaySelectedListener = listener;
    }

    public static String dateToWeek(String datetime) {
        SimpleDateFormat simpleDateFormat;
        // Indexed 0 to 6, starting from Sunday.
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        Date datet = null;
        // Parses with the non-padded pattern "yyyy-M-d", matching the strings built above.
        simpleDateFormat = new SimpleDateFormat("yyyy-M-d");
        try {
            datet = simpleDateFormat.parse(datetime);
            cal.setTime(datet);
        } catch (ParseException e) {
            // If parsing fails, cal keeps the current time, so today's weekday is returned.
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting 1 gives an array index.
        // For example, Monday is 2, so the index is 1 and the result is 周一.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (w < 0)
            w = 0;
        return weekDays[w];

    }

    public interface OnAllDaySelectedListener {
        void OnAllDaySelected(String all);
    }
}
