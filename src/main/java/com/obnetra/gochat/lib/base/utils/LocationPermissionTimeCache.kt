/*
 * Decides whether a call is the day's first, using one MMKV value shaped as "date_count". With
 * nothing stored, it saves today with count 1 and returns true. Otherwise it returns false when
 * the stored date is today or the count is 1; only in the remaining case does it save today again
 * and return true.
 */
package com.obnetra.gochat.lib.base.utils

import android.text.format.DateFormat
import com.obnetra.gochat.lib.utils.MMKVHelper
import java.util.Calendar
import java.util.Locale

object LocationPermissionTimeCache {
    private val cache = MMKVHelper.get("location_permission")
    private const val CACHE_TAG = "cache_permission_tag"
    @JvmStatic
    fun isDayFirstTime(): Boolean {
        var first = true
        val lastTime = cache.getString(CACHE_TAG)
        if (lastTime.isNullOrEmpty()) {
            val thisTime = System.currentTimeMillis()
            saveThisTime(getDate(thisTime) + "_1")
        } else {
            // A stored value with no underscore makes index 1 throw, and a non-numeric count makes
            // toInt throw.
            val lastDay = lastTime.split("_")[0]
            val t = lastTime.split("_")[1].toInt()
            first = when {
                lastDay == getDate(System.currentTimeMillis()) || t == 1 -> {
                    false
                }

                else -> {
                    saveThisTime(getDate(System.currentTimeMillis()) + "_" + 1)
                    true
                }
            }
        }
        return first
    }

    @JvmStatic
    fun saveThisTime(lastTime: String) {
        cache.put(CACHE_TAG, lastTime)
    }

    private fun getDate(time: Long): String {
        val calendar = Calendar.getInstance(Locale.CHINESE)
        calendar.timeInMillis = time
        return DateFormat.format("dd-MM-yyyy", calendar).toString()
    }
}
