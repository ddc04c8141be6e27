package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.utils.JsonUtils

import java.io.Serializable

/**
 * Java serialization of this object also serializes user and totalIntimacyLevel, so both types
 * must be serializable.
 */
data class BeanContactInfo(
    var user: BeanUserInfo,
    /*亲密度*/
    var intimacy: Long? = null,
    /*是否被我关注*/
    var isFollows: Boolean? = false,
    /*是否置顶*/
    var stick: Boolean? = false,
    /*是否关注我*/
    var followMe: Boolean? = false,
    /*距离*/
    @SerializedName("distance") var distance: Long = 0,
    /*总亲密度等级*/
    var totalIntimacyLevel: BeanLevel? = BeanLevel(),
) : Serializable {
    /**
     * The contact list's form: intimacyVal is the intimacy, followFlag whether I follow the user (isFollows),
     * isFriendFlag whether the user follows me (followMe).
     */
    constructor(user: BeanUserInfo, intimacyVal: Long?, followFlag: Boolean?, isFriendFlag: Boolean?) :
            this(user = user, intimacy = intimacyVal, isFollows = followFlag, followMe = isFriendFlag)

    // Named apart from isFriend(), which callers must reach; the JSON name stays isFriend.
    @SerializedName("isFriend")
    private var friendFlag: Boolean = false

    fun setFriend(friend: Boolean) {
        friendFlag = friend
    }

    /**
     * Friend means the stored friend flag is set or a mutual follow; a null isFollows or followMe counts as not following.
     */
    fun isFriend(): Boolean = friendFlag || (isFollows == true && followMe == true)


    /*
    *获取 user字符串*/
    fun toUserJson(): String = JsonUtils.toJsonData(user)

}
