/*
 * Holds a thumbs-up count and whether thumbsUp is set.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanVoiceSignatureThumbUp(@SerializedName("num")val num:Long,@SerializedName("thumbsUp")val thumbsUp:Boolean)
