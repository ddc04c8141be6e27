/*
 * Fills a voice-room row from a CountryRoom: lock icon, name, a country flag taken from the global
 * country list, a type label, avatar with frame, introduction and a heat count. Taps on the top
 * area go to the OnRoomClickListener set through setOnRoomClickListener, and until one is set they
 * do nothing. Lock and heat visibility is set in both branches on each bind because rows are
 * recycled.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import android.widget.TextView
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoom
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.databinding.ItemDatingVoiceRoomBinding
import org.jetbrains.anko.textColor

class DatingRoomAdapter :
    BaseAdapter<CountryRoom, ItemDatingVoiceRoomBinding>() {
    override fun convert(
        holder: BindViewHolder<ItemDatingVoiceRoomBinding>,
        item: CountryRoom
    ) {
        if (item.lock) {
            holder.viewBinding.ivRoomLock.visible()
        } else {
            holder.viewBinding.ivRoomLock.gone()
        }
        holder.viewBinding.tvRoomName.text = item.name
        // A null country list is treated as empty. When several countries share the code, each
        // match loads its flag and the last one wins.
        for (country in GlobalConfig.instance.countries ?: emptyList()) {
            if (country.countryCode == item.countryCode) {
                holder.viewBinding.qivCountryFlag.loadImage((country.flag))
            }
        }
        // A game table level above 0 takes precedence over type. Types 1, 2 and 3 pick the chat,
        // action and date labels, each with its own color and background, and any other type
        // leaves the label as it was.
        if (item.gameTableLevel > 0) {
            holder.viewBinding.tvRoomType.text = string(R.string.common_game)
            holder.viewBinding.tvRoomType.textColor = color(R.color.theme_text_Pure_color)
            holder.viewBinding.tvRoomType.setBackgroundResource(R.drawable.rect_purple_7e51ff_10_round_03)
        } else if (item.type == 1) {
            holder.viewBinding.tvRoomType.text = string(com.obnetra.gochat.module.dating.R.string.dating_room_type_chat)
            holder.viewBinding.tvRoomType.textColor = color(R.color.green_56da8b)
            holder.viewBinding.tvRoomType.setBackgroundResource(R.drawable.rect_green_56da8b_10_round_03)
        } else if (item.type == 2) {
            holder.viewBinding.tvRoomType.text = string(com.obnetra.gochat.module.dating.R.string.dating_room_type_action)
            holder.viewBinding.tvRoomType.textColor = color(R.color.purple_9e6aff)
            holder.viewBinding.tvRoomType.setBackgroundResource(R.drawable.rect_green_9e6aff_10_round_03)
        } else if (item.type == 3) {
            holder.viewBinding.tvRoomType.text = string(com.obnetra.gochat.module.dating.R.string.dating_room_type_date)
            holder.viewBinding.tvRoomType.textColor = color(R.color.red_ff56a7)
            holder.viewBinding.tvRoomType.setBackgroundResource(R.drawable.rect_green_ff56a7_10_round_03)
        }

        holder.viewBinding.cravRoomAvatar.loadAvatarAndPendant(item.cover, item.frame?.id)
        holder.viewBinding.tvDescribe.text = item.introduction
        // A heat of exactly 0 hides the whole heat row; any other value, negative included, shows
        // it.
        if (item.hot == 0L) {
            holder.viewBinding.llRoomHot.gone()
        } else {
            holder.viewBinding.llRoomHot.visible()
            setVoiceRoomHot(holder.viewBinding.tvRoomHot, item.hot)
        }
        holder.viewBinding.rlTop.setOnDebouncedClickListener {
            if (listener != null) {
                listener!!.onClick(item)
            }
        }
    }

    /**
     * Integer division by 100 drops the remainder before formatting, e.g. 12345 becomes 123 and 99
     * becomes 0, and the result is passed to GoChatUtlis.cutQian.
     */
    private fun setVoiceRoomHot(textView: TextView, hot: Long) {
        val realHot = hot / 100
        textView.text = GoChatUtlis.cutQian(realHot)
    }

    interface OnRoomClickListener {
        fun onClick(item: CountryRoom)
    }

    /**
     * A single listener slot: a later call to setOnRoomClickListener replaces the earlier
     * listener.
     */
    private var listener: OnRoomClickListener? = null

    fun setOnRoomClickListener(l: OnRoomClickListener) {
        listener = l
    }
}
