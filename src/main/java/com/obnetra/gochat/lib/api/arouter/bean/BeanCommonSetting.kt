/*
 * Gson-mapped holder of four boolean settings, all declared var so each can be changed on the same
 * object.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanCommonSetting(
    @SerializedName("autoPlay") var autoPlay: Boolean,
    @SerializedName("cupid") var cupid: Boolean,
    @SerializedName("showIntimacy") var showIntimacy: Boolean,
    @SerializedName("showPoint") var showPoint: Boolean
)
