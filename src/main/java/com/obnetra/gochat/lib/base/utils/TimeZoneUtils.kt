/*
 * Formats the default time zone's offset as text like GMT+08:00 and can turn that text back into
 * fractional hours. getCurrentTimeZoneToDouble chains the two: it builds the string through
 * createGmtOffsetString and appendNumber, logs it, then parses it with convertGMTOffsetToTimezone.
 */
package com.obnetra.gochat.lib.base.utils

import com.tencent.mars.xlog.Mloger

import java.util.TimeZone

import kotlin.jvm.JvmStatic

object TimeZoneUtils {

    /**
    * 获取当前时区，例如GMT+08:00
    * */
    @JvmStatic
    fun getCurrentTimeZone(): String {
        val timeZone: TimeZone = TimeZone.getDefault()
        // rawOffset excludes daylight saving, so summer offsets are not reflected.
        return createGmtOffsetString(true, true, timeZone.rawOffset)
    }

    fun createGmtOffsetString(includeGmt: Boolean, includeMinuteSeparator: Boolean, offsetMillis: Int): String {
        var offsetMinutes = offsetMillis / 60000
        var sign = '+'
        // The sign is split off so both parts print unsigned: -19800000 ms gives -330 minutes,
        // then "-05:30".
        if (offsetMinutes < 0) {
            sign = '-'
            offsetMinutes = -offsetMinutes
        }
        val builder = java.lang.StringBuilder(9)
        if (includeGmt) {
            builder.append("GMT")
        }
        builder.append(sign)
        appendNumber(builder, 2, offsetMinutes / 60)
        if (includeMinuteSeparator) {
            builder.append(':')
        }
        appendNumber(builder, 2, offsetMinutes % 60)
        return builder.toString()
    }

    private fun appendNumber(builder: java.lang.StringBuilder, count: Int, value: Int) {
        val string = value.toString()
        // Left-pads with zeros up to count digits; longer values are appended whole.
        for (i in 0 until count - string.length) {
            builder.append('0')
        }
        builder.append(string)
    }

    /**
     * 将GMT+08:00这样的格式转化为浮点格式，例如 GMT+08:30 将被转化为8.5
     * */
    private fun convertGMTOffsetToTimezone(gmtOffset: String): Double {

        val pattern = Regex("GMT[+-]\\d{2}:\\d{2}")

        if (!pattern.matches(gmtOffset)) {
            Mloger.e("入参的格式不正确，不是GMT+08:00这样的格式，入参内容是:$gmtOffset")
            // Any mismatch falls back to 8.0.
            return 8.0
        }

        // Fixed indices: 3 is the sign, 4-5 the hours, 7-8 the minutes; GMT-05:30 yields -5.5.
        val sign = if (gmtOffset[3] == '+') 1 else -1
        val hours = gmtOffset.substring(4, 6).toInt()
        val minutes = gmtOffset.substring(7, 9).toInt()

        return sign * (hours + minutes / 60.0)
    }

    @JvmStatic
    fun getCurrentTimeZoneToDouble():Double{
        val timeZone = getCurrentTimeZone()
        Mloger.d("获取时区： $timeZone")
        return convertGMTOffsetToTimezone(timeZone)
    }
}
