/*
 * Pairs a numeric status code with its msg text for voice-signature recording.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanVoiceSignatureRecordStatus(@SerializedName("status")val status:Int, @SerializedName("msg")val msg:String)
