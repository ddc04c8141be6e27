/*
 * Gson-mapped server reply whose report flag decides whether tracking events may be sent.
 */
package com.obnetra.lib_track.bean

import com.google.gson.annotations.SerializedName

data class CheckTrackReply(@SerializedName("report") val report : Boolean)
