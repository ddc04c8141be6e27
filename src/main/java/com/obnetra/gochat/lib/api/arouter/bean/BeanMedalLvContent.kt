package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * @Description 勋章
 */
data class BeanMedalLvContent(
        @SerializedName("desc") val desc: String? = null,
        @SerializedName("descEng") val descEng: String? = null,
        @SerializedName("exp") val exp: Long = 0,
        @SerializedName("img1") val imgStatic: String? = null,
        @SerializedName("img2") val imgActive: String? = null,
        @SerializedName("img3") val imgResource: String? = null,
        @SerializedName("img4") val imgLong: String? = null,
        @SerializedName("width") val width: Int = 0,
        @SerializedName("height") val height: Int = 0,
        var level: Int = 0,
        @SerializedName("name") val name: String? = null


) : Serializable {
    /** A medal built from a still logo and an animated one (union and rookie medals). */
    constructor(name: String? = null, staticLogo: String?, trendsLogo: String?, desc: String? = null) :
            this(desc = desc, imgStatic = staticLogo, imgResource = trendsLogo, name = name)
}
