/*
 * Binds each ice-break item to one row, whose text is the item's content passed through
 * cutCodePointLength with a limit of 12; the adapter holds no state of its own.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat

import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.utils.cutCodePointLength
import com.obnetra.gochat.module.message.bean.IceBreak
import com.obnetra.gochat.module.message.databinding.ItemIceBreakBinding

class IceBreakAdapter : BaseAdapter<IceBreak, ItemIceBreakBinding>() {

  override fun convert(holder: BindViewHolder<ItemIceBreakBinding>, item: IceBreak) {
    holder.viewBinding.tvContent.text = item.content.cutCodePointLength(12)
  }
}
