/*
 * Describes one pickup entry by type, content, duration and status codes; since every parameter
 * has a default, Kotlin also generates a no-arg constructor.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanUserPickup(@SerializedName("type") val type: Int = 0,
                          @SerializedName("content") val content: String = "",
                          @SerializedName("duration") val duration: Int = 0,
                          @SerializedName("status") val status: Int = 0)
