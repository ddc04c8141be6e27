/*
 * Gson-mapped reply carrying one integer status from the JSON key "status".
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class FamilyApplyReply(
    @SerializedName("status")
    val status: Int
)
