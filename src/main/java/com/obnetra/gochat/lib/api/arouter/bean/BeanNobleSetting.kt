/*
 * Carries boolean privacy switches that Gson reads from and writes to JSON, each property bound to
 * its key by @SerializedName.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The track property maps to the JSON key roomFollow rather than its own name, and Serializable
 * lets an instance travel in an Intent or Bundle extra.
 */
data class BeanNobleSetting(
    @SerializedName("hideDistance")
    var hideDistance: Boolean,
    @SerializedName("hideGuardRank")
    var hideGuardRank: Boolean,
    @SerializedName("hideInFamily")
    var hideInFamily: Boolean,
    @SerializedName("hideLiveRank")
    var hideLiveRank: Boolean,
    @SerializedName("hideRank")
    var hideRank: Boolean,
    @SerializedName("hideVisit")
    var hideVisit: Boolean,
    @SerializedName("roomFollow")
    var track: Boolean
) : Serializable
