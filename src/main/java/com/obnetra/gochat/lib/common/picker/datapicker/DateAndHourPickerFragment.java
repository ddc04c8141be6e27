/*
 * Bottom-sheet dialog for picking a date and a time of day and returning the choice as epoch
 * milliseconds. Setters called before the view exists only store their values; onCreateView then
 * inflates the pickers and applies the stored year range, start month, date and time. Setters
 * called after that also push the value straight to the live pickers. On confirm, the date and
 * hour/minute strings are joined and parsed. If that fails, the date alone is parsed.
 * onCreateDialog builds the bottom-aligned, dimmed window before onCreateView fills it.
 */
package com.obnetra.gochat.lib.common.picker.datapicker;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.TimeUtils;
import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.picker.time.HourAndMinutePicker;
import com.tencent.mars.xlog.Mloger;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateAndHourPickerFragment extends DialogFragment {
    protected TextView mCancelButton;
    protected TextView mDecideButton;
    protected SimpleDatePicker mDatePicker;
    protected HourAndMinutePicker hourAndMinutePicker;

    private TextView tvTitle;
    private String title;
    private OnLivePreviewChooseListener onLivePreviewChooseListener;


    /**
     * -1 means no preset. The date is applied only when the year is positive, and the time only
     * when the hour is not -1.
     */
    private int mSelectedYear = -1;
    private int mSelectedMonth = -1;
    private int mSelectedDay = -1;
    private int mSelectedHour = -1;
    private int mSelectedMin = -1;
    /**
     * Applied only when both years are positive.
     */
    private int startYear;
    private int startMonth;
    private int endYear;
    private boolean mIsShowAnimation = true;
    /**
     * Only ever assigned in onCreateView, where 0 becomes DefaultAnimation.
     */
    private int animStyle;
    private Boolean isRed = false;
    private String confirm;

    public void setOnLivePreviewChooseListener(OnLivePreviewChooseListener onLivePreviewChooseListener) {
        this.onLivePreviewChooseListener = onLivePreviewChooseListener;
    }
    public void showAnimation(boolean isShowAnimation){
        this.mIsShowAnimation = isShowAnimation;
    }

    /**
     * Stores the title for onCreateView and updates the label at once if the view already exists;
     * the setters below follow the same pattern.
     */
    public void setTitle(String title) {
        this.title = title;
        if (null != tvTitle) {
            tvTitle.setText(title);
        }
    }

    public void setRed(Boolean red) {
        this.isRed = red;
        if (null != mDatePicker) {
            mDatePicker.setRed(red);
        }
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
        if (null != mDecideButton) {
            mDecideButton.setText(confirm);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated into the container the dialog provides.
        View view = inflater.inflate(R.layout.dialog_live_preview, container);

        tvTitle = view.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        Window window = getDialog().getWindow();
        if (null != window) {
            // This runs after onCreateDialog, so it sets the window animation again whatever
            // mIsShowAnimation was.
            if (animStyle == 0) {
                animStyle = R.style.DefaultAnimation;
            }
            window.setWindowAnimations(animStyle);
        }
        mDatePicker = view.findViewById(R.id.dayPicker_dialog);
        hourAndMinutePicker = view.findViewById(R.id.hourPicker_dialog);
        mCancelButton = view.findViewById(R.id.btn_dialog_date_cancel);
        mDecideButton = view.findViewById(R.id.btn_dialog_date_decide);

        mDatePicker.setRed(isRed);
        if (!TextUtils.isEmpty(confirm)) {
            mDecideButton.setText(confirm);
        }
        mDatePicker.setShowCurtainBorder(false);

        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mDecideButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onClick(View view) {
                if (onLivePreviewChooseListener != null) {
                    SimpleDateFormat st;
                    try {
                        // The string sent for parsing is getDate() + " " + hour + ":" + minute,
                        // matched against this pattern.
                        st = new SimpleDateFormat("yyyy/MM/dd/ HH:mm", Locale.ENGLISH);
                        Mloger.d("selected time = " + mDatePicker.getDate() + " " + hourAndMinutePicker.getHour() + ":" + hourAndMinutePicker.getMinute());
                        onLivePreviewChooseListener.onLivePreviewChoose(TimeUtils.string2Millis(mDatePicker.getDate() + " " + hourAndMinutePicker.getHour() + ":" + hourAndMinutePicker.getMinute(), st));
                    } catch (Exception e) {
                        st = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                        onLivePreviewChooseListener.onLivePreviewChoose(TimeUtils.string2Millis(mDatePicker.getDate(), st));
                    }
                }
            }
        });
        // The stored presets are applied in order: year range, then start month, then date and
        // time. The date is set after its bounds are in place.
        if (startYear > 0 && endYear > 0) {
            mDatePicker.setYear(startYear, endYear);
        }
        if (startMonth > 0) {
            mDatePicker.setMonth(startMonth);
        }
        if (mSelectedYear > 0) {
            setSelectedDate();
        }
        // If the hour is set but the minute was never given, the minute -1 is still passed on.
        if (mSelectedHour != -1) {
            setSelectedHour();
        }
        // Called last, after all pickers are set up and configured.
        initChild();
        return view;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Runs before onCreateView. The layout set here is later replaced as content by the view
        // that onCreateView returns.
        Dialog dialog = new Dialog(getActivity(), R.style.DatePickerBottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (null != window) {
            if (mIsShowAnimation) {
                // A dialog style resource is used as the animation value, and only when animation
                // is enabled.
                window.getAttributes().windowAnimations = R.style.DatePickerBottomDialog;
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Dims the screen behind the dialog to 35%; FLAG_DIM_BEHIND below turns the dimming
            // on.
            lp.dimAmount = 0.35f;
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }


    public void setYear(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        if(null != mDatePicker) {
            mDatePicker.setYear(startYear, endYear);
        }
    }

    /**
     * All five values are stored even when the views are missing, so onCreateView can apply them
     * later.
     */
    public void setSelectedDate(int year, int month, int day,int hour ,int min) {
        this.mSelectedYear = year;
        this.mSelectedMonth = month;
        this.mSelectedDay = day;
        this.mSelectedHour = hour;
        this.mSelectedMin = min;
        if(null != mDatePicker) {
            mDatePicker.setDate(year, month, day);
        }
        if (null != hourAndMinutePicker) {
            hourAndMinutePicker.setTime(hour, min);
        }
    }
    public void setStartMonth(int startMonth) {
      this.startMonth = startMonth;
        if(null != mDatePicker) {
            mDatePicker.setMonth(startMonth);
        }
    }
    private void setSelectedDate() {
        if(null != mDatePicker) {
            mDatePicker.setDate(mSelectedYear, mSelectedMonth, mSelectedDay);
        }
    }
    private void setSelectedHour() {
        if (null != hourAndMinutePicker) {
            hourAndMinutePicker.setTime(mSelectedHour, mSelectedMin);
        }
    }

    /**
     * Empty hook for subclasses, called at the end of onCreateView.
     */
    protected void initChild() {
    }


    public interface OnLivePreviewChooseListener {
        /**
         * Receives the chosen moment as milliseconds.
         */
        void onLivePreviewChoose(Long times);
    }

}
