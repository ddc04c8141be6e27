/*
 * A two-wheel province and city chooser that fills itself from a JSON asset and keeps the chosen
 * pair in sync. The constructor reads the asset into a list of province names and a parallel list
 * of city lists. It hands them to a ProvincePicker and a CityPicker from the inflated layout, then
 * applies styled attributes and the background to both wheels. A province choice reloads the city
 * wheel with that province's cities and starts at the first one; a city choice only replaces the
 * city. Either way the pair goes to one OnLocationSelectedListener, and each style setter forwards
 * its value to both wheels alike.
 */
package com.obnetra.gochat.lib.common.picker.locationpicker;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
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
 * 地址选择，省市数据读取自 assets 中的 province_all.json，调用方式
 * LocationPicker locationPicker = findViewById(R.id.location);
 * locationPicker.setOnLocationSelectedListener(new LocationPicker.OnLocationSelectedListener() {
 *     public void onLocationSelected(String province, String city) {
 *         Log.i("Picker", province + "---" + city);
 *     }
 * });
 */
public class LocationPicker extends LinearLayout implements CityPicker.OnCitySelectedListener, ProvincePicker.OnProvinceSelectedListener {

    /**
     * This is the pair handed to the listener. initChild sets it to the first province and its
     * first city, and the two selection callbacks change it afterwards.
     */
    private String selectedProvince;
    private String selectedCity;
    /**
     * The two lists share indexes: cityList.get(i) holds the cities of provinceBeanList.get(i).
     * This is what lets onProvinceSelected find cities from the wheel position alone.
     */
    private ArrayList<String> provinceBeanList = new ArrayList<>();
    private ArrayList<List<String>> cityList = new ArrayList<>();
    /**
     * Scratch list used by parseJson. A new list is created for each province, so every cityList
     * entry is a separate list.
     */
    private ArrayList<String> cities;
    private OnLocationSelectedListener listener;
    public CityPicker cityPicker;
    public ProvincePicker provincePicker;
    private static final String LOCATION_FILE_NAME = "province_all.json";

    public LocationPicker(Context context) {
        this(context, null);
    }

