/*
 * Wheel picker over eight education-level strings from resources. The constructor fills the list,
 * scrolls without animation to the first entry, and then registers a wheel listener. On each
 * selection the listener saves the string and forwards it to the optional
 * OnEducationSelectedListener. Selection is set by string lookup in the list and read back through
 * getSelectedEducation.
 */
package com.obnetra.gochat.module.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.obnetra.gochat.lib.common.picker.WheelPicker;
import com.obnetra.gochat.module.mine.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 学历选择器
 */
public class EducationPicker extends WheelPicker<String> {

    /**
     * Default education, the first list entry; setReset scrolls back to it.
     */
    private String initEducation;
    /**
     * Updated only by the wheel listener, and seeded with the default so the getter returns a
     * value before any scroll.
     */
    private String selectedEducation;

    private OnEducationSelectedListener onEducationSelectedListener;

    public EducationPicker(Context context) {
        this(context, null);
    }

    public EducationPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EducationPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("000");

        selectedEducation = getContext().getString(R.string.mine_edu_junior);
        initEducation = getContext().getString(R.string.mine_edu_junior);
        // At least three integer digits, so 5 formats as 005, matching the "000" width sample.
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumIntegerDigits(3);
        setDataFormat(format);
        setShowCurtainBorder(false);

        // Runs before setSelectedEducation, because that call searches this list for the default.
        updateEducation();
        setSelectedEducation(initEducation, false);
        setOnWheelChangeListener(new OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String item, int position) {
                selectedEducation = item;
                if (onEducationSelectedListener != null) {
                    onEducationSelectedListener.onEducationSelected(item);
                }
            }
        });
    }

    /**
     * Order sets the positions: junior 0, technical 1, high 2, college 3, undergraduate 4,
     * doubleMaster 5, master 6, doctor 7.
     */
    private void updateEducation() {
        List<String> educationList = new ArrayList<>();
        educationList.add(getContext().getString(R.string.mine_edu_junior));
        educationList.add(getContext().getString(R.string.mine_edu_technical));
        educationList.add(getContext().getString(R.string.mine_edu_high));
        educationList.add(getContext().getString(R.string.mine_edu_college));
        educationList.add(getContext().getString(R.string.mine_edu_undergraduate));
        educationList.add(getContext().getString(R.string.mine_edu_edu_doubleMaster));
        educationList.add(getContext().getString(R.string.mine_edu_edu_deu_master));
        educationList.add(getContext().getString(R.string.mine_edu_edu_doctor));
        setDataList(educationList);
    }

    /**
     * indexOf compares with equals, so only a string equal to one of the eight resources maps to a
     * position; for example, the college string maps to 3.
     */
    public void setSelectedEducation(String education, boolean smoothScroll) {
        int position = getDataList().indexOf(education);
        setCurrentPosition(position, smoothScroll);
    }

    /**
     * Jumps without animation, unlike the one-argument setter, which scrolls smoothly.
     */
    public void setReset() {
        setSelectedEducation(initEducation, false);
    }

    public void setSelectedEducation(String education) {
        setSelectedEducation(education, true);
    }

    public String getSelectedEducation() {
        return selectedEducation;
    }

    public void setOnEducationSelectedListener(OnEducationSelectedListener listener) {
        this.onEducationSelectedListener = listener;
    }

    public interface OnEducationSelectedListener {
        /**
         * 选择回调
         *
         * @param item 学历
         */
        void onEducationSelected(String item);
    }

}
