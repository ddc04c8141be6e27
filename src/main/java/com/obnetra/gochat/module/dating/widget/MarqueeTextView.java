/*
 * A TextView that always reports itself as focused, so a marquee ellipsize setting keeps scrolling
 * even when the view does not actually hold input focus.
 */
package com.obnetra.gochat.module.dating.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //始终视为已获得焦点,使跑马灯持续滚动
    @Override
    public boolean isFocused() {
        return true;
    }
}