    public LocationPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocationPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The order of these steps matters. The layout must be inflated before initChild can find
        // the wheels, and the asset must be parsed before initChild reads index 0 of both lists.
        // The wheels must also exist before initAttrs and the background calls forward to them.
        LayoutInflater.from(context).inflate(R.layout.picker_location, this);
        parseJson(getJson(LOCATION_FILE_NAME));
        initChild();
        initAttrs(context, attrs);
        // Copies whatever background this layout already has onto both wheels, so a background set
        // on the layout in XML reaches them too.
        provincePicker.setBackgroundDrawable(getBackground());
        cityPicker.setBackgroundDrawable(getBackground());
    }

    private void initChild() {
        provincePicker = (ProvincePicker) findViewById(R.id.province_picker);
        provincePicker.setOnProvinceSelectedListener(this);
        provincePicker.setDataList(provinceBeanList);

        cityPicker = (CityPicker) findViewById(R.id.city_picker);
        cityPicker.setOnCitySelectedListener(this);
        // Index 0 is read from both lists. The asset must therefore yield at least one province
        // whose city list is not empty, or these calls throw IndexOutOfBoundsException.
        cityPicker.setDataList(cityList.get(0));
        selectedProvince = provinceBeanList.get(0);
        selectedCity = cityList.get(0).get(0);

    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Without an attribute set, the wheels keep their own defaults and none of the setters
        // below run.
        if (attrs == null) {
            return;
        }
        // Attributes are read from the DatePicker styleable, so the same XML attribute names style
        // this picker. Each falls back to the default given beside it, for example black item
        // text, two half-visible items and no cyclic scrolling.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DatePicker);

        int textSize = a.getDimensionPixelSize(R.styleable.DatePicker_itemTextSize, getResources().getDimensionPixelSize(R.dimen.WheelItemTextSize));
        int textColor = a.getColor(R.styleable.DatePicker_itemTextColor, 0xFF000000);
        boolean isTextGradual = a.getBoolean(R.styleable.DatePicker_textGradual, true);
        boolean isCyclic = a.getBoolean(R.styleable.DatePicker_wheelCyclic, false);
        int halfVisibleItemCount = a.getInteger(R.styleable.DatePicker_halfVisibleItemCount, 2);
        int selectedItemTextColor = a.getColor(R.styleable.DatePicker_selectedTextColor, getResources().getColor(R.color.com_ycuwq_datepicker_selectedTextColor));
        int selectedItemTextSize = a.getDimensionPixelSize(R.styleable.DatePicker_selectedTextSize, getResources().getDimensionPixelSize(R.dimen.WheelSelectedItemTextSize));
        int itemWidthSpace = a.getDimensionPixelSize(R.styleable.DatePicker_itemWidthSpace, getResources().getDimensionPixelOffset(R.dimen.WheelItemWidthSpace));
        int itemHeightSpace = a.getDimensionPixelSize(R.styleable.DatePicker_itemHeightSpace, getResources().getDimensionPixelOffset(R.dimen.WheelItemHeightSpace));
        boolean isZoomInSelectedItem = a.getBoolean(R.styleable.DatePicker_zoomInSelectedItem, true);
        boolean isShowCurtain = a.getBoolean(R.styleable.DatePicker_wheelCurtain, true);
        int curtainColor = a.getColor(R.styleable.DatePicker_wheelCurtainColor, getResources().getColor(R.color.gray_767680_12));
        boolean isShowCurtainBorder = a.getBoolean(R.styleable.DatePicker_wheelCurtainBorder, false);
        int curtainBorderColor = a.getColor(R.styleable.DatePicker_wheelCurtainBorderColor, getResources().getColor(R.color.gray_767680_12));

        // Every value has already been copied to a local, so the array can be recycled before the
        // setters run.
        a.recycle();

        setTextSize(textSize);
        setTextColor(textColor);
        setTextGradual(isTextGradual);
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
        // The null check covers calls that arrive before initChild has assigned the wheels, such
        // as during superclass construction. In that case the call changes only this layout.
        if (provincePicker != null && cityPicker != null) {
            provincePicker.setBackgroundColor(color);
            cityPicker.setBackgroundColor(color);
        }
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // Same guard as setBackgroundColor: the wheels are updated only once both exist.
        if (provincePicker != null && cityPicker != null) {
            provincePicker.setBackgroundResource(resid);
            cityPicker.setBackgroundResource(resid);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        // Same guard again. The constructor relies on this override when it copies getBackground
        // onto the wheels directly.
        if (provincePicker != null && cityPicker != null) {
            provincePicker.setBackgroundDrawable(background);
            cityPicker.setBackgroundDrawable(background);
        }
    }

    /**
     * 设置滚轮Item Text字体大小
     */
    public void setTextSize(int textSize) {
        // Unlike the background setters, the style setters forward without a null check. They rely
        // on initChild having run, which the constructor ensures before initAttrs calls them.
        provincePicker.setTextSize(textSize);
        cityPicker.setTextSize(textSize);
    }

    /**
     * 设置滚轮Item Text字体颜色
     */
    public void setTextColor(int textColor) {
        provincePicker.setTextColor(textColor);
        cityPicker.setTextColor(textColor);
    }

    /**
     * 设置Item Text颜色是否渐变
     */
    public void setTextGradual(boolean isTextGradual) {
        provincePicker.setTextGradual(isTextGradual);
        cityPicker.setTextGradual(isTextGradual);
    }

    /**
     * 设置是否循环滚动
     */
    public void setCyclic(boolean isCyclic) {
        provincePicker.setCyclic(isCyclic);
        cityPicker.setCyclic(isCyclic);
    }

    /**
     * 设置Item显示个数的一半
     */
    public void setHalfVisibleItemCount(int halfVisibleItemCount) {
        provincePicker.setHalfVisibleItemCount(halfVisibleItemCount);
        cityPicker.setHalfVisibleItemCount(halfVisibleItemCount);
    }

    /**
     * 设置选中的Item文字的颜色
     */
    public void setSelectedItemTextColor(int selectedItemTextColor) {
        provincePicker.setSelectedItemTextColor(selectedItemTextColor);
        cityPicker.setSelectedItemTextColor(selectedItemTextColor);
    }

    /**
     * 设置选中Item文字大小
     */
    public void setSelectedItemTextSize(int selectedItemTextSize) {
        provincePicker.setSelectedItemTextSize(selectedItemTextSize);
        cityPicker.setSelectedItemTextSize(selectedItemTextSize);
    }

    /**
     * 设置每一项的宽度间隔
     */
    public void setItemWidthSpace(int itemSpace) {
        provincePicker.setItemWidthSpace(itemSpace);
        cityPicker.setItemWidthSpace(itemSpace);
    }

    /**
     * 设置每一项的高度间隔
     */
    public void setItemHeightSpace(int itemSpace) {
        provincePicker.setItemHeightSpace(itemSpace);
        cityPicker.setItemHeightSpace(itemSpace);
    }


    /**
     * 设置选中的条目是否放大
     */
    public void setZoomInSelectedItem(boolean isZoom) {
        provincePicker.setZoomInSelectedItem(isZoom);
        cityPicker.setZoomInSelectedItem(isZoom);
    }

    /**
     * 设置是否显示幕布
     */
    public void setShowCurtain(boolean isShowCurtain) {
        provincePicker.setShowCurtain(isShowCurtain);
        cityPicker.setShowCurtain(isShowCurtain);
    }

    /**
     * 设置幕布颜色
     */
    public void setCurtainColor(int curtainColor) {
        provincePicker.setCurtainColor(curtainColor);
        cityPicker.setCurtainColor(curtainColor);
    }

    /**
     * 设置幕布边框是否显示
     */
    public void setShowCurtainBorder(boolean isShowCurtainBorder) {
        provincePicker.setShowCurtainBorder(isShowCurtainBorder);
        cityPicker.setShowCurtainBorder(isShowCurtainBorder);
    }

    /**
     * 设置幕布边框颜色
     */
    public void setCurtainBorderColor(int curtainBorderColor) {
        provincePicker.setCurtainBorderColor(curtainBorderColor);
        cityPicker.setCurtainBorderColor(curtainBorderColor);
    }


    private String getJson(String fileName) {
        // Lines are appended without their line breaks. If opening or reading fails, the stack
        // trace is printed and whatever text was read so far, possibly nothing, is returned.
        StringBuilder sb = new StringBuilder();
        AssetManager am;
        am = getContext().getAssets();
        // try-with-resources closes the reader, and with it the asset stream, even when reading
        // throws.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                am.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Expects a top-level array of province objects, each with a "name" string and a "city" array
     * of objects that carry their own "name". For example,
     * [{"name":"A","city":[{"name":"B"},{"name":"C"}]}] appends A to provinceBeanList and [B, C]
     * to cityList.
     */
    public void parseJson(String jsonStr) {
        try {
            JSONArray array = new JSONArray(jsonStr);//省级数组
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                // getString throws for a province with no name, so that province is not added. A
                // city with no name gets optString's empty-string default instead.
                String name = obj.getString("name");
                provinceBeanList.add(name);
                JSONArray city = obj.optJSONArray("city");
                cities = new ArrayList<>();
                for (int j = 0; j < city.length(); j++) {
                    JSONObject cityObj = city.optJSONObject(j);
                    String cityName = cityObj.optString("name");
                    cities.add(cityName);
                }
                cityList.add(cities);
            }
        } catch (JSONException e) {
            // A JSONException stops parsing but keeps the provinces already added. The method is
            // public, and calling it again appends to the existing lists.
            e.printStackTrace();
        }
    }

    @Override
    public void onCitySelected(String city, int pos) {
        // The province is left as it is; only the city half of the pair changes before the
        // listener is told.
        selectedCity = city;
        if (listener != null) listener.onLocationSelected(selectedProvince, selectedCity);
    }

    @Override
    public void onProvinceSelected(String province, int pos) {
        // pos is the province wheel position, which indexes cityList because both lists were
        // filled in the same order. For example, choosing the province at position 3 loads
        // cityList.get(3) and reports that province with cityList.get(3).get(0).
        List<String> cities = cityList.get(pos);
        cityPicker.setDataList(cities);
        // The city wheel goes back to its first entry, and selectedCity is taken straight from the
        // list instead of waiting for a city callback. This way the pair reported below already
        // matches the new province.
        cityPicker.setSelectedCity(0, true);
        selectedProvince = province;
        selectedCity = cityList.get(pos).get(0);
        if (listener != null) listener.onLocationSelected(selectedProvince, selectedCity);
    }

    /**
     * 重置选择器
     */
    public void resetLocation() {
        // Only the province wheel is moved, to position 0 without animation. The city wheel and
        // the stored pair change only if the province wheel reports that move through its
        // callback.
        if (null != provincePicker) provincePicker.resetProvince();
    }

    public void setOnLocationSelectedListener(OnLocationSelectedListener listener) {
        this.listener = listener;
        // The new listener is called at once with the current pair, so the caller learns the
        // initial province and city without any scrolling. For the same reason, listener must not
        // be null here.
        listener.onLocationSelected(selectedProvince, selectedCity);
    }

    public String getSelectedProvince() {
        return selectedProvince;
    }

    public String getSelectedCity() {
        return selectedCity;
    }

    public interface OnLocationSelectedListener {
        void onLocationSelected(String province, String city);
    }
}
