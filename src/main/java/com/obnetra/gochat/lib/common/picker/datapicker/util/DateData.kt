package com.obnetra.gochat.lib.common.picker.datapicker.util

/**
 * The fixed labels of the date pickers and date texts: English month names, their three-letter
 * forms, the days of a month and the days of the week from Sunday (Calendar.DAY_OF_WEEK - 1).
 */
object DateData {
    val monthList: List<String> = listOf(
        "January", "February", "March", "April", "May", "June",
        "July", "August", "September", "October", "November", "December"
    )

    val SimpleMonthList: List<String> = monthList.map { it.substring(0, 3) }

    val dayList: List<String> = (1..31).map { it.toString() }

    val weekList: List<String> = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
}
