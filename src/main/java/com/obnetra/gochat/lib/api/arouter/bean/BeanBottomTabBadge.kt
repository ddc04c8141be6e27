/*
 * Holds a bottom tab's badge state read by Gson: an unread flag, a count and a red-dot flag.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanBottomTabBadge(
    @SerializedName("hasUnread")
    val hasUnread:Boolean = false,
    @SerializedName("count")
    val count:Int = 0,
    @SerializedName("hasRedDot")
    val hasRedDot:Boolean = false
)
