/*
 * Gson-mapped reply whose users list is read from the JSON key "user".
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class FamilyApplyRecordReply(
    @SerializedName("user")
    val users: List<BeanUserInfo>
)
