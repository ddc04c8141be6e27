/*
 * Binds user search results into list rows: avatar, country flag from the global country list,
 * nickname, an ID line matched to the search keywords, and a badge group that receives both badge
 * ids and the full user. A tap on the row goes to one optional listener. A long press on the
 * avatar or the name opens SuperManagerOpDialog for that user.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.SuperManagerOpDialog
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.dating.databinding.ItemDatingSearchUserBinding

class DatingSearchUserAdapter : BaseAdapter<BeanUserInfo, ItemDatingSearchUserBinding>() {

    interface OnUserClickListener {
        fun onClick(bean: BeanUserInfo)
    }

    private var clickListener: OnUserClickListener? = null
    /**
     * Set through setKeywords before binding, because convert compares it with both the pretty and
     * the plain account.
     */
    private var keywords = ""

    fun setKeywords(keywords: String) {
        this.keywords = keywords
    }

    override fun convert(holder: BindViewHolder<ItemDatingSearchUserBinding>, item: BeanUserInfo) {
        holder.viewBinding.qivUserAvatar.loadImage(item.avatar)
        GlobalConfig.instance.countries?.forEach {
            if (it.countryCode == item.countryCode) {
                holder.viewBinding.qivCountryFlag.loadImage(it.flag)
            }
        }
        holder.viewBinding.tvUserName.text = item.nickname
        // Uses the same choice as the room adapter: a keyword match picks that account, otherwise
        // the pretty account is used if present, else the plain one.
        holder.viewBinding.tvUserId.text =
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

        // badge type ids understood by UniversalBadgeGroup
        val badges = arrayListOf<Int>()

        // Badge 1 is added for every user, and the others depend on nullable fields. For example,
        // a user with gender 1, null wealth and non-null charm gets [1, 2] and no badge 3.
        badges.add(1)

        if (item.noble != null) {
            badges.add(6)
        }
        if (item.gender == 1 && item.wealth != null) {
            badges.add(3)
        }else if (item.charm != null) {
            badges.add(2)
        }

        holder.viewBinding.universalBadgeGroup.setBadges(
            badges
        )
        holder.viewBinding.universalBadgeGroup.setUserInfo(item)
        holder.viewBinding.rlTop.setOnDebouncedClickListener {
            this.clickListener?.onClick(
                item
            )
        }

        holder.viewBinding.qivUserAvatar.setOnLongClickListener {
            SuperManagerOpDialog.show(item.nickname,item.id)
            // Returning true marks the long press as handled, so releasing does not also fire the
            // row's click.
            true
        }
        holder.viewBinding.tvUserName.setOnLongClickListener {
            SuperManagerOpDialog.show(item.nickname,item.id)
            true
        }
    }

    fun setOnUserClickListener(l: OnUserClickListener) {
        this.clickListener = l
    }
}
