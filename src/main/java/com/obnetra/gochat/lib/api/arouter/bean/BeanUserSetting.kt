/*
 * Holds a user's settings split into six sections, each filled by Gson from the JSON key named in
 * its annotation.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * Every section defaults to null, so a key missing from the JSON leaves that section null.
 */
data class BeanUserSetting (
        @SerializedName("beauty") var beauty: BeanBeautySetting? = null,
        @SerializedName("charge") var charge: BeanChargeSetting? = null,
        @SerializedName("common") var common: BeanCommonSetting? = null,
        @SerializedName("noble") var noble: BeanNobleSetting? = null,
        @SerializedName("nty") var nty: BeanNtySetting? = null,
        @SerializedName("privacy") var privacy: BeanPrivacySetting? = null
)
