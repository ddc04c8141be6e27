package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 守护信息
 */
data class GuardInfo(
    /*守护用户*/
    @SerializedName("user")
    var user: BeanUserInfo,
    /*用户等级信息*/
    @SerializedName("level")
    val level: BeanLevel?,
    /*守护时长 单位天*/
    @SerializedName("days")
    val days: Int,
    /*亲密度*/
    @SerializedName("intimacy")
    val intimacy: Long,
    /*亲密度距离下级等级差值*/
    @SerializedName("gap")
    val gap: Long,
    /*下级亲密阀值*/
    @SerializedName("threshold")
    val threshold: Long,
    /*是否已守护*/
    @SerializedName("hasGuard")
    val hasGuard: Boolean,
    /*是否守护中*/
    @SerializedName("inGuard")
    val inGuard: Boolean,
    /*是否天使*/
    @SerializedName("isAngel")
    val isAngel: Boolean,
    /*成为守护消耗的星钻*/
    @SerializedName("becomeCondition")
    val becomeCondition: Long,
    /*是否匿名*/
    @SerializedName("anonymous")
    var anonymous: Boolean,
    //是否第一行首
    var isFirst: Boolean,
    //是否最后一行尾
    var isLast: Boolean,
    var position: Int
) : Serializable
