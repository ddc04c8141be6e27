/*
 * Holds one combo gift play request; its time and the ComBo type are handed to VapPlayTask.
 */
package com.obnetra.gochat.module.message.giftqueue

import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.message.bean.BeanSimpleVoiceUserInfo

class ComBoGiftTask(
    val senderId: Long,
    val sender: BeanSimpleVoiceUserInfo? = null,
    val gift: GiftInfo?,
    val comboId: Long = 0L,
    val time: Long
) :
    VapPlayTask(VapPlayType.ComBo, time) {


}
