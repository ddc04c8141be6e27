/*
 * Binds each Banner to an ad row: it loads the banner picture with no placeholder, and a debounced
 * tap passes that banner to BannerJumpUtils.handleJump. Only the row at adapter position 0 gets a
 * top margin, so the list starts with a gap.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.bean.Banner
import com.obnetra.gochat.lib.base.utils.BannerJumpUtils
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.databinding.ItemDatingPlatformAdBinding

class DatingPlatformAdAdapter :
    BaseAdapter<Banner, ItemDatingPlatformAdBinding>() {
    override fun convert(holder: BindViewHolder<ItemDatingPlatformAdBinding>, item: Banner) {
        val params = holder.viewBinding.cvRoot.layoutParams as RecyclerView.LayoutParams
        // The else branch resets the margin to 0, since a recycled view keeps the params it was
        // given when it was the first row.
        if (getItemPosition(item) == 0) {
            params.topMargin = 10.ppx()
        } else {
            params.topMargin = 0
        }
        holder.viewBinding.cvRoot.layoutParams = params
        holder.viewBinding.ivImg.loadImage(item.pic, placeHolderResId = -1)
        holder.viewBinding.ivImg.setOnDebouncedClickListener {
            BannerJumpUtils.handleJump(item)
        }
    }
}
