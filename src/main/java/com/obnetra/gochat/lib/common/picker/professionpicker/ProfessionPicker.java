/*
 * Builds a two-column profession chooser from a bundled asset. The constructor reads
 * profession_all.json as text, parses it into parallel lists of left names and per-left groups of
 * right names, binds both wheels from the inflated layout, and applies styling attributes.
 * Selecting on the left swaps the right wheel's data to the matching group and resets it to its
 * first entry; selecting on the right only replaces the right value. Both paths store the current
 * pair in selectedLeft and selectedRight and report it to an optional
 * OnProfessionSelectedListener. Styling and background calls are passed on to both wheels.
 */
package com.obnetra.gochat.lib.common.picker.professionpicker;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obnetra.gochat.lib.common.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @decs: 行业选择
 */
public class ProfessionPicker extends LinearLayout implements ProfessionLeftPicker.OnProvinceSelectedListener, ProfessionRightPicker.OnCitySelectedListener {

    /**
     * Asset read on each construction; see parseJson for the expected layout.
     */
    private static final String PROFESSION_FILE_NAME = "profession_all.json";
    public ProfessionLeftPicker leftPicker;
    public ProfessionRightPicker rightPicker;
    private OnProfessionSelectedListener listener;
    /**
     * Current pair reported to the listener; initialised in initChild and updated by the two wheel
     * callbacks.
     */
    private String selectedLeft;
    private String selectedRight;
    /**
     * Parallel lists: index i of leftBeanList names the group whose right-hand entries sit at
     * index i of rightList, and onProvinceSelected relies on this.
     */
    private ArrayList<String> leftBeanList = new ArrayList<>();
    private ArrayList<List<String>> rightList = new ArrayList<>();
    /**
     * Holds the list most recently built by parseJson; each group list is also stored in
     * rightList.
     */
    private ArrayList<String> rights;


    public ProfessionPicker(Context context) {
        this(context, null);
    }

