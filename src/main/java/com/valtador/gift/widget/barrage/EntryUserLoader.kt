/*
 * Looks up the sender's contact by msg.userId in the caller's context, then switches to
 * Dispatchers.Main to bind the avatar, name and badge.
 */
package com.valtador.gift.widget.barrage

import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.im.sdk.core.bean.MOMsgGift
import com.valtador.gift.databinding.LayoutBarrageItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BarrageGroupLayout.loadEntryUser(msg: MOMsgGift, binding: LayoutBarrageItemBinding) {
    val manager = MessageClient.instance.contactManager()
    val contactById = manager.getContactById(msg.userId)
    withContext(Dispatchers.Main) {
        bindEntryUser(binding, contactById, msg)
    }
}
