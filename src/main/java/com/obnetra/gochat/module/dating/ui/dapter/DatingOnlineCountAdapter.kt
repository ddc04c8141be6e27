/*
 * Binds online-user bubbles. Items with num above 3 become count bubbles: a black base, a mask
 * taken from item.color and the number capped at "999". Other items show their icon with blank
 * count text.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.bean.BeanDatingOnlineAvatar
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ItemDatingOnlineCountBinding

class DatingOnlineCountAdapter : BaseAdapter<BeanDatingOnlineAvatar, ItemDatingOnlineCountBinding>() {
    override fun convert(holder: BindViewHolder<ItemDatingOnlineCountBinding>, item: BeanDatingOnlineAvatar) {
        holder.viewBinding.run {
            // Both views are toggled by the same threshold, so the count and its mask always
            // appear together.
            ftvCount.visibleOrGone(isShowNum(item.num))
            qmvCountMask.visibleOrGone(isShowNum(item.num))
            if (isShowNum(item.num)) {
                qmvOnlineAvatar.setImageResource(R.color.black)
                qmvCountMask.setImageResource(item.color)
                // Counts above 999 are capped, for example 1500 shows "999" and 42 shows "42".
                ftvCount.text = if (item.num > 999) "999" else item.num.toString()
            } else {
                qmvOnlineAvatar.loadImage(item.icon, 20)
                // Cleared so a recycled count bubble does not leave its number behind.
                ftvCount.text = ""
            }
        }
    }

    /**
     * 人数超过3时才显示个数，否则只显示头像
     */
    private fun isShowNum(num: Int) = num > 3
}
