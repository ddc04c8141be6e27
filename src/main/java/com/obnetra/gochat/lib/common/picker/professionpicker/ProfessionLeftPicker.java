/*
 * Wraps the generic string wheel as the left column of the two-level picker. The constructor
 * registers a wheel-change callback that caches the reported item and index, then forwards them to
 * an optional OnProvinceSelectedListener. The selection setters only move the base wheel; the
 * cached fields change solely through that callback. The getters therefore reflect the last
 * position the wheel reported.
 */
package com.obnetra.gochat.lib.common.picker.professionpicker;

import android.content.Context;
import android.util.AttributeSet;

import com.obnetra.gochat.lib.common.picker.WheelPicker;

import java.util.List;

/**
 *
 * 行业-左侧
 *
 */
public class ProfessionLeftPicker extends WheelPicker<String> {

    /**
     * Optional; while it is null, selections are still cached but not forwarded.
     */
    private OnProvinceSelectedListener listener;
    //选中的Item及位置
    private String selectedProvince;
    /**
     * Starts at 0, while selectedProvince stays null until the first onWheelSelected callback
     * arrives.
     */
    private int selectedPos = 0;

    public ProfessionLeftPicker(Context context) {
        this(context, null);
    }

    public ProfessionLeftPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfessionLeftPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnWheelChangeListener(new OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String item, int position) {
                // State is cached before the listener runs, so a listener that calls
                // getSelectedLeft or getSelectedLeftPos during the callback already sees the new
                // values.
                selectedPos = position;
                selectedProvince = item;
                if (listener != null) {
                    listener.onProvinceSelected(item, position);
                }
            }
        });
    }

    /**
     * 设置左侧被选中的项
     *
     * @param position
     *            选中位置
     * @param smoothScroll
     *            改变时是否平滑滚动。
     */
    public void setSelectedProvince(int position, boolean smoothScroll) {
        // Only moves the base wheel; selectedPos and selectedProvince are updated later, if and
        // when the wheel reports the selection through onWheelSelected.
        setCurrentPosition(position, smoothScroll);
    }

    /**
     * 设置左侧被选中的项
     *
     */
    public void setSelectedLeft(int position) {
        setSelectedProvince(position, true);
    }

    /**
     * 重置左侧选中位置
     */
    public void resetProvince() {
        // Jumps straight back to index 0 without smooth scrolling.
        setSelectedProvince(0, false);
    }

    /**
     * 获取左侧当前选中位置
     *
     * @return 选中位置
     */
    public int getSelectedLeftPos() {
        return selectedPos;
    }

    /**
     * 获取左侧当前选中的项
     *
     * @return 选中项
     */
    public String getSelectedLeft() {
        return selectedProvince;
    }

    /**
     * 初始化左侧数据
     *
     * @param provinceList
     *            左侧数据
     */
    private void initProvinceData(List<String> provinceList) {
        setDataList(provinceList);
    }

    /**
     * 设置左侧选中项改变的监听器
     *
     * @param listener 监听器
     */
    public void setOnProvinceSelectedListener(OnProvinceSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 左侧滚动监听器
     */
    public interface OnProvinceSelectedListener {

        /**
         * 当左侧选中项改变时触发
         *
         * @param province 选中项名称
         * @param position 选中项在数据集合中的索引
         */
        void onProvinceSelected(String province, int position);
    }
}
