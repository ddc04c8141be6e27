/*
 * Compound widget that places two level wheels side by side and reports the pair of chosen levels.
 * The constructor inflates the layout and fills two lists of 50 labels. It then wires each child
 * wheel's level callback into the shared selectedLeft and selectedRight fields. Finally it applies
 * styled attributes and copies its own background to both wheels. Each child callback updates its
 * own field and passes both current values to the single OnSelectedListener. The style setters fan
 * out to both wheels and work only after initChild has assigned them.
 */
package com.valtador.hlah.module.family.widget.picker;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.valtador.hlah.module.family.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * 财富和魅力等级，选择左右滚轮
 */
public class WealthAndCharmLevelPicker extends LinearLayout {

    /**
     * Assigned in initChild from the inflated layout; public so callers can reach a wheel
     * directly.
     */
    public WealthOrCharmLevelPicker leftPicker;
    public WealthOrCharmLevelPicker rightPicker;
    /**
     * Initialized as fields so they exist before the constructor body runs parseData and
     * initChild.
     */
    private ArrayList<String> leftBeanList = new ArrayList<>();
    private ArrayList<String> rightBeanList = new ArrayList<>();

    /**
     * Last level reported by each wheel; read by the getters and always passed together to the
     * listener.
     */
    private int selectedLeft;
    private int selectedRight;

    public WealthAndCharmLevelPicker(Context context) {
        this(context, null);
    }

