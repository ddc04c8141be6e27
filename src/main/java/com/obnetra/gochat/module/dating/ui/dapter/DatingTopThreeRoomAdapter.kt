/*
 * Binds CountryRoom entries into ranked room cards. An entry whose id is 0 is treated as an empty
 * slot: it shows a no-room label and takes no clicks. Real rooms get a rank badge chosen by list
 * position, their cover with frame pendant, their name, and a flag looked up by country code in
 * GlobalConfig. Taps go to the single OnRoomClickListener stored by setOnRoomClickListener, so
 * clicks reach nobody until that is called.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import com.github.penfeizhou.animation.apng.APNGDrawable
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoom
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ItemDatingTopThreeRoomBinding

class DatingTopThreeRoomAdapter : BaseAdapter<CountryRoom, ItemDatingTopThreeRoomBinding>() {
    private var listener: OnRoomClickListener? = null
    override fun convert(holder: BindViewHolder<ItemDatingTopThreeRoomBinding>, item: CountryRoom) {
        if (item.lock) {
            holder.viewBinding.ivRoomLock.visible()
        } else {
            holder.viewBinding.ivRoomLock.gone()
        }
        // An id of 0 marks a placeholder. This branch hides the rank, avatar and flag, then
        // installs an empty click handler so a reused holder drops the handler of the room it
        // showed before.
        if (item.id == 0L) {
            holder.viewBinding.cvEmpty.visible()
            holder.viewBinding.qivCountryFlag.gone()
            holder.viewBinding.tvRoomName.text = string(R.string.dating_no_room)
            holder.viewBinding.tvRoomName.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color5))
            holder.viewBinding.cvRankOne.gone()
            holder.viewBinding.cvRankOther.gone()
            holder.viewBinding.cravRoomAvatar.gone()
            holder.viewBinding.llRoot.setOnDebouncedClickListener (click = {})
            return
        }
        holder.viewBinding.llRoot.setOnDebouncedClickListener (click = {
            if (item.id == 0L){
                return@setOnDebouncedClickListener
            }
            listener?.onClick(item)
        })
        // Views hidden by the placeholder branch are shown again, since this holder may last have
        // displayed an empty slot.
        holder.viewBinding.cravRoomAvatar.visible()
        holder.viewBinding.cvRankOther.visible()
        holder.viewBinding.cvRankOne.visible()
        // Position 1 puts the animated APNG into ivRankOne. Position 0 and every position from 2
        // up load a static image into ivRankOther.
        if (getItemPosition(item) == 0) {
            holder.viewBinding.ivRankOther.loadImage(R.drawable.icon_room_top_two)
        } else if (getItemPosition(item) == 1) {
            var drawable = APNGDrawable.fromResource(context, R.drawable.icon_room_top_one)
            holder.viewBinding.ivRankOne.setImageDrawable(drawable)
        } else {
            holder.viewBinding.ivRankOther.loadImage(R.drawable.icon_room_top_three)
        }
        holder.viewBinding.tvRoomName.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1))
        holder.viewBinding.qivCountryFlag.visible()
        holder.viewBinding.cvEmpty.gone()
        holder.viewBinding.cravRoomAvatar.loadAvatarAndPendant(
            item.cover,
            item.frame?.id
        )
        holder.viewBinding.tvRoomName.text = item.name

        // Scans every country and loads the flag of each one whose code matches; a null list or no
        // match loads nothing.
        GlobalConfig.getInstance().countries?.forEach { country ->
            if (country.countryCode == item.countryCode) {
                holder.viewBinding.qivCountryFlag.loadImage(country.flag)
            }
        }

    }


    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnRoomClickListener(l: OnRoomClickListener) {
        this.listener = l
    }


    interface OnRoomClickListener {
        fun onClick(item: CountryRoom)
    }
}
