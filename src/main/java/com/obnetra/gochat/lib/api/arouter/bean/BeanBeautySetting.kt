/*
 * Holds one mutable string that Gson reads from the beauty key.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanBeautySetting(
    @SerializedName("beauty")
    var beauty:String
)
