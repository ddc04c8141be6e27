/*
 * Wheel picker that offers levels 1 to 99, shows each as a three-digit padded number, and
 * remembers the level the wheel last reported. The constructor fills the list, puts the wheel on
 * level 1, and then installs one wheel listener that updates selectedLevel and passes the item on
 * to an optional OnLevelSelectedListener. setSelectedLevel and setReset only move the wheel, so
 * the stored level changes only through that listener.
 */
package com.obnetra.gochat.module.message.widgets.picker;

import android.content.Context;
import android.util.AttributeSet;

import com.obnetra.gochat.lib.common.picker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class UserLevelPicker extends WheelPicker<Integer> {
    private static final int START_LEVEL = 1;
    private static final int END_LEVEL = 99;

    /**
     * Level that setReset returns to; it is also the first position shown.
     */
    private int initLevel = 1;
    /**
     * Written only by the wheel listener, so it stays 1 until the wheel reports a selection.
     */
    private int selectedLevel = 1;

    /**
     * 等级选中监听器
     */
    private OnLevelSelectedListener OnLevelSelectedListener;

    public UserLevelPicker(Context context) {
        this(context, null);
    }

    public UserLevelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserLevelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Item width is measured against "000", the widest label the three-digit format below
        // produces.
        setItemMaximumWidthText("000");
        NumberFormat instance = NumberFormat.getNumberInstance();
        // Pads integers to three digits, so level 7 shows as 007 and level 42 as 042.
        instance.setMinimumIntegerDigits(3);
        setDataFormat(instance);
        setShowCurtainBorder(false);

        // The list must be filled before the first position is set, because positions index into
        // it.
        updateLevel();

        setSelectedLevel(initLevel, false);

        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position) {
                // Keeps getSelectedLevel in step with the wheel before any outside listener runs.
                selectedLevel = item;
                if (UserLevelPicker.this.OnLevelSelectedListener != null)
                    UserLevelPicker.this.OnLevelSelectedListener.onLevelSelected(item);
            }
        });
    }

    /**
     * 等级数据源
     */
    private void updateLevel() {
        List<Integer> levelList = new ArrayList<>();
        for (int i = START_LEVEL; i <= END_LEVEL; i++) {
            levelList.add(i);
        }
        setDataList(levelList);
    }

    /**
     * 设置默认选中的等级
     *
     * @param level              选中的等级（1-99）
     * @param smoothScroll 是否开启滚动动画
     */
    public void setSelectedLevel(int level, boolean smoothScroll) {
        // Levels map to zero-based positions: level 1 is position 0 and level 99 is position 98.
        // Values outside 1-99 give positions outside the 99-item list.
        setCurrentPosition(level - 1, smoothScroll);
    }

    public void setReset(){
        setSelectedLevel(initLevel, false);
    }


    /**
     * 设置默认选中的等级（含滚动动画）
     *
     * @param level 选中的等级（1-99）
     */
    public void setSelectedLevel(int level) {
        setSelectedLevel(level , true);
    }

    /**
     * 获取当前选中的等级
     *
     * @return 等级
     */
    public int getSelectedLevel() {
        // Reflects the last wheel callback, not the last argument given to setSelectedLevel.
        return selectedLevel;
    }

    /**
     * 设置等级选中事件监听器
     *
     * @param listener 监听器
     */
    public void setOnLevelSelectedListener(OnLevelSelectedListener listener) {
        this.OnLevelSelectedListener = listener;
    }

    /**
     * 等级选中监听器
     */
    public interface OnLevelSelectedListener {

        /**
         * 当滚轮停止，有选中项更新时回调
         *
         * @param levelRes 当前选中的等级
         */
        void onLevelSelected(int levelRes);
    }

}
