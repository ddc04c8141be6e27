/*
 * Single wheel listing LV.1 to LV.50 that turns the wheel's zero-based position into a one-based
 * level. The constructor configures the base WheelPicker and fills the list. It then moves to
 * position initLevel without animation. Finally it listens for wheel selections, which update
 * selectedLevel and notify the optional OnLevelSelectedListener.
 */
package com.valtador.hlah.module.family.widget.picker;

import android.content.Context;
import android.util.AttributeSet;

import com.obnetra.gochat.lib.common.picker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 财富和魅力等级选择滚轮
 */
public class WealthOrCharmLevelPicker extends WheelPicker<String> {
    /**
     * 选择的等级
     */
    private int selectedLevel;

    /**
     * 初始化的选取
     */
    private int initLevel;

    private OnLevelSelectedListener onLevelSelectedListener;


    public WealthOrCharmLevelPicker(Context context) {
        this(context, null);
    }

    public WealthOrCharmLevelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WealthOrCharmLevelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("000");

        selectedLevel = 1;
        initLevel = 0;
        // A NumberFormat that keeps at least three integer digits is passed to the base class as
        // its data format.
        NumberFormat numberInstance = NumberFormat.getNumberInstance();
        numberInstance.setMinimumIntegerDigits(3); // 至少显示3位整数
        setDataFormat(numberInstance);
        setShowCurtainBorder(false);
        updateData();
        setSelectedLevel(initLevel, false);
        setOnWheelChangeListener(new OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String item, int position) {
                // Position 0 shows "LV.1", so position 4 gives level 5.
                selectedLevel = position + 1;

                if (onLevelSelectedListener != null) {
                    onLevelSelectedListener.onLevelSelected(selectedLevel);
                }
            }
        });
    }

    private void updateData() {
        List<String> levelList = new ArrayList<>();
        for (int i = 1; i <= 50; i++) {
            levelList.add("LV." + i);
        }
        setDataList(levelList);
    }

    /**
     * 设置初始化选择的位置
     */
    public void setSelectedLevel(int selectLevel, boolean smooth) {
        // The argument is handed to the base class as a wheel position without conversion.
        setCurrentPosition(selectLevel, smooth);
    }

    /**
     * Returns to position initLevel, which is 0, without animation.
     */
    public void setReset() {
        setSelectedLevel(initLevel, false);
    }

    /**
     * The one-argument form always scrolls smoothly.
     */
    public void setSelectedLevel(int selectLevel) {
        setSelectedLevel(selectLevel, true);
    }

    public int getSelectedLevel() {
        return selectedLevel;
    }


    public void setOnLevelSelectedListener(OnLevelSelectedListener listener) {
        onLevelSelectedListener = listener;
    }

    public interface OnLevelSelectedListener {
        void onLevelSelected(int selectedLevel);
    }
}
