/*
 * Holds mutable charge settings read by Gson: coin amounts for messages, video and voice, plus
 * whether video and voice are received.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanChargeSetting(
    @SerializedName("msgCoin")
    var msgCoin:Int,
    @SerializedName("recvVideo")
    var recvVideo:Boolean,
    @SerializedName("recvVoice")
    var recvVoice:Boolean,
    @SerializedName("videoCoin")
    var videoCoin:Int,
    @SerializedName("voiceCoin")
    var voiceCoin:Int
)
