/*
 * Carries a user's privacy settings as six booleans, each mapped to its JSON key by Gson.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * No flag has a default, so every one must be passed; being var, each can be changed in place.
 */
data class BeanPrivacySetting(
    @SerializedName("hideGift")
    var hideGift: Boolean,
    @SerializedName("hideGuardAngel")
    var hideGuardAngel: Boolean,
    @SerializedName("hideGuardUser")
    var hideGuardUser: Boolean,
    @SerializedName("hideMedal")
    var hideMedal: Boolean,
    @SerializedName("hideWealth")
    var hideWealth: Boolean,
    @SerializedName("hideDistance")
    var hideDistance: Boolean,
)
