/*
 * Shows a date wheel in a dialog docked to the bottom of the screen, with the content behind it
 * dimmed, and hands the chosen time to a listener. Each setter stores its value and also pushes it
 * to the picker once the view exists, so settings can be made before or after showing.
 * onCreateView replays the stored values on the new picker. Confirm passes the picker's
 * getTimeInMillis value to the listener and closes the dialog; cancel and a touch outside only
 * close it.
 */
package com.obnetra.gochat.lib.common.picker.datapicker;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obnetra.gochat.lib.common.R;

/**
 * A bottom sheet with a DatePicker (dialog_date). Confirm reports the chosen day as the
 * milliseconds of its start in local time and closes the sheet; cancel only closes it. Settings
 * made before it is shown are applied when its view is created.
 */
public class DatePickerFragment extends DialogFragment {
    protected TextView mCancelButton;
    protected TextView mDecideButton;
    protected DatePicker mDatePicker;
    private TextView tvTitle;

    /**
     * Title and confirm text reach the views in onCreateView only when they are neither null nor
     * empty, so otherwise the layout's own texts stay.
     */
    private String title;
    private String confirm;
    private Boolean isRed = false;
    /**
     * Zero in startYear, endYear or startMonth means not set, because onCreateView only passes
     * values above zero to the picker.
     */
    private int startYear;
    private int endYear;
    private int startMonth;
    /**
     * -1 marks that no date was preset; onCreateView passes a date only when its year is above
     * zero.
     */
    private int mSelectedYear = -1;
    private int mSelectedMonth = -1;
    private int mSelectedDay = -1;
    private OnDateChooseListener mOnDateChooseListener;

    public void setOnDateChooseListener(OnDateChooseListener onDateChooseListener) {
        mOnDateChooseListener = onDateChooseListener;
    }

    /**
     * tvTitle is null until onCreateView has run, so before that only the field is set and the
     * text is applied from there.
     */
    public void setTitle(String title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
        if (mDecideButton != null) {
            mDecideButton.setText(confirm);
        }
    }

    public void setRed(Boolean red) {
        isRed = red;
        if (mDatePicker != null) {
            mDatePicker.setRed(red);
        }
    }

    public void setYear(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        if (mDatePicker != null) {
            mDatePicker.setYear(startYear, endYear);
        }
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
        if (mDatePicker != null) {
            mDatePicker.setMonth(startMonth);
        }
    }

    /**
     * A year of zero or less is stored but never replayed on a later view, since onCreateView
     * tests only the year before calling setDate.
     */
    public void setSelectedDate(int year, int month, int day) {
        mSelectedYear = year;
        mSelectedMonth = month;
        mSelectedDay = day;
        if (mDatePicker != null) {
            mDatePicker.setDate(year, month, day);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_date, container);
        tvTitle = view.findViewById(R.id.tv_title);
        mDatePicker = view.findViewById(R.id.dayPicker_dialog);
        mCancelButton = view.findViewById(R.id.btn_dialog_date_cancel);
        mDecideButton = view.findViewById(R.id.btn_dialog_date_decide);
        // tvTitle is tested for null, so a layout without tv_title still works; the other views
        // are used without a check.
        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(confirm)) {
            mDecideButton.setText(confirm);
        }
        mDatePicker.setRed(isRed);
        // The curtain border is turned off on every new view.
        mDatePicker.setShowCurtainBorder(false);
        if (startYear > 0 && endYear > 0) {
            mDatePicker.setYear(startYear, endYear);
        }
        if (startMonth > 0) {
            mDatePicker.setMonth(startMonth);
        }
        if (mSelectedYear > 0) {
            mDatePicker.setDate(mSelectedYear, mSelectedMonth, mSelectedDay);
        }
        mCancelButton.setOnClickListener(v -> dismiss());
        // The listener is read at click time, so one set after showing still gets the result, and
        // the dialog closes whether or not a listener is set.
        mDecideButton.setOnClickListener(v -> {
            if (mOnDateChooseListener != null) {
                mOnDateChooseListener.onDateChoose(mDatePicker.getTimeInMillis());
            }
            dismiss();
        });
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The DatePickerBottomDialog style and the window settings below dock the dialog at the
        // bottom at full width and dim the content behind it to 0.35.
        Dialog dialog = new Dialog(requireActivity(), R.style.DatePickerBottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside closes the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DefaultAnimation);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.dimAmount = 0.35f;
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }

    public interface OnDateChooseListener {
        void onDateChoose(long timestamp);
    }
}
