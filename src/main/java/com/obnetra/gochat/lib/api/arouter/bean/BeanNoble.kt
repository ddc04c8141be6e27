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
): Serializable