    public WealthAndCharmLevelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WealthAndCharmLevelPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Adds the layout's children directly to this LinearLayout, so findViewById in initChild
        // can find both wheels.
        LayoutInflater.from(context).inflate(R.layout.picker_wealth_and_charm, this);
        // Order matters here. The lists must be filled before initChild gives them to the wheels,
        // and initAttrs calls setters that dereference both wheels.
        parseData();
        initChild();
        initAttrs(context, attrs);
        // The View constructor can apply an XML background while the wheels are still null, so the
        // overrides below skip them at that point; this passes that background down now.
        leftPicker.setBackgroundDrawable(getBackground());
        rightPicker.setBackgroundDrawable(getBackground());
    }


    private void initChild() {
        // Both ids must be WealthOrCharmLevelPicker instances in picker_wealth_and_charm.
        leftPicker = findViewById(R.id.province_picker);
        // Each callback stores only its own side and then reports both. A change on the left
        // therefore carries the right wheel's current value unchanged.
        leftPicker.setOnLevelSelectedListener(new WealthOrCharmLevelPicker.OnLevelSelectedListener() {
            @Override
            public void onLevelSelected(int leftLevel) {
                selectedLeft = leftLevel;
                if (listener != null) {
                    listener.onSelected(selectedLeft, selectedRight);
                }
            }
        });
        // Replaces the wheel's own list with the labels built in parseData.
        leftPicker.setDataList(leftBeanList);


        rightPicker = findViewById(R.id.city_picker);
        rightPicker.setOnLevelSelectedListener(new WealthOrCharmLevelPicker.OnLevelSelectedListener() {
            @Override
            public void onLevelSelected(int rightLevel) {
                selectedRight = rightLevel;
                if (listener != null) {
                    listener.onSelected(selectedLeft, selectedRight);
                }
            }
        });
        rightPicker.setDataList(rightBeanList);

        // 默认选中为1
        selectedLeft = 1;
        selectedRight = 1;
    }

    private void parseData() {
        // Builds labels "LV.1" through "LV.50" in both lists; index i-1 holds level i, so index 4
        // is "LV.5".
        for (int i=1;i<=50;i++){
            rightBeanList.add("LV."+i);
            leftBeanList.add("LV."+i);
        }

    }


    private void initAttrs(Context context, AttributeSet attrs) {
        // With no XML attributes, the wheels keep whatever defaults they set themselves.
        if (attrs == null) {
            return;
        }

        // Reads the DatePicker styleable from the common library, so these wheels are styled by
        // the same attribute names. Each read falls back to a default when the attribute is unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                com.obnetra.gochat.lib.common.R.styleable.DatePicker);

        int textSize = typedArray.getDimensionPixelSize(com.obnetra.gochat.lib.common.R.styleable.DatePicker_itemTextSize,
                getResources().getDimensionPixelSize(com.obnetra.gochat.lib.common.R.dimen.WheelItemTextSize));
        int textColor = typedArray.getColor(com.obnetra.gochat.lib.common.R.styleable.DatePicker_itemTextColor, 0xFF000000);
        boolean textGradual = typedArray.getBoolean(com.obnetra.gochat.lib.common.R.styleable.DatePicker_textGradual, true);
        boolean isCyclic = typedArray.getBoolean(com.obnetra.gochat.lib.common.R.styleable.DatePicker_wheelCyclic, false);
        int halfVisibleItemCount =
                typedArray.getInteger(com.obnetra.gochat.lib.common.R.styleable.DatePicker_halfVisibleItemCount, 2);
        int selectedItemTextColor = typedArray.getColor(com.obnetra.gochat.lib.common.R.styleable.DatePicker_selectedTextColor,
                getResources().getColor(com.obnetra.gochat.lib.common.R.color.com_ycuwq_datepicker_selectedTextColor));
        int selectedItemTextSize =
                typedArray.getDimensionPixelSize(com.obnetra.gochat.lib.common.R.styleable.DatePicker_selectedTextSize,
                        getResources().getDimensionPixelSize(com.obnetra.gochat.lib.common.R.dimen.WheelSelectedItemTextSize));
        int itemWidthSpace =
                typedArray.getDimensionPixelSize(com.obnetra.gochat.lib.common.R.styleable.DatePicker_itemWidthSpace,
                        getResources().getDimensionPixelOffset(com.obnetra.gochat.lib.common.R.dimen.WheelItemWidthSpace));
        int itemHeightSpace =
                typedArray.getDimensionPixelSize(com.obnetra.gochat.lib.common.R.styleable.DatePicker_itemHeightSpace,
                        getResources().getDimensionPixelOffset(com.obnetra.gochat.lib.common.R.dimen.WheelItemHeightSpace));
        boolean isZoomInSelectedItem =
                typedArray.getBoolean(com.obnetra.gochat.lib.common.R.styleable.DatePicker_zoomInSelectedItem, true);
        boolean isShowCurtain = typedArray.getBoolean(com.obnetra.gochat.lib.common.R.styleable.DatePicker_wheelCurtain, true);
        int curtainColor = typedArray.getColor(com.obnetra.gochat.lib.common.R.styleable.DatePicker_wheelCurtainColor,
                getResources().getColor(com.obnetra.gochat.lib.common.R.color.gray_767680_12));
        boolean isShowCurtainBorder =
                typedArray.getBoolean(com.obnetra.gochat.lib.common.R.styleable.DatePicker_wheelCurtainBorder, false);
        int curtainBorderColor =
                typedArray.getColor(com.obnetra.gochat.lib.common.R.styleable.DatePicker_wheelCurtainBorderColor,
                        getResources().getColor(com.obnetra.gochat.lib.common.R.color.gray_767680_12));

        // Recycled only after every value has been copied into a local; the setters below do not
        // use the TypedArray.
        typedArray.recycle();

        // Each value is forwarded to both wheels through the public setters below.
        setTextSize(textSize);
        setTextColor(textColor);
        setTextGradual(textGradual);
        setCyclic(isCyclic);
        setHalfVisibleItemCount(halfVisibleItemCount);
        setSelectedItemTextColor(selectedItemTextColor);
        setSelectedItemTextSize(selectedItemTextSize);
        setItemWidthSpace(itemWidthSpace);
        setItemHeightSpace(itemHeightSpace);
        setZoomInSelectedItem(isZoomInSelectedItem);
        setShowCurtain(isShowCurtain);
        setCurtainColor(curtainColor);
        setCurtainBorderColor(curtainBorderColor);
        setShowCurtainBorder(isShowCurtainBorder);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // The null check covers calls made from the View superclass constructor, which run before
        // initChild assigns the wheels.
        if (leftPicker != null && rightPicker != null) {
            leftPicker.setBackgroundColor(color);
            rightPicker.setBackgroundColor(color);
        }
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // Same guard as setBackgroundColor; the resource id is passed on unchanged, so each wheel
        // resolves it itself.
        if (leftPicker != null && rightPicker != null) {
            leftPicker.setBackgroundResource(resid);
            rightPicker.setBackgroundResource(resid);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        // Also reached through View.setBackground, which delegates to this method.
        if (leftPicker != null && rightPicker != null) {
            leftPicker.setBackgroundDrawable(background);
            rightPicker.setBackgroundDrawable(background);
        }
    }


    /**
     * Like the other style setters, this dereferences both wheels without a check, so it must not
     * run before initChild.
     */
    public void setTextSize(int textSize) {
        leftPicker.setTextSize(textSize);
        rightPicker.setTextSize(textSize);
    }


    public void setTextColor(int textColor) {

        leftPicker.setTextColor(textColor);
        rightPicker.setTextColor(textColor);
    }


    public void setTextGradual(boolean isTextGradual) {
        leftPicker.setTextGradual(isTextGradual);
        rightPicker.setTextGradual(isTextGradual);
    }


    public void setCyclic(boolean cyclic) {
        leftPicker.setCyclic(cyclic);
        rightPicker.setCyclic(cyclic);
    }


    /**
     * Passed straight to each wheel; the default read in initAttrs is 2.
     */
    public void setHalfVisibleItemCount(int halfVisibleItemCount) {
        leftPicker.setHalfVisibleItemCount(halfVisibleItemCount);
        rightPicker.setHalfVisibleItemCount(halfVisibleItemCount);
    }


    public void setSelectedItemTextColor(int color) {
        leftPicker.setSelectedItemTextColor(color);
        rightPicker.setSelectedItemTextColor(color);
    }


    public void setSelectedItemTextSize(int textSize) {
        leftPicker.setSelectedItemTextSize(textSize);
        rightPicker.setSelectedItemTextSize(textSize);

    }


    public void setItemWidthSpace(int width) {

        leftPicker.setItemWidthSpace(width);
        rightPicker.setItemWidthSpace(width);
    }


    public void setItemHeightSpace(int height) {

        leftPicker.setItemHeightSpace(height);
        rightPicker.setItemHeightSpace(height);
    }


    public void setZoomInSelectedItem(boolean isZoom) {

        leftPicker.setZoomInSelectedItem(isZoom);
        rightPicker.setZoomInSelectedItem(isZoom);
    }


    public void setShowCurtain(boolean isShow) {

        leftPicker.setShowCurtain(isShow);
        rightPicker.setShowCurtain(isShow);
    }


    public void setCurtainColor(int color) {

        leftPicker.setCurtainColor(color);
        rightPicker.setCurtainColor(color);
    }


    public void setShowCurtainBorder(boolean isShow) {


        leftPicker.setShowCurtainBorder(isShow);
        rightPicker.setShowCurtainBorder(isShow);
    }


    public void setCurtainBorderColor(int color) {


        leftPicker.setCurtainBorderColor(color);
        rightPicker.setCurtainBorderColor(color);
    }


    /**
     * Reads the named asset line by line and joins the lines with no separator. On IOException the
     * stack trace is printed, and whatever was read so far is returned, possibly an empty string.
     */
    private String getJson(String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = getContext().getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    private OnSelectedListener listener;

    public void setOnSelectedListener(OnSelectedListener listener) {
        // Invokes the listener at once with the current pair, so listener must be non-null. If no
        // wheel has reported yet, that pair is (1, 1).
        this.listener = listener;
        listener.onSelected(selectedLeft,selectedRight);
    }

    /**
     * 设置选中的值
     */
    public void setSelected(int leftLevel, int rightLevel) {
        // Moves each wheel with smooth scrolling. selectedLeft and selectedRight change only when
        // a wheel reports back through the callbacks set in initChild, not here.
        leftPicker.setSelectedLevel(leftLevel);
        rightPicker.setSelectedLevel(rightLevel);
    }

    /**
     * 监听选中了哪个值
     */
    public interface OnSelectedListener {
        /**
         * Called with both levels every time either wheel reports a selection.
         */
        void onSelected(int selectedLeftLevel, int selectedRightLevel);
    }

    /**
     * Last level reported by the left wheel, or 1 before any report.
     */
    public int getSelectedLeft() {
        return selectedLeft;
    }

    public int getSelectedRight() {
        return selectedRight;
    }
}
