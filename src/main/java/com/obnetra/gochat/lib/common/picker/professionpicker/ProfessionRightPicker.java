/*
 * Mirrors the left column. The constructor hooks the base wheel's change callback, caches the
 * reported item and index, then passes them to an optional OnCitySelectedListener, which the
 * combined picker uses to track the right-hand value. The position setters only move the base
 * wheel, and the cached values change solely through that callback.
 */
package com.obnetra.gochat.lib.common.picker.professionpicker;

import android.content.Context;
import android.util.AttributeSet;

import com.obnetra.gochat.lib.common.picker.WheelPicker;

import java.util.List;

/**
 *
 * 行业-右侧
 *
 */
public class ProfessionRightPicker extends WheelPicker<String> {

    /**
     * While it is null, selections are still cached but not forwarded.
     */
    private OnCitySelectedListener listener;
    //选中的Item及位置
    private String selectedCity;
    /**
     * Begins at 0; selectedCity remains null until the wheel first reports a selection.
     */
    private int selectedPos = 0;

    public ProfessionRightPicker(Context context) {
        this(context, null);
    }

    public ProfessionRightPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfessionRightPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("00000");
        setOnWheelChangeListener(new OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String item, int position) {
                // The fields are updated before the listener runs, so getSelectedRight and
                // getSelectedRightPos already return the new choice inside the callback.
                selectedPos = position;
                selectedCity = item;
                if (listener != null) {
                    listener.onCitySelected(item, position);
                }
            }
        });
    }

    /**
     * 设置右侧被选中的项
     *
     * @param position
     *            选中位置
     * @param smoothScroll
     *            改变时是否平滑滚动。
     */
    public void setSelectedCity(int position, boolean smoothScroll) {
        // Does not touch the cached fields directly; they follow only from the wheel's own
        // onWheelSelected report.
        setCurrentPosition(position, smoothScroll);
    }

    /**
     * 设置右侧被选中的项
     *
     */
    public void setSelectedRight(int position) {
        // Always animates; call setSelectedCity with false to jump without scrolling.
        setSelectedCity(position, true);
    }

    /**
     * 获取右侧当前选中位置
     *
     * @return 选中位置
     */
    public int getSelectedRightPos() {
        return selectedPos;
    }

    /**
     * 获取右侧当前选中的项
     *
     * @return 选中项
     */
    public String getSelectedRight() {
        return selectedCity;
    }

    /**
     * 初始化右侧数据
     *
     * @param cityList 右侧数据
     */
    private void initRightData(List<String> cityList) {
        setDataList(cityList);
    }

    /**
     * 设置右侧选中项改变时的监听器
     *
     * @param listener 监听器
     */
    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 右侧滚动监听器
     */
    public interface OnCitySelectedListener {

        /**
         * 当右侧选中项改变时触发
         *
         * @param city 选中项名称
         * @param pos 选中项在数据集合中的索引
         */
        void onCitySelected(String city, int pos);
    }
}
