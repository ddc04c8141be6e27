/*
 * Binds Banner items into banner pages, choosing the overlay by the banner's style code.
 * onBindView sets the click jump, then either shows the plain picture or parses the ext JSON with
 * Gson. Styles 1001–1003 parse it into BannerExt, and style 1004 parses it into ShippingAvatars;
 * the matching avatar group is then filled over a bundled background drawable. Holders are reused,
 * so each path hides the top-level overlay groups it does not use, which keeps a previous item's
 * group from staying visible.
 */
package com.youth.banner.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.Banner
import com.obnetra.gochat.lib.api.arouter.bean.BannerExt
import com.obnetra.gochat.lib.api.arouter.bean.BannerExtItem
import com.obnetra.gochat.lib.base.utils.BannerJumpUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.ppx
import com.youth.banner.R
import com.youth.banner.custom.BannerAvatarView
import com.youth.banner.databinding.ItemCommonBannerBinding

/**
 * Holds the banner list and passes the same list to BannerAdapter; an empty list is the default.
 */
class CommonBannerAdapter(val list: List<Banner> = emptyList<Banner>()) :
    BannerAdapter<Banner, CommonBannerAdapter.BannerViewHolder>(list) {

    private fun adjustCouple(clRelationship: ConstraintLayout) {
        (clRelationship.layoutParams as RelativeLayout.LayoutParams).let {
            it.rightMargin = ((ScreenUtils.getScreenWidth().toFloat() - ppx(32)) * 48f / 343f).toInt()
            clRelationship.layoutParams = it
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // Inflates with attachToRoot false so the parent is used only for layout params; the
        // holder binds the layout once when it is created.
        return BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_common_banner, parent, false))
    }

    override fun onBindView(holder: BannerViewHolder, data: Banner, position: Int, size: Int) {
        // The listener is replaced on every bind, so a click on a recycled holder jumps for the
        // banner it currently shows.
        holder.binding.iv.setOnDebouncedClickListener {
            BannerJumpUtils.handleJump(data)
        }
        // The shape of ext depends on style: an object for 1001–1003 and a list of strings for
        // 1004.
        val ext = data.ext
        // Plain picture banners, banners without ext data and shipping banners (style 1004)
        if (data.style == 0 || data.style == 1 || ext.isNullOrEmpty() || data.style == 1004) {
            // These hides matter because a recycled holder may still show the overlay group of
            // another style.
            holder.binding.clRelationship.gone()
            holder.binding.clWeekRecharge.gone()
            holder.binding.monthAvatar.gone()
            holder.binding.clShipping.gone()

            if (data.style == 1004) {
                // dealBannerShipping loads its own background drawable, so data.pic is never shown
                // for style 1004.
                dealBannerShipping(holder, data)
            } else {
                holder.binding.iv.loadImage(data.pic)
            }
            return
        }

        // Only style 1004 uses the shipping group, so it is hidden for every style that reaches
        // the parse below.
        holder.binding.clShipping.gone()

        val gson = Gson()
        val bannerExt: BannerExt? = if (!TextUtils.isEmpty(ext)) {
            try {
                // The anonymous TypeToken gives Gson the target type; any parse exception is
                // printed and becomes null.
                gson.fromJson<BannerExt>(ext, object : TypeToken<BannerExt>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        // Malformed ext JSON is caught and yields null, and only the plain picture is shown then.
        if (bannerExt == null) {
            holder.binding.clRelationship.gone()
            holder.binding.clWeekRecharge.gone()
            holder.binding.monthAvatar.gone()
            holder.binding.iv.loadImage(data.pic)
            return
        }
        when (data.style) {
            1001 -> { // 情侣及闺蜜
                holder.binding.iv.loadImage(R.drawable.icon_banner_relationship_bg)
                holder.binding.clRelationship.visible()

                // items is a var because it is reassigned below to the bff users.
                var items: List<BannerExtItem>? = bannerExt.items
                if (items.isNullOrEmpty()) {
                    holder.binding.clCouple.gone()
                } else {
                    holder.binding.clCouple.visible()

                    // The couple avatars take the first and last entries; with one entry both show
                    // the same user, and with three entries the middle one is skipped.
                    val singleItem: BannerExtItem? = items.firstOrNull()
                    val singleItem1: BannerExtItem? = items.lastOrNull()
                    holder.binding.coupleAvatar1.loadRes(singleItem?.avatar, R.drawable.icon_banner_couple_frame)
                    holder.binding.coupleAvatar2.loadRes(singleItem1?.avatar, R.drawable.icon_banner_couple_frame)
                }

                // Entries whose user is null are dropped, so bfItems of [A, no user, B] gives
                // avatars A and B, and a list where every user is null hides the bff block.
                items = bannerExt.bfItems?.mapNotNull { it.user } ?: emptyList()
                if (items.isEmpty()) {
                    holder.binding.clBff.gone()
                } else {
                    // The gap only separates the bff block from a shown couple block
                    if (!bannerExt.items.isNullOrEmpty()) {
                        holder.binding.vRelationshipGap.visible()
                    } else {
                        holder.binding.vRelationshipGap.gone()
                    }
                    holder.binding.clBff.visible()
                    val firstItem: BannerExtItem? = items.firstOrNull()
                    val lastItem: BannerExtItem? = items.lastOrNull()
                    holder.binding.bffAvatar1.loadRes(firstItem?.avatar, R.drawable.icon_banner_couple_frame)
                    holder.binding.bffAvatar2.loadRes(lastItem?.avatar, R.drawable.icon_banner_couple_frame)
                }
                holder.binding.clWeekRecharge.gone()
                holder.binding.monthAvatar.gone()
            }

            1002 -> { // weekly recharge ranking
                holder.binding.iv.loadImage(R.drawable.icon_banner_week_bg)
                holder.binding.clRelationship.gone()
                // Ranks come from positions 0–2; with only two items, getOrNull(2) passes null as
                // the third avatar while its frame is still loaded.
                holder.binding.weekRechargeAvatar1.loadRes(bannerExt.items?.getOrNull(0)?.avatar, R.drawable.icon_banner_week_frame)
                holder.binding.weekRechargeAvatar2.loadRes(bannerExt.items?.getOrNull(1)?.avatar, R.drawable.icon_banner_week_frame)
                holder.binding.weekRechargeAvatar3.loadRes(bannerExt.items?.getOrNull(2)?.avatar, R.drawable.icon_banner_week_frame)
                holder.binding.clWeekRecharge.visible()
                holder.binding.monthAvatar.gone()
            }

            1003 -> { // monthly recharge
                holder.binding.iv.loadImage(R.drawable.icon_banner_month_bg)
                holder.binding.clRelationship.gone()
                holder.binding.clWeekRecharge.gone()
                holder.binding.monthAvatar.visible()
                // Only the first item is used; an empty or missing list passes null as the avatar.
                holder.binding.monthAvatar.loadRes(bannerExt.items?.firstOrNull()?.avatar, R.drawable.icon_banner_month_frame)
            }

            else -> {
                // An unknown style with parsable ext falls back to the plain picture.
                holder.binding.iv.loadImage(data.pic)
                holder.binding.clRelationship.gone()
                holder.binding.clWeekRecharge.gone()
                holder.binding.monthAvatar.gone()
            }
        }
    }

    /**
     * Shows the shipping background and, when ext lists at least three avatars, fills up to five
     * avatar slots in list order.
     */
    private fun dealBannerShipping(
        holder: BannerViewHolder,
        data: Banner
    ) {
        holder.binding.iv.loadImage(R.drawable.icon_banner_shipping_bg)

        val ext = data.ext
        val gson = Gson()
        var shippingAvatars: ShippingAvatars? = null
        if (!TextUtils.isEmpty(ext)) {
            try {
                // A parse failure leaves shippingAvatars null, which the check below treats like a
                // short list.
                shippingAvatars = gson.fromJson<ShippingAvatars>(ext, object : TypeToken<ShippingAvatars>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // With fewer than three entries, clShipping stays hidden because the caller already hid
        // it, and only the background shows.
        if (shippingAvatars == null || shippingAvatars.items.isNullOrEmpty() || shippingAvatars.items.size < 3) {
            return
        }
        holder.binding.clShipping.visible()
        // Slots 4 and 5 are hidden first so a three-item list leaves no avatars from an earlier
        // bind; slots 1–3 are always filled once this point is reached.
        holder.binding.shippingAvatar4.gone()
        holder.binding.shippingAvatar5.gone()
        // i is the 1-based slot number of the current item.
        var i = 0
        val iterator = shippingAvatars.items.iterator()
        while (iterator.hasNext()) {
            i++
            val item = iterator.next()
            when (i) {
                1 -> {
                    holder.binding.shippingAvatar1.loadAvatar(item)
                    holder.binding.shippingAvatar1.loadFrame(R.drawable.icon_banner_shipping_avatar_bg)
                    holder.binding.shippingAvatar1.visible()
                }

                2 -> {
                    holder.binding.shippingAvatar2.loadAvatar(item)
                    holder.binding.shippingAvatar2.loadFrame(R.drawable.icon_banner_shipping_avatar_bg)
                    holder.binding.shippingAvatar2.visible()
                }

                3 -> {
                    holder.binding.shippingAvatar3.loadAvatar(item)
                    holder.binding.shippingAvatar3.loadFrame(R.drawable.icon_banner_shipping_avatar_bg)
                    holder.binding.shippingAvatar3.visible()
                }

                4 -> {
                    holder.binding.shippingAvatar4.loadAvatar(item)
                    holder.binding.shippingAvatar4.loadFrame(R.drawable.icon_banner_shipping_avatar_bg)
                    holder.binding.shippingAvatar4.visible()
                }

                5 -> {
                    holder.binding.shippingAvatar5.loadAvatar(item)
                    holder.binding.shippingAvatar5.loadFrame(R.drawable.icon_banner_shipping_avatar_bg)
                    holder.binding.shippingAvatar5.visible()
                }
            }

            // The loop stops after the fifth item, so a list of seven shows five avatars and
            // ignores the last two.
            if (i > 4) {
                return
            }
        }
    }


    /**
     * Loads the avatar first and then its frame; the avatar string is passed on unchanged, null
     * included.
     */
    private fun BannerAvatarView.loadRes(avatarRes: String?, frameRes: Int) {
        loadAvatar(avatarRes)
        loadFrame(frameRes)
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Binding happens once per view, and onBindView reuses it on every rebind.
         */
        val binding = ItemCommonBannerBinding.bind(view)
    }
}
