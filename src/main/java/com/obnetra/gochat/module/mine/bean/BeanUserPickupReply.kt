/*
 * Wraps the pickup list, which is nullable and defaults to an empty list.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanUserPickupReply(@SerializedName("pickup") val pickup: List<BeanUserPickup>? = listOf())
