/*
 * Shows one gift pack per row, filling its name and icon from the nested giftPack object of each
 * bean.
 */
package com.obnetra.gochat.module.mine.ui.adapter.giftpack

import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.mine.bean.BeanGiftPackInfo
import com.obnetra.gochat.module.mine.databinding.ItemGiftPackComboBinding

class GiftPackComboAdapter() : BaseAdapter<BeanGiftPackInfo, ItemGiftPackComboBinding>() {
    override fun convert(holder: BindViewHolder<ItemGiftPackComboBinding>, item: BeanGiftPackInfo) {
        item.let { bean ->
            holder.viewBinding.run {
                // A null giftPack gives null for both the name and the icon URL, and no early
                // return skips the row.
                tvComboName.text = bean.giftPack?.name
                ivGiftCombo.loadImage(bean.giftPack?.icon)
            }
        }

    }
}
