/*
 * Adapts a list of plain strings to the gift pack item layout; the shared BaseAdapter supplies the
 * view holder and binding.
 */
package com.obnetra.gochat.module.mine.ui.adapter.giftpack

import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.module.mine.databinding.ItemGiftPackBinding

class GiftPackAdapter : BaseAdapter<String, ItemGiftPackBinding>() {
    override fun convert(holder: BindViewHolder<ItemGiftPackBinding>, item: String) {
    }
}
