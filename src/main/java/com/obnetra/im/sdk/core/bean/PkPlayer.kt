package com.obnetra.im.sdk.core.bean

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import java.io.Serializable

/**
 * One player of a voice-room PK: the user and the number of gifts received in the PK.
 */
data class PkPlayer(
    var user: BeanUserInfo = BeanUserInfo(),
    var giftNum: Int = 0
) : Serializable
