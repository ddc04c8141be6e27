/*
 * Compact family record that SearchReply uses for its family list, holding two ids, a name, an
 * icon, memberNum and a FamilyLevel; every field is mutable.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class SimpleFamily(
    @SerializedName("familyId") var familyId : Long,
    @SerializedName("account") var account : Long,
    @SerializedName("name") var name : String,
    @SerializedName("icon") var icon : String,
    @SerializedName("memberNum") var memberNum : Int,
    @SerializedName("level") var level : FamilyLevel
){

}
