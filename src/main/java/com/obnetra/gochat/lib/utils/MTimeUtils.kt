/*
 * Time helpers built around an estimated server clock. recordServerMillis saves a server timestamp
 * together with the elapsed-realtime reading at that moment, and getServerMillis moves it forward
 * by the elapsed time since then. Until a record exists, getServerMillis falls back to the device
 * clock. Age, expiry, day offsets, month and week checks read this clock, while getMomentTime2
 * reads the device clock. The rest turns durations into text and formats timestamps with shared
 * SimpleDateFormat instances. Relative labels come from string resources through string().
 */
package com.obnetra.gochat.lib.utils

import android.os.SystemClock
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.R
import com.tencent.mars.xlog.Mloger
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.concurrent.TimeUnit

object MTimeUtils {

    /**
     * Server time in milliseconds from the last recordServerMillis; 0 means nothing has been
     * recorded.
     */
    private var SERVER_MILLIS: Long = 0L

    /**
     * elapsedRealtime at the moment of recording. It serves as the baseline because it does not
     * change when the device clock is changed.
     */
    private var ELAPSED_REAL_TIME: Long = 0L

    /**
     * 记录服务器时间，毫秒
     */
    fun recordServerMillis(millis: Long) {
        SERVER_MILLIS = millis
        ELAPSED_REAL_TIME = SystemClock.elapsedRealtime()
    }

    /**
     * 获取服务器毫秒时间戳
     */
    val serverMillis @JvmName("serverMillisProperty") get() = getServerMillis()
    /**
     * The serverMillis property above delegates here. Its JvmName stops its getter from clashing
     * with this method's JVM name.
     */
    fun getServerMillis(): Long {
        return if (SERVER_MILLIS != 0L && ELAPSED_REAL_TIME != 0L)
            // Example: server 1,000,000 recorded at elapsed 5,000; at elapsed 8,000 this returns
            // 1,003,000.
            SERVER_MILLIS + SystemClock.elapsedRealtime() - ELAPSED_REAL_TIME
        else {
            Mloger.W("使用当前手机时间")
            currentTimeMillis()
        }

    }

