/*
 * Turns milliseconds into seconds, either rounded to a whole number (1500 ms gives 2) or as text
 * with chosen decimals (1234 ms, 1 decimal gives 1.2s).
 */
package com.obnetra.gochat.lib.album.videocrop.videocrop.widget

import java.util.Locale

class VideoCropTimeUtil {
    companion object {
        /**
         * 返回四舍五入后的秒数
         */
        fun getSeconds(ms: Long): Long {
            return Math.round(ms * 1.0f / 1000).toLong()
        }

        /**
         * 返回精确到weight位小数的秒数
         */
        fun getSeconds(ms: Long, weight: Int): String {
            val s = String.format(Locale.getDefault(), "%." + weight + "f", ms * 1.0f / 1000)
            return "${s}s"
        }
    }
}
