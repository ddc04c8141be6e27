/*
 * Extra PK data for one room, parsed by Gson.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanPk2ExtParams(
    @SerializedName("pkList") var pkList: ArrayList<ItemPk2Ext>,
    @SerializedName("inviteInfo") var inviteInfo: Pk2InviteInfo? = null,
    @SerializedName("roomId") var roomId: Long=0,
    @SerializedName("multiplayerPk") var multiplayerPk: RoomMulPk2ExtParams? = null,
)