    /**
     * 获取本地毫秒时间戳
     */
    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }


    fun getAge(birthDay: Long): Int {
        val c = Calendar.getInstance()
        c.timeInMillis = birthDay
        val year = c[Calendar.YEAR]
        val ci = Calendar.getInstance()
        ci.timeInMillis = getServerMillis()
        // Only calendar years are subtracted, so someone born in December is counted a full year
        // older from January on.
        return ci[Calendar.YEAR] - year
    }

    fun isExpire(expire: Long): Boolean {
        // -1 means the value never expires. An expire equal to now is still not expired.
        return if (expire != -1L && getServerMillis() - expire > 0) {
            true
        } else false
    }

    //03:04之类的时间格式
    fun timeParse(duration: Long): String? {
        var time = ""
        // Minutes are not folded into hours. For example, 184,000 ms gives "03:04", and 3,725,000
        // ms gives "62:05".
        val minute = duration / 60000
        val seconds = (duration % 60000 / 1000f).toInt()
        if (minute < 10) {
            time += "0"
        }
        time += "$minute:"
        if (seconds < 10) {
            time += "0"
        }
        time += seconds
        return time
    }

    fun timeParse2(duration: Long): String? {
        var time = ""
        // Uses the same minute/second split as timeParse but labels the parts h and min. For
        // example, 125,000 ms gives "2h5min", and 5,000 ms gives "5min".
        val minute = duration / 60000
        val seconds = (duration % 60000 / 1000f).toInt()
        if (minute != 0L) {
            time += "${minute}h"
        }
        time += "${seconds}min"
        return time
    }

    fun datePoor(duration: Long): String? {
        var time = ""
        // Example: 90,061,000 ms gives d=1, h=1, m=1, so the result is "01d01h01m". Seconds are
        // dropped.
        val d = duration / (1000 * 60 * 60 * 24)
        val h = (duration - d * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
        val m = (duration - d * (1000 * 60 * 60 * 24) - h * (1000 * 60 * 60)) / (1000 * 60)
        if (d < 10) {
            time += "0"
        }
        time += "${d}d"
        if (h < 10) {
            time += "0"
        }
        time += "${h}h"
        if (m < 10) {
            time += "0"
        }
        time += "${m}m"
        return time
    }
    /**
     * todo 有坑 目前只支持 1h5min这种格式
     */
    fun dateHourMin(min: Int): String? {
        // Example: 65 gives "1h5min", and 45 gives "45min".
        val h = min / 60
        val m = min % 60
        var time = ""
        if (h > 0) {
            time += "${h}h"
        }
        time += "${m}min"
        return time
    }

    /**************** 时间格式化 */
    val DATE_FORMATE_HH_MM = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    val DATE_FORMATE_MM_dd = SimpleDateFormat("MM-dd", Locale.ENGLISH)
    val DATE_FORMATE_HH_MM_dd = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
    val DATE_FORMATE_yyyy_MM_dd = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    val DATE_FORMATE_yyyyMMdd = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
    val DATE_FORMATE_yyyyMM = SimpleDateFormat("yyyy-MM", Locale.ENGLISH)
    val DATE_FORMATE_yyyy_MM = SimpleDateFormat("yyyy/MM", Locale.ENGLISH)
    val DATE_FORMATE_yyyyMMddHHmm = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
    val DATE_FORMATE_yyyyMMddHHmmss = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    val DATE_FORMATE_yyyy = SimpleDateFormat("yyyy", Locale.ENGLISH)
    val DATE_FORMATE_M = SimpleDateFormat("M", Locale.ENGLISH)
    val DATE_FORMATE_MMM = SimpleDateFormat("MMM d, HH:mm", Locale.ENGLISH)
    val DATE_FORMATE_yy_MMdd = SimpleDateFormat("yy/MM/dd", Locale.ENGLISH)
    val DATE_FORMATE_yy_MMddHHmm = SimpleDateFormat("yy/MM/dd HH:mm", Locale.ENGLISH)
    val DATE_FORMATE_ddMMyyyyHHmm = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH)

    val DATE_FORMATE_RDC1123 = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)

    /**
     * Offset thresholds used by getMomentTime and getMomentTime2.
     */
    val DAY_1_MILLIS = TimeUnit.HOURS.toMillis(24L)
    val DAY_2_MILLIS = TimeUnit.HOURS.toMillis(48L)
    val DAY_3_MILLIS = TimeUnit.HOURS.toMillis(72L)
    val DAY_4_MILLIS = TimeUnit.HOURS.toMillis(96L)

    fun millis2String(millis: Long, format: DateFormat = DATE_FORMATE_yyyyMMddHHmmss): String {
        return TimeUtils.millis2String(millis, format)
    }

    fun getMomentTime(millis: Long): String {
        // This uses the server time advanced by the elapsed time, as getServerMillis gives. The
        // device clock is used only when nothing has been recorded.
        var now = getServerMillis()
        if (now <= 0) {
            now = currentTimeMillis()
        }
        // A timestamp in the future gives a negative offset and shows just_now.
        val offset = now - millis
        return if (offset < 0) {
            string(R.string.just_now)
        } else {
            val calendar = Calendar.getInstance()
            // The calendar starts at the device's current time, and setting the day of year to 1
            // keeps that time of day. yearFirstMillis is therefore the span since that clock time
            // on January 1 of the local year.
            calendar[Calendar.DAY_OF_YEAR] = 1
            val yearFirstMillis = now - calendar.timeInMillis
            // Examples: an offset of 3.5h gives "3" plus hour_before, 30h gives yesterday plus
            // HH:mm, 60h gives two_days_ago, and 80h gives three_days_ago. Older times this year
            // show MM-dd; anything else shows yyyy-MM-dd.
            if (0L <= offset && offset <= DAY_1_MILLIS) {
                val hours =
                    offset / TimeUnit.HOURS.toMillis(1)
                if (hours < 1)
                    string(R.string.just_now)
                else hours.toString() + string(R.string.hour_before)
            } else if (0L <= offset && offset <= DAY_2_MILLIS) {
                string(R.string.yesterday) + DATE_FORMATE_HH_MM.format(millis)
            } else if (0L <= offset && offset <= DAY_3_MILLIS) {
                string(R.string.two_days_ago)
            } else if (0L <= offset && offset <= DAY_4_MILLIS) {
                string(R.string.three_days_ago)
            } else if (0L <= offset && offset <= yearFirstMillis) {
                DATE_FORMATE_MM_dd.format(millis)
            } else {
                DATE_FORMATE_yyyy_MM_dd.format(millis)
            }
        }
    }


    fun getMomentTime2(millis: Long): String {
        val now = currentTimeMillis()
        val offset = now - millis
        // Any offset under one minute, including a future time, shows just_now.
        return if (offset < 1*1000*60) {
            string(R.string.just_now)
        } else {
            val calendar = Calendar.getInstance()
            calendar[Calendar.DAY_OF_YEAR] = 1
            val yearFirstMillis = now - calendar.timeInMillis
            if (0L <= offset && offset <= DAY_1_MILLIS) {
                val hours =
                    offset / TimeUnit.HOURS.toMillis(1)
                if (hours < 1)
                    // Under an hour, the whole minutes are inserted into minutes_before; for
                    // example, 125,000 ms gives "2".
                    string(R.string.minutes_before, (offset / TimeUnit.MINUTES.toMillis(1)).toString())
                else hours.toString() + string(R.string.hour_before)
            } else if (0L <= offset && offset <= DAY_2_MILLIS) {
                string(R.string.yesterday) + DATE_FORMATE_HH_MM.format(millis)
            } else if (0L <= offset && offset <= DAY_3_MILLIS) {
                string(R.string.two_days_ago)
            } else if (0L <= offset && offset <= DAY_4_MILLIS) {
                string(R.string.three_days_ago)
            } else if (0L <= offset && offset <= yearFirstMillis) {
                DATE_FORMATE_MM_dd.format(millis)
            } else {
                DATE_FORMATE_yyyy_MM_dd.format(millis)
            }
        }
    }

    /**
     *  根据距离当天天数得到当天之前或之后距离几天的时间  distanceDay之间的间隔
     */
    fun getOldDate(distanceDay: Int, dateFormatStr: String): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = getServerMillis()
        // A lenient Calendar rolls overflowing days into the next month, so Jan 30 plus 5 becomes
        // Feb 4.
        calendar[Calendar.DATE] = calendar[Calendar.DATE] + distanceDay
        return TimeUtils.millis2String(calendar.timeInMillis, dateFormatStr)
    }
    fun getOldDate(distanceDay: Int, dateFormatStr: DateFormat): String {
        val sdf = dateFormatStr
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = getServerMillis()
        calendar[Calendar.DATE] = calendar[Calendar.DATE] + distanceDay
        return TimeUtils.millis2String(calendar.timeInMillis, sdf)
    }

    fun getOldDates(distanceDay: Int): MutableList<String> {
        val calendar = Calendar.getInstance()
        val dates = mutableListOf<String>()
        // The range includes both ends, so it yields |distanceDay|+1 dates starting today. For
        // example, -2 gives today, yesterday and the day before.
        for (i in 0..Math.abs(distanceDay)) {
            var day = i
            if(distanceDay<0) {
                day = -i
            }
            // The clock is read again on each pass, and the offset is applied to that fresh value
            // rather than added to the previous date.
            calendar.timeInMillis = getServerMillis()
            calendar[Calendar.DATE] = calendar[Calendar.DATE] + day
            dates.add(TimeUtils.millis2String(calendar.timeInMillis, DATE_FORMATE_yyyy_MM_dd))
        }
        return dates
    }

    /**
     * 是否是当前月
     */
    fun isCurrentMonth(timestamp: Long): Boolean {
        val sdf = DATE_FORMATE_yyyyMM
        val text = millis2String(timestamp, sdf)
        // Compares yyyy-MM strings, so the same month in different years does not match.
        return text == millis2String(getServerMillis(), sdf)
    }

    fun getArWeekFirst(millis: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = millis

        cal[Calendar.SECOND] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.HOUR_OF_DAY] = 0

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). The result is the Saturday on or
        // before millis, at 00:00:00 with the millisecond field unchanged. For example, Wednesday
        // (4) moves -2 to Monday and then -2 more to Saturday, and Sunday moves back 1.
        when (cal[Calendar.DAY_OF_WEEK]) {
            1 -> cal.add(Calendar.DAY_OF_MONTH, -1)
            7 -> {
            }
            else -> {//周 1-周5  周一算本周开始
                cal.add(Calendar.DATE, 2 - cal[Calendar.DAY_OF_WEEK])
                //周 1-周5  周六算本周开始
                cal.add(Calendar.DATE, -2)
            }
        }
        return cal.timeInMillis
    }

    fun getWeekFirst(): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = getServerMillis()

        cal[Calendar.SECOND] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.HOUR_OF_DAY] = 0

        //周 1-周5  周一算本周开始
        cal.add(Calendar.DATE, if (cal[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) -6 else 2 - cal[Calendar.DAY_OF_WEEK])
        return cal.timeInMillis
    }

    /**
     * 判断两个时间戳是否为同一天
     */
    fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {

        val calendarA = Calendar.getInstance()
        val calendarB = Calendar.getInstance()

        calendarA.timeInMillis = timestamp1
        calendarB.timeInMillis = timestamp2

        // Compares the local year, month and day of month.
        return (calendarA[Calendar.YEAR] == calendarB[Calendar.YEAR]
                && calendarA[Calendar.MONTH] == calendarB[Calendar.MONTH]
                && calendarA[Calendar.DATE] == calendarB[Calendar.DATE])
    }

    fun getLiveActTimeRang(startTime: Long, endTime: Long): String {

        // On the same day, the end shows only HH:mm, as in "MMM d, HH:mm - HH:mm".
        return if (isSameDay(startTime, endTime)) {
            millis2String(startTime, DATE_FORMATE_MMM) + " - " + millis2String(endTime, DATE_FORMATE_HH_MM)
        } else {
            millis2String(startTime, DATE_FORMATE_MMM) + " - " + millis2String(endTime, DATE_FORMATE_MMM)
        }
    }

    fun getCountDownTimerSecond(nowtime: Long):Long{
        // Strips whole days, then whole hours, then whole minutes, leaving the seconds within the
        // minute (0 to 59). For example, 3,725,000 leaves 125,000, then 5,000, so the result is 5.
        val hourTime = nowtime - (nowtime / (1000 * 60 * 60 * 24))* 1000 * 60 * 60 * 24
        val minuteTime = hourTime - (hourTime / (1000 * 60 * 60))* 1000 * 60 * 60
        return (minuteTime - (minuteTime / (1000 * 60))* 1000 * 60)/1000
    }

    fun diffDay(startTime: Long, endTime: Long):Long{
        var days = 0L
        val sdf = DATE_FORMATE_yyyyMMddHHmmss
        val start = millis2String(startTime,sdf)
        val end = millis2String(endTime,sdf)
        try {
            // Round-tripping through second-precision strings drops milliseconds. A positive
            // difference rounds up to whole days, so 25h gives 2 and exactly 48h gives 2. A
            // ParseException leaves the result at 0.
            val diff = sdf.parse(end).time - sdf.parse(start).time
            days = diff / (1000 * 60 * 60 * 24)
            if (diff%(1000 * 60 * 60 * 24)!=0L) {
                days += 1
            }
            Mloger.d("时间相差："+days+"天")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return days
    }

    fun getCurrentDateStr():String{
        return millis2String(getServerMillis(), DATE_FORMATE_yyyyMMdd)
    }

    private fun getRfc1123DateFormat(): DateFormat? {
        val rfcDateTimeInstance: DateFormat = DATE_FORMATE_RDC1123
        // Sets the time zone on the shared DATE_FORMATE_RDC1123 instance, so anyone else using
        // that field afterwards also formats in GMT.
        rfcDateTimeInstance.timeZone = SimpleTimeZone(0, "GMT")
        return rfcDateTimeInstance
    }

    // Date format
    fun formatRfc1123Date(date: Long): String? {
        val rfc1123DateFormat: DateFormat? = getRfc1123DateFormat()
        return rfc1123DateFormat?.format(Date(date))
    }

}
