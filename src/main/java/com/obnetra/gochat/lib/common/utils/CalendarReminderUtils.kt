package com.obnetra.gochat.lib.common.utils

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import android.util.Log
import java.util.TimeZone

/**
 * Puts reminders into the phone's calendar. Needs the READ_CALENDAR and WRITE_CALENDAR
 * permissions, which callers ask for first.
 */
object CalendarReminderUtils {
    private const val TAG = "CalendarReminder"

    /**
     * Adds an event of one hour starting at startMillis, with an alarm at its start, to the first
     * calendar on the phone. Returns false when there is no calendar or the insert fails.
     */
    @JvmStatic
    fun addCalendarEvent(context: Context, title: String?, description: String?, startMillis: Long): Boolean {
        val calendarId = firstCalendarId(context) ?: return false
        return try {
            val event = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, title ?: "")
                put(CalendarContract.Events.DESCRIPTION, description ?: "")
                put(CalendarContract.Events.DTSTART, startMillis)
                put(CalendarContract.Events.DTEND, startMillis + 60 * 60 * 1000L)
                put(CalendarContract.Events.HAS_ALARM, 1)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }
            val eventUri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return false
            val eventId = eventUri.lastPathSegment?.toLongOrNull() ?: return false
            val reminder = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventId)
                put(CalendarContract.Reminders.MINUTES, 0)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null
        } catch (e: Exception) {
            Log.w(TAG, e)
            false
        }
    }

    @SuppressLint("MissingPermission")
    private fun firstCalendarId(context: Context): Long? = try {
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID), null, null, null
        )?.use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else null }
    } catch (e: Exception) {
        Log.w(TAG, e)
        null
    }
}
