/*
 * Holds the integer status that Gson reads from the status key.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanCmStealthReply(
    @SerializedName("status")
    val status:Int
)
