/*
 * Shows a wheel of month names for the 1-based range mStartMonth to mEndMonth, taken from the
 * shared DateData month list. The constructor starts on the current calendar month, builds the
 * list and registers a wheel listener. That listener turns the chosen name back into a month
 * number, stores it and notifies an optional OnMonthSelectedListener. setMonth changes the range,
 * rebuilds the list and pulls the selection back inside it.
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

public class MonthPicker  extends WheelPicker<String> {

    private int mStartMonth = 1;
    private int mEndMonth = 12;


    private int mSelectedMonth;

    private OnMonthSelectedListener mOnMonthSelectedListener;


    public MonthPicker(Context context) {
        this(context, null);
    }

    public MonthPicker(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MonthPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setItemMaximumWidthText("00");

        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumIntegerDigits(2);
        setDataFormat(numberFormat);


        Calendar.getInstance().clear();

        // Calendar.MONTH is zero-based, so adding one gives 1 to 12; for March this is 2 + 1 = 3.
        mSelectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1; // 获取当前月份


        updateMonth();

        setSelectedMonth(mSelectedMonth,false);


        setOnWheelChangeListener(new OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String item, int position) {

                // 记录选中的月份并通知监听器
                Mloger.e("----onWheelSelected=="+item);
                // The month number is the item's position in the full shared list plus one,
                // regardless of mStartMonth; a name not found there gives -1 + 1 = 0.
                int selectedMonth = DateData.INSTANCE.getMonthList().indexOf(item)+1;
                mSelectedMonth = selectedMonth;

                if (mOnMonthSelectedListener != null) {
                    mOnMonthSelectedListener.onMonthSelected(selectedMonth);
                }
            }



        });

    }


    /**
     * Builds the visible names by indexing the shared list at month - 1, so start 3 and end 5 take
     * entries 2, 3 and 4; both bounds must stay inside that list. It then clamps mSelectedMonth
     * into the range and scrolls to it.
     */
    public void updateMonth() {

        List<String> monthList = new ArrayList<>();
        for (int month = mStartMonth; month <= mEndMonth; month++) {
            monthList.add(DateData.INSTANCE.getMonthList().get(month -1));
        }
        

        setDataList(monthList);

        if (mSelectedMonth > mEndMonth) {

            mSelectedMonth = mEndMonth;
            setSelectedMonth(mSelectedMonth,true);

        } else {


            //获取mSelectedMonth在月份列表中的位置

            int position = mSelectedMonth >= mStartMonth ? mSelectedMonth - 1 : -1;
            if (position == -1) {
                mSelectedMonth = mStartMonth;
                setSelectedMonth(mSelectedMonth,true);
            }else {

                position = position+1;
                setSelectedMonth(position,true);
            }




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


    public void setSelectedMonth(int selectedMonth) {
        setSelectedMonth(selectedMonth, true);
    }

    public void setSelectedMonth(int selectedMonth, boolean smoothScroll) {

        Mloger.e("----selectedMonth=="+selectedMonth);
        // Converts a month number to a wheel index relative to the range start; this method does
        // not assign mSelectedMonth.
        setCurrentPosition(selectedMonth - mStartMonth, smoothScroll);
    }


    public void setOnMonthSelectedListener(OnMonthSelectedListener onMonthSelectedListener) {
        mOnMonthSelectedListener = onMonthSelectedListener;
    }

    public interface OnMonthSelectedListener {
        void onMonthSelected(int month);
    }
}
