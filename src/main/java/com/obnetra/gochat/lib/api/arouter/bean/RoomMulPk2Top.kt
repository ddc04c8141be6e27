/*
 * Wraps one side's contributor list under the JSON key "top".
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class RoomMulPk2Top(
    @SerializedName("top") val top : ArrayList<RoomMulPk2Contributor>
)
