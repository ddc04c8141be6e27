/*
 * Loads font files from the app's assets and caches one Typeface per asset path, so each file is
 * read once per process. Every named getter passes a fixed path to the same caching loader, and
 * FontTextView chooses among these getters. The cache is a static map guarded by its own lock, so
 * the getters can be called from any thread. A failed load yields Typeface.DEFAULT instead of
 * throwing.
 */
package com.obnetra.gochat.lib.common.textview;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class FontUtils {
    
    /**
     * Keyed by asset path. Entries are never removed, so the map grows by one entry per distinct
     * path that loads without throwing.
     */
    private static final Map<String, Typeface> fontMap = new HashMap<>();
    
    /**
     * The check and insert both run under the map's lock, so two threads asking for the same path
     * create its Typeface only once. If createFromAsset throws, for example on a missing file, the
     * catch returns Typeface.DEFAULT without caching it, so the load is tried again on the next
     * call.
     */
    private static Typeface getFontTypefaceFromAssert(String fontPath) {
        try {
            synchronized (fontMap) {
                if (!fontMap.containsKey(fontPath)) {
                    // Assets come from the application returned by Utils.getApp(), so callers
                    // never pass a Context.
                    Typeface typeface = Typeface.createFromAsset(Utils.getApp().getAssets(), fontPath);
                    if (typeface == null) {
                        typeface = Typeface.DEFAULT;
                    }
                    fontMap.put(fontPath, typeface);
                }
                return fontMap.get(fontPath);
            }
        } catch (Exception e) {
            return Typeface.DEFAULT;
        }
    }
    
    /**
     * The name is used directly as an asset path, so it must include the folder, as in the fonts/
     * paths below.
     */
    public static Typeface getFontTypefaceByName(String fontName) {
        return getFontTypefaceFromAssert(fontName);
    }
    
    /**
     * 获取 Girloy-medioum
     */
    public static Typeface getGilroyMedium() {
        return getFontTypefaceFromAssert("fonts/Gilroy-Medium-2.otf");
    }
    
    /**
     * 获取 Girloy Bold
     */
    public static Typeface getGirloyBold4() {
        return getFontTypefaceFromAssert("fonts/gilroy-bold-4.otf");
    }
    
    /**
     * 获取 Girloy extra bold italic
     */
    public static Typeface getGilroyExtraBoldItalic() {
        return getFontTypefaceFromAssert("fonts/Gilroy-ExtraBoldItalic-10.otf");
    }
    
    /**
     * 获取 Gilory regular
     */
    public static Typeface getGilroyRegular() {
        return getFontTypefaceFromAssert("fonts/gilroy-regular-3.otf");
    }
    
    /**
     * 获取 Gilory-black-6
     */
    public static Typeface getGilroyBlack6() {
        return getFontTypefaceFromAssert("fonts/gilroy-black-6.otf");
    }
    
    /**
     * 获取 SFUDinEngAlt
     */
    public static Typeface getSFUDinEngAlt() {
        return getFontTypefaceFromAssert("fonts/SFUDinEngAlt.ttf");
    }
    
    public static Typeface getPfDin() {
        return getFontTypefaceFromAssert("fonts/PFDinTextCompPro-Medium.otf");
    }
    
    public static Typeface getDomaineDispBold() {
        return getFontTypefaceFromAssert("fonts/DomaineDisp-Bold.otf");
    }
    
    /**
     * 改变字体
     */
    public static void changeFont(View v, Typeface typeface) {
        // A view that is not a TextView is left unchanged, without an error.
        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            textView.setTypeface(typeface);
        } else if (v instanceof EditText) {
            EditText editText = (EditText) v;
            editText.setTypeface(typeface);
        }
    }
}
