/*
 * Shows a wheel of month names limited to the range mStartMonth..mEndMonth, with months numbered 1
 * to 12. updateMonth rebuilds the wheel from DateData's full month list and moves the selection
 * back into range. Wheel position and month number differ by mStartMonth. When the wheel settles,
 * the listener turns the displayed name back into a month number, stores it and notifies the
 * registered callback.
 */
package com.obnetra.gochat.lib.common.picker.datapicker;

import android.content.Context;
import android.util.AttributeSet;

import com.obnetra.gochat.lib.common.picker.WheelPicker;
import com.obnetra.gochat.lib.common.picker.datapicker.util.DateData;
import com.tencent.mars.xlog.Mloger;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SimpleMonthPicker extends WheelPicker<String> {

    private OnMonthSelectedListener mOnMonthSelectedListener;
    private int mStartMonth = 1, mEndMonth = 12;
    /**
     * A 1-based month, 1 to 12. updateMonth reads the list entry at this value minus one.
     */
    private int mSelectedMonth;

    public SimpleMonthPicker(Context context) {
        this(context, null);
    }

    public SimpleMonthPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleMonthPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("00");
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumIntegerDigits(2);
        setDataFormat(format);

        Calendar.getInstance().clear();
        // Calendar.MONTH is zero-based, so one is added to get the current month in the 1 to 12
        // range.
        mSelectedMonth = Calendar.getInstance().get(Calendar.MONTH)+1;
        updateMonth();
        setSelectedMonth(mSelectedMonth, false);

        setOnWheelChangeListener(new OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String data, int position) {
                Mloger.e("----onWheelSelected==" + data);
                // The index comes from the full month list, so the result does not depend on the
                // current range.
                int month = DateData.INSTANCE.getSimpleMonthList().indexOf(data) + 1;
                mSelectedMonth = month;
                if (mOnMonthSelectedListener != null)
                    mOnMonthSelectedListener.onMonthSelected(month);
            }
        });
    }

    public void updateMonth() {
        List<String> data = new ArrayList<>();
        for (int i = mStartMonth; i <= mEndMonth; i++) {
            data.add(DateData.INSTANCE.getSimpleMonthList().get(i - 1));
        }
        setDataList(data);
        // Clamps a selection above the range to its end. For example, with the range 1..6 and
        // month 9 selected, the month becomes 6 at position 5.
        if (mSelectedMonth > mEndMonth) {
            mSelectedMonth = mEndMonth;
            setSelectedMonth(mEndMonth, true);
        }
        else {
            int index = data.indexOf(DateData.INSTANCE.getSimpleMonthList().get(mSelectedMonth - 1));
            // A name missing from the list means the month falls below the start. For example,
            // with the range 3..12 and month 1 selected, the month becomes 3 at position 0.
            if (index == -1) {
                mSelectedMonth = mStartMonth;
                setSelectedMonth(mStartMonth, true);
            }
            else
                setSelectedMonth(mSelectedMonth, true);
        }
    }

    public void setMonth(int startMonth, int endMonth) {
        mStartMonth = startMonth;
        mEndMonth = endMonth;
        updateMonth();
    }

    public int getSelectedMonth() {
        return mSelectedMonth;
    }

    public void setSelectedMonth(int month) {
        setSelectedMonth(month, true);
    }

    public void setSelectedMonth(final int selectedMonth, boolean smooth) {
        Mloger.e("----selectedMonth==" + selectedMonth);
        // The position is relative to the range start, so month 5 with a start of 3 gives position
        // 2. This method does not store the month in mSelectedMonth itself.
        setCurrentPosition(selectedMonth - mStartMonth, smooth);
    }

    public void setOnMonthSelectedListener(OnMonthSelectedListener listener) {
        this.mOnMonthSelectedListener = listener;
    }

    public interface OnMonthSelectedListener {
        void onMonthSelected(int month);
    }

}
