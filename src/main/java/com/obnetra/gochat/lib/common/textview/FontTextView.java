/*
 * Applies a custom typeface to a text view as soon as it is constructed, choosing the typeface
 * from an integer layout attribute. Every constructor leads to the three-argument one, which calls
 * init. init reads the styled attributes, and typefaceFromAttrs maps the integer to one FontUtils
 * getter. When no attribute set is given, the bold typeface from getGirloyBold4 is used instead.
 * The integer read from the attribute is compared against the TypefaceValue constants, so the
 * attribute's values and those constants must use the same numbers.
 */
package com.obnetra.gochat.lib.common.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;

import com.obnetra.gochat.lib.common.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FontTextView extends AppCompatTextView {
    
    public FontTextView(Context context) {
        this(context, null);
    }
    
    public FontTextView(Context context, AttributeSet attrs) {
        // Passes the platform's default text view style, so theme text appearance still applies
        // when only attrs are given.
        this(context, attrs, android.R.attr.textViewStyle);
    }
    
    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    
    private void init(Context context, AttributeSet attrs) {
        // In the layout editor preview, font loading is skipped and the view keeps its default
        // typeface.
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = null;
        if (attrs != null) {
            // The TypedArray holds pooled resources, so it is recycled right after the typeface
            // has been chosen from it.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
            typeface = typefaceFromAttrs(context, typedArray);
            typedArray.recycle();
        }
        // typefaceFromAttrs never returns null, so this branch only runs when attrs is null, as
        // with the one-argument constructor.
        if (typeface == null) {
            typeface = FontUtils.getGirloyBold4();
        }
        setTypeface(typeface);
    }
    
    private Typeface typefaceFromAttrs(Context context, TypedArray typedArray) {
        Typeface typeface = null;
        // When the attribute is absent, the switch is skipped and the bold fallback below applies.
        if (typedArray.hasValue(R.styleable.FontTextView_typeface)) {
            // hasValue has already passed, so the default argument is not used here. For example,
            // a value of 5 picks getGilroyBlack6, and an unknown value such as 9 goes to the
            // default branch.
            int typefaceIndex = typedArray.getInt(R.styleable.FontTextView_typeface, TypefaceValue.GilroyMedium2);
            switch (typefaceIndex) {
                case TypefaceValue.GilroyMedium2:
                    typeface = FontUtils.getGilroyMedium();
                    break;
                case TypefaceValue.GilroyBold4:
                    typeface = FontUtils.getGirloyBold4();
                    break;
                case TypefaceValue.GilroyExtraBoldItalic10:
                    typeface = FontUtils.getGilroyExtraBoldItalic();
                    break;
                case TypefaceValue.GilroyRegular3:
                    typeface = FontUtils.getGilroyRegular();
                    break;
                case TypefaceValue.GilroyBlack6:
                    typeface = FontUtils.getGilroyBlack6();
                    break;
                case TypefaceValue.SFUDinEngAlt:
                    typeface = FontUtils.getSFUDinEngAlt();
                    break;
                case TypefaceValue.PFDin:
                    typeface = FontUtils.getPfDin();
                    break;
                case TypefaceValue.DomaineDispBold:
                    typeface = FontUtils.getDomaineDispBold();
                    break;
                default:
                    typeface = FontUtils.getGirloyBold4();
                    break;
            }
        }
        if (typeface == null) {
            typeface = FontUtils.getGirloyBold4();
        }
        return typeface;
    }
    
    /**
     * A source-retained annotation that lets lint check that an int holds one of the TypefaceValue
     * constants; it has no effect at runtime.
     */
    @IntDef(
            {
                    TypefaceValue.GilroyRegular3,
                    TypefaceValue.GilroyMedium2,
                    TypefaceValue.GilroyExtraBoldItalic10,
                    TypefaceValue.GilroyBold4,
                    TypefaceValue.GilroyBlack6,
                    TypefaceValue.SFUDinEngAlt,
                    TypefaceValue.PFDin,
                    TypefaceValue.DomaineDispBold
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeFace {
    
    }
    
    /**
     * Values 1 to 8 are matched against the typeface attribute in typefaceFromAttrs, each
     * selecting one FontUtils getter; the digits in the names are not the values.
     */
    public static class TypefaceValue {
        public static final int GilroyRegular3 = 1;
        public static final int GilroyMedium2 = 2;
        public static final int GilroyExtraBoldItalic10 = 3;
        public static final int GilroyBold4 = 4;
        public static final int GilroyBlack6 = 5;
        public static final int SFUDinEngAlt = 6;
        public static final int PFDin = 7;
        public static final int DomaineDispBold = 8;
    }
}