    public ProfessionPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfessionPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.picker_profession, this);
        // Order matters: the data must be parsed before initChild reads the first entries, and
        // initAttrs runs after initChild because its setters dereference both wheels.
        String json = getJson(PROFESSION_FILE_NAME);
        parseJson(json);
        initChild();
        initAttrs(context, attrs);
        // Copies the container's background onto the wheels now that they exist, since earlier
        // background calls could not reach them.
        leftPicker.setBackgroundDrawable(getBackground());
        rightPicker.setBackgroundDrawable(getBackground());
    }

    private void initChild() {
        //初始化左侧WheelPicker
        leftPicker = findViewById(R.id.province_picker);
        leftPicker.setOnProvinceSelectedListener(this);
        leftPicker.setDataList(leftBeanList);
        //初始化右侧WheelPicker
        rightPicker = (ProfessionRightPicker) findViewById(R.id.city_picker);
        rightPicker.setOnCitySelectedListener(this);
        // Requires at least one left entry with a non-empty right group, because get(0) throws on
        // an empty list. The starting pair is taken directly from the data rather than from the
        // wheels.
        rightPicker.setDataList(rightList.get(0));
        selectedLeft = leftBeanList.get(0);
        selectedRight = rightList.get(0).get(0);
    }

    /* 初始化属性 */
    private void initAttrs(Context context, AttributeSet attrs) {
        // Without an attribute set, the wheels keep their own defaults and no setters are called.
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DatePicker);

        // Attributes come from the DatePicker styleable, and each falls back to the shown resource
        // or literal default, e.g. a half-visible item count of 2 and non-cyclic scrolling.
        int itemTextSize = a.getDimensionPixelSize(R.styleable.DatePicker_itemTextSize,
                getResources().getDimensionPixelSize(R.dimen.WheelItemTextSize));
        int itemTextColor = a.getColor(R.styleable.DatePicker_itemTextColor, Color.BLACK);
        boolean textGradual = a.getBoolean(R.styleable.DatePicker_textGradual, true);
        boolean wheelCyclic = a.getBoolean(R.styleable.DatePicker_wheelCyclic, false);
        int halfVisibleItemCount = a.getInteger(R.styleable.DatePicker_halfVisibleItemCount, 2);
        int selectedItemTexColor = a.getColor(R.styleable.DatePicker_selectedTextColor,
                getResources().getColor(R.color.com_ycuwq_datepicker_selectedTextColor));
        int selectedItemTextSize = a.getDimensionPixelSize(R.styleable.DatePicker_selectedTextSize,
                getResources().getDimensionPixelSize(R.dimen.WheelSelectedItemTextSize));
        int itemWidthSpace = a.getDimensionPixelSize(R.styleable.DatePicker_itemWidthSpace,
                getResources().getDimensionPixelOffset(R.dimen.WheelItemWidthSpace));
        int itemHeightSpace = a.getDimensionPixelSize(R.styleable.DatePicker_itemHeightSpace,
                getResources().getDimensionPixelOffset(R.dimen.WheelItemHeightSpace));
        boolean zoomInSelectedItem = a.getBoolean(R.styleable.DatePicker_zoomInSelectedItem, true);
        boolean showCurtain = a.getBoolean(R.styleable.DatePicker_wheelCurtain, true);
        int curtainColor = a.getColor(R.styleable.DatePicker_wheelCurtainColor,
                getResources().getColor(R.color.gray_767680_12));
        boolean showCurtainBorder = a.getBoolean(R.styleable.DatePicker_wheelCurtainBorder, false);
        int curtainBorderColor = a.getColor(R.styleable.DatePicker_wheelCurtainBorderColor,
                getResources().getColor(R.color.gray_767680_12));
        // All values are read before the TypedArray is recycled, since it must not be used
        // afterwards.
        a.recycle();

        setTextSize(itemTextSize);
        setTextColor(itemTextColor);
        setTextGradual(textGradual);
        setCyclic(wheelCyclic);
        setHalfVisibleItemCount(halfVisibleItemCount);
        setSelectedItemTextColor(selectedItemTexColor);
        setSelectedItemTextSize(selectedItemTextSize);
        setItemWidthSpace(itemWidthSpace);
        setItemHeightSpace(itemHeightSpace);
        setZoomInSelectedItem(zoomInSelectedItem);
        setShowCurtain(showCurtain);
        setCurtainColor(curtainColor);
        setCurtainBorderColor(curtainBorderColor);
        setShowCurtainBorder(showCurtainBorder);
    }

    /**
     * These three overrides keep the wheels' backgrounds in step with the container. The null
     * checks cover calls made before initChild assigns the wheels, such as while the superclass
     * constructor applies a background.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        if (leftPicker != null && rightPicker != null) {
            leftPicker.setBackgroundColor(color);
            rightPicker.setBackgroundColor(color);
        }
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        if (leftPicker != null && rightPicker != null) {
            leftPicker.setBackgroundResource(resid);
            rightPicker.setBackgroundResource(resid);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (leftPicker != null && rightPicker != null) {
            leftPicker.setBackgroundDrawable(background);
            rightPicker.setBackgroundDrawable(background);
        }
    }

    /**
     * 设置默认TextSize
     *
     * @param size TextSize
     */
    public void setTextSize(int size) {
        // Every styling setter from here to setCurtainBorderColor forwards one value to both
        // wheels without a null check, so they work only after the constructor's initChild has
        // run.
        leftPicker.setTextSize(size);
        rightPicker.setTextSize(size);
    }

    /**
     * 设置text颜色
     *
     */
    public void setTextColor(int color) {
        leftPicker.setTextColor(color);
        rightPicker.setTextColor(color);
    }

    /**
     * 设置是否文字渐变
     *
     * @param textGradual true表示渐变
     */
    public void setTextGradual(boolean textGradual) {
        leftPicker.setTextGradual(textGradual);
        rightPicker.setTextGradual(textGradual);
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic true表示循环滚动
     */
    public void setCyclic(boolean cyclic) {
        leftPicker.setCyclic(cyclic);
        rightPicker.setCyclic(cyclic);
    }

    /**
     * 设置半可见item数量
     *
     * @param halfVisibleItemCount 半可见item数量
     */
    public void setHalfVisibleItemCount(int halfVisibleItemCount) {
        leftPicker.setHalfVisibleItemCount(halfVisibleItemCount);
        rightPicker.setHalfVisibleItemCount(halfVisibleItemCount);
    }


    /**
     * 设置选中选项的颜色
     *
     * @param selectedItemTextColor 选中选项的颜色
     */
    public void setSelectedItemTextColor(int selectedItemTextColor) {
        leftPicker.setSelectedItemTextColor(selectedItemTextColor);
        rightPicker.setSelectedItemTextColor(selectedItemTextColor);

    }

    /**
     * 设置选中选项的字体大小
     *
     * @param selectedItemTextSize 选中选项的字体大小
     */
    public void setSelectedItemTextSize(int selectedItemTextSize) {
        leftPicker.setSelectedItemTextSize(selectedItemTextSize);
        rightPicker.setSelectedItemTextSize(selectedItemTextSize);
    }

    /**
     * 设置itemWidthSpace
     *
     * @param itemWidthSpace itemWidthSpace
     */
    public void setItemWidthSpace(int itemWidthSpace) {
        leftPicker.setItemWidthSpace(itemWidthSpace);
        rightPicker.setItemWidthSpace(itemWidthSpace);
    }

    /**
     * 设置itemHeightSpace
     *
     * @param itemHeightSpace itemHeightSpace
     */
    public void setItemHeightSpace(int itemHeightSpace) {
        leftPicker.setItemHeightSpace(itemHeightSpace);
        rightPicker.setItemHeightSpace(itemHeightSpace);
    }

    /**
     * 设置是否选中的item放大
     *
     * @param zoomInSelectedItem 选中的item放大
     */
    public void setZoomInSelectedItem(boolean zoomInSelectedItem) {
        leftPicker.setZoomInSelectedItem(zoomInSelectedItem);
        rightPicker.setZoomInSelectedItem(zoomInSelectedItem);
    }

    public void setShowCurtain(boolean showCurtain) {
        leftPicker.setShowCurtain(showCurtain);
        rightPicker.setShowCurtain(showCurtain);
    }

    public void setCurtainColor(int curtainColor) {
        leftPicker.setCurtainColor(curtainColor);
        rightPicker.setCurtainColor(curtainColor);
    }

    public void setShowCurtainBorder(boolean showCurtainBorder) {
        leftPicker.setShowCurtainBorder(showCurtainBorder);
        rightPicker.setShowCurtainBorder(showCurtainBorder);
    }

    public void setCurtainBorderColor(int curtainBorderColor) {
        leftPicker.setCurtainBorderColor(curtainBorderColor);
        rightPicker.setCurtainBorderColor(curtainBorderColor);
    }

    private String getJson(String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = getContext().getAssets();
        // Lines are joined without separators, which leaves JSON meaning unchanged;
        // try-with-resources closes the reader even when reading fails.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // On an IOException, the text read so far is returned; an empty result makes parseJson
            // hit a JSONException internally and add nothing.
            e.printStackTrace();
        }
        return sb.toString();
    }

    public void parseJson(String address) {
        try {
            // Expects an array of objects, each with a string name and a city array of objects
            // with a name. For example, [{name:A, city:[{name:a1},{name:a2}]}] yields leftBeanList
            // [A] and rightList [[a1, a2]].
            JSONArray jsonArray = new JSONArray(address);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject provinceObj = jsonArray.optJSONObject(i);
                // getString throws JSONException when name is missing, which ends the whole parse
                // at the catch while keeping earlier entries. A missing right-hand name instead
                // becomes an empty string through optString.
                String provinceName = provinceObj.getString("name");
                leftBeanList.add(provinceName);
                //右侧子项
                JSONArray cityArr = provinceObj.optJSONArray("city");
                // A fresh list per group, so groups never share storage. Results are appended, so
                // a second parseJson call adds to the existing data.
                rights = new ArrayList<>();
                for (int j = 0; j < cityArr.length(); j++) {
                    JSONObject cityObj = cityArr.optJSONObject(j);
                    String cityName = cityObj.optString("name");
                    rights.add(cityName);
                }
                rightList.add(rights);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCitySelected(String city, int position) {
        // Only the right value changes; selectedLeft keeps the group last reported by the left
        // wheel.
        selectedRight = city;
        if (listener != null)
            listener.onProfessionSelected(selectedLeft, selectedRight);
    }

    @Override
    public void onProvinceSelected(String province, int position) {
        // position indexes rightList because the two lists were filled in parallel. The right
        // wheel gets the new group and is sent back to its first item.
        rightPicker.setDataList(rightList.get(position));
        rightPicker.setSelectedCity(0, true);
        selectedLeft = province;
        // The right value is read from the data instead of waiting for a right-wheel callback, so
        // the listener receives a consistent pair immediately.
        selectedRight = rightList.get(position).get(0);
        if (listener != null)
            listener.onProfessionSelected(selectedLeft, selectedRight);
    }

    /**
     * 重置所选行业到初始位置
     */
    public void resetLocation() {
        // Moves the left wheel to index 0 without animation. The stored pair changes only if the
        // left wheel then reports the selection through onProvinceSelected.
        if (leftPicker != null) {
            leftPicker.resetProvince();
        }
    }

    /**
     * 设置行业改变的监听器，设置时立即回调当前选中项
     *
     */
    public void setOnProfessionSelectedListener(OnProfessionSelectedListener listener) {
        this.listener = listener;
        // Fires at once with the current pair, so the listener must not be null.
        listener.onProfessionSelected(selectedLeft, selectedRight);
    }

    public String getSelectedLeft() {
        return selectedLeft;
    }

    public String getSelectedRight() {
        return selectedRight;
    }

    /**
     * 行业选择监听器
     */
    public interface OnProfessionSelectedListener {
        void onProfessionSelected(String professionLeft, String professionRight);
    }
}
