/*
 * Bundles an activity result's request code, result code and nullable intent into one value.
 */
package com.obnetra.gochat.module.mine.bean

import android.content.Intent
import com.google.gson.annotations.SerializedName

data class BeanActivityResult(
    @SerializedName("requestCode")
    val requestCode: Int,
    @SerializedName("resultCode")
    val resultCode: Int,
    @SerializedName("data")
    val data: Intent?
)
