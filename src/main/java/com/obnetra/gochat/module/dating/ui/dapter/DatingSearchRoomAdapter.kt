/*
 * Binds room search results into list rows: name, cover, a country flag looked up from the global
 * country list, a coloured type label, and an ID line chosen to match the current search keywords.
 * Call setKeywords before binding or refreshing the list, because convert reads keywords at bind
 * time and rows already shown keep the ID they were given. Row taps go to one optional listener,
 * which is read when the tap happens.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import com.obnetra.gochat.lib.api.arouter.bean.CountryRoom
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ItemDatingSearchRoomBinding
import org.jetbrains.anko.textColor

class DatingSearchRoomAdapter : BaseAdapter<CountryRoom, ItemDatingSearchRoomBinding>() {

    interface OnSearchRoomClickListener {
        fun onClick(item: CountryRoom)
    }

    private var listener: OnSearchRoomClickListener? = null
    /**
     * Empty means there is no search term, so the ID choice goes straight to the fallback branch.
     */
    private var keywords = ""

    fun setKeywords(keywords: String) {
        this.keywords = keywords
    }

    override fun convert(holder: BindViewHolder<ItemDatingSearchRoomBinding>, item: CountryRoom) {
        holder.viewBinding.apply {
            tvRoomName.text = item.name
            // Cleared first so a recycled row does not show the previous room's flag when no
            // country code matches or the country list is null.
            qivCountryFlag.setImageDrawable(null)
            GlobalConfig.instance.countries?.forEach {
                if (it.countryCode == item.countryCode) {
                    qivCountryFlag.loadImage(it.flag)
                }
            }
            // room type: 1 = chat, 2 = action, 3 = date
            if (item.gameTableLevel > 0) {
                // This branch is taken for any positive gameTableLevel before type is checked, so
                // a room with type 2 and gameTableLevel 1 gets the game label and styling.
                tvRoomType.text = string(com.obnetra.gochat.lib.common.R.string.common_game)
                tvRoomType.textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_Pure_color)
                tvRoomType.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_purple_7e51ff_10_round_03)
            } else if (item.type == 1) {
                tvRoomType.text = string(R.string.dating_room_type_chat)
                tvRoomType.textColor = color(com.obnetra.gochat.lib.common.R.color.green_56da8b)
                tvRoomType.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_green_56da8b_10_round_03)
            } else if (item.type == 2) {
                tvRoomType.text = string(R.string.dating_room_type_action)
                tvRoomType.textColor = color(com.obnetra.gochat.lib.common.R.color.purple_9e6aff)
                tvRoomType.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_green_9e6aff_10_round_03)
            } else if (item.type == 3) {
                tvRoomType.text = string(R.string.dating_room_type_date)
                tvRoomType.textColor = color(com.obnetra.gochat.lib.common.R.color.red_ff56a7)
                tvRoomType.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_green_ff56a7_10_round_03)
            }
            qivRoomAvatar.loadImage(item.cover)
            rlTop.setOnDebouncedClickListener { listener?.onClick(item) }

            // If the keywords equal a non-empty pretty account, that is shown; if they equal the
            // plain account, that is shown; otherwise the pretty account is preferred when
            // present. For example, with account "123" and pretty "888", keywords "123" give
            // "ID:123" and empty keywords give "ID:888".
            tvRoomId.text =
                if (!keywords.isNullOrEmpty() && !(item.prettyAccount.isNullOrEmpty()) && keywords == item.prettyAccount) {
                    "ID:${item.prettyAccount}"
                } else if (!keywords.isNullOrEmpty() && keywords == item.account) {
                    "ID:${item.account}"
                } else {
                    if (item.prettyAccount.isNullOrEmpty()) {
                        "ID:${item.account}"
                    } else {
                        "ID:${item.prettyAccount}"
                    }
                }
        }
    }

    fun setOnSearchRoomClickListener(l: OnSearchRoomClickListener) {
        this.listener = l
    }

}
