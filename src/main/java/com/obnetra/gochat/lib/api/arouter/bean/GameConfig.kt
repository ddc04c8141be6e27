/*
 * Holds PK MVP and progress thresholds; since every field has a default, Kotlin emits a
 * no-argument constructor, so missing keys stay 0.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class GameConfig(
    @SerializedName("pkMvpThreshold")
    val pk2MvpThreshold: Long = 0,
    @SerializedName("pkProgressThreshold")
    val pk2ProgressThreshold: Long = 0,
    @SerializedName("multiplayerPkProgressThreshold")
    val multiplayerPkProgressThreshold: Long = 0
)
