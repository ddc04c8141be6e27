/*
 * Converts dp to pixels by multiplying by the screen density; the Int overload truncates, so 10 dp
 * at density 2.75 gives 27 px.
 */
package com.obnetra.gochat.lib.album.videocrop.videocrop.widget

import android.content.Context

/**
 * @summary: 该工具类用于区间bar中控件尺寸的换算使用.
 */
class SectionBarUtils {
    companion object {
        fun dip2px(context: Context, value: Int): Int {
            val density = context.resources.displayMetrics.density
            return (value * density).toInt()
        }

        fun dip2px(context: Context, value: Float): Float {
            val density = context.resources.displayMetrics.density
            return value * density
        }
    }
}
