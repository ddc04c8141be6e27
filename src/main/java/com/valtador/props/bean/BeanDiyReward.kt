/*
 * Holds Arabic and English names and pictures read by Gson, and exposes the variant for the
 * current language.
 */
package com.valtador.props.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.base.utils.LanguageHelper

data class BeanDiyReward(
    @SerializedName("NameAr") val nameAr: String = "",
    @SerializedName("NameEng") val nameEng: String = "",
    @SerializedName("picAr") val picAr: String = "",
    @SerializedName("picEng") val picEng: String = "",
    @SerializedName("bigPicAr") val bigPicAr: String = "",
    @SerializedName("bigPicEng") val bigPicEng: String = "",
) {
    /**
     * Each getter checks LanguageHelper on every read, so a language switch applies without
     * rebuilding the object, and any non-English setting gets the Arabic value.
     */
    val disPlayName get() = if (LanguageHelper.isEnglish()) nameEng else nameAr
    val pic get() = if (LanguageHelper.isEnglish()) picEng else picAr
    val big get() = if (LanguageHelper.isEnglish()) bigPicEng else bigPicAr
}
