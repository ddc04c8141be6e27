package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BeanNoble(
    @SerializedName("authorities")
    var authorities: List<Int> = emptyList(),
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("expiredAt")
    val expiredAt: Long = 0,
    @SerializedName("bigIcon")
    val bigIcon: String? = null,
    @SerializedName("bg")
    val bg: String? = null,
    @SerializedName("bigIconAnimation")
    val animRes: String? = null,
    @SerializedName("baseImg")
    val baseImg: String? = null,
    @SerializedName("speedUp")
    val speedRatio: String? = null,
    @SerializedName("authorityMore")
    val authorityMore: HashMap<Int, String>? = null,
    @SerializedName("nameIcon")
    val nameIcon: String? = null,
    @SerializedName("bgV2")
    val bgV2: String? = null,
    @SerializedName("bigIconAnimationV2")
    val bigIconAnimationV2: String? = null,
    @SerializedName("animationDur")
    val animationDur: Int = 0
): Serializable {
    /** A noble known only by its id (also called nobleId or level) and its expiry time. */
    constructor(id: Int = 0, nobleId: Int = id, level: Int = nobleId, expireTime: Long) : this(id = level, expiredAt = expireTime)

    /** The positional form whose missing values are null: a null authorities, icon or name takes the default. */
    constructor(authorities: List<Int>?, icon: String?, id: Int, name: String?, expiredAt: Long) :
            this(authorities = authorities ?: emptyList(), icon = icon ?: "", id = id, name = name ?: "", expiredAt = expiredAt)
}
