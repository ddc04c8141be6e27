/*
 * Computes countdowns in milliseconds to the next midnight and to the next Saturday midnight,
 * based on server time. getWeekLeft adds whole days to getDayLeft, using getWeek's Saturday-first
 * numbering.
 */
package com.obnetra.gochat.module.mine.utils

import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.utils.MTimeUtils
import java.text.ParseException
import java.util.Calendar

object CountDownUtils {

    //距离明天剩余毫秒数
    fun getDayLeft(): Long {
        // The server clock is used instead of the device clock. The string is then split on the
        // space and the colon to get hour and minute.
        val dateString =
            TimeUtils.millis2String(MTimeUtils.getServerMillis(), "yyyy/MM/dd HH:mm")   //2021/06/01 17:53
        val dateStringList = dateString.split(" ")
        val hm = dateStringList[1].split(":")
        val h = hm[0]   //17
        val m = hm[1]   //53

        // Worked example at 17:53: 86400000 - 17*3600000 - 53*60000 = 22020000 ms. Seconds and
        // milliseconds are dropped, so the count starts from the beginning of the current minute.
        val tomorrowTime = 86400000L - h.toInt() * 3600000 - m.toInt() * 60000  //一天剩余毫秒数

        return tomorrowTime
    }

    //例如今天是周五，那就是周六0时0分减去现在的时间
    fun getWeekLeft(): Long {
        val week = getWeek(MTimeUtils.getServerMillis())
        // Worked example on a Wednesday (week 5): two full days are added to the rest of today,
        // which reaches Saturday 00:00. On Friday (7) nothing is added. The Int product stays at
        // or below 6*86400000, so it cannot overflow.
        return getDayLeft() + (7 - week) * 86400000

    }

    /**
     * 描述：获取时间戳对应的星期序号，周六为1，周日为2，依次到周五为7.
     *
     * @param pTime 毫秒时间戳
     * @return 1 ~ 7 中的一个
     */
    fun getWeek(pTime: Long): Int {
        var one = 0 // 周一
        var two = 0 // 周二
        var three = 0 // 周三
        var four = 0 // 周四
        var five = 0 // 周五
        var six = 0 // 周六
        var seven = 0 // 周日
        val c = Calendar.getInstance()
        try {
            c.timeInMillis = pTime// 根据时间戳设置时间
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            seven = 2
        } else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            one = 3
        } else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            two = 4
        } else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            three = 5
        } else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            four = 6
        } else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            five = 7
        } else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            six = 1
        }
        // Only the variable matching today's weekday is set, so the sum equals that day's number.
        return one + two + three + four + five + six + seven
    }

}
