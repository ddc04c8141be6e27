/*
 * Looks up the combo sender's contact by userId in the caller's context, then binds only the
 * avatar and nickname on Dispatchers.Main and leaves the badge as it was.
 */
package com.valtador.gift.widget.barrage

import com.obnetra.gochat.lib.message.MessageClient
import com.valtador.gift.databinding.LayoutBarrageItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BarrageGroupLayout.loadNumberComboUser(firstOrNull: BarrageGroupLayout.BarrageQueueInfo, binding: LayoutBarrageItemBinding) {
    val manager = MessageClient.instance.contactManager()
    val contactById = manager.getContactById(firstOrNull.msg.userId)
    withContext(Dispatchers.Main) {
        bindNumberComboUser(binding, contactById)
    }
}
