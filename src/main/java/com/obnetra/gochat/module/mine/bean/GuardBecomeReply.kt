/*
 * Gson-mapped reply holding the new guardian's GuardInfo, which is read from the key newGuardian.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.GuardInfo

data class GuardBecomeReply(
    @SerializedName("newGuardian") val newGuardian: GuardInfo
)
