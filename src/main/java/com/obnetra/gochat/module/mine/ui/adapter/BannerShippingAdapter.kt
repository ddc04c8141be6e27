/*
 * Binds banner items as cards that flip between two faces. The front shows the banner image. The
 * back shows the user's avatar, nickname, account, country flag, contact button and introduction.
 * Tapping the card root or the nickname row flips the card, while the avatar, the nickname text
 * and the country/id row open the user's profile. Every bind sets margins, visibility and
 * listeners again, because view holders are reused.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BannerShippingItem
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ItemBannerShippingBinding
import com.obnetra.im.sdk.model.MOConversationType

class BannerShippingAdapter : BaseQuickAdapter<BannerShippingItem, BaseViewHolder>(R.layout.item_banner_shipping) {

    /**
     * Restarts the avatar pendant animation whenever a row comes back on screen. Any exception
     * from the view lookup or the refresh is printed and ignored, so attaching goes on.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        try {
            val cusAvatarView = holder.getView<CusAvatarView>(R.id.cav_avatar)
            cusAvatarView.refreshPendantAnim()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun convert(holder: BaseViewHolder, item: BannerShippingItem) {
        val binding = ItemBannerShippingBinding.bind(holder.itemView)
        val lp = binding.rootView.layoutParams as RecyclerView.LayoutParams
        // The first item sits flush at the top and every later item gets a 10dp gap. The params
        // are assigned back to the view so the changed margin takes effect.
        if (getItemPosition(item) == 0) {
            lp.topMargin = 0
        } else {
            lp.topMargin = dpx(10)
        }
        binding.rootView.layoutParams = lp
        val back = binding.shippingBack

        back.cavAvatar.loadAvatarAndPendant(item.users)
        back.mtvNickname.setNicknameText(item.users.nickname, nobleId = item.users.noble?.id ?: 0)
        back.cpvAccount.setUserInfo(item.users)
        // A null country list, or no match for the code, leaves the flag null, and the flag view
        // is then hidden.
        val list = GlobalConfig.instance.getCountries()
        val country = list?.find { it.countryCode == item.users.countryCode }
        back.ubCountry.loadCountryFlag(country?.flag)
        back.ubCountry.visibleOrGone(!country?.flag.isNullOrEmpty())
        back.tvContact.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_yellow_b5965a_round8)
        back.ivContactIcon.setImageResource(R.drawable.icon_shipping_phone2)
        back.tvContact.setTextColor(color(com.obnetra.lib_track.R.color.white))
        // The contact button is hidden on the current user's own card, so no chat button is
        // offered for oneself.
        back.tvContact.visibleOrGone(item.users.id != UserInfoUtils.instance.getUserId())
        // A null or empty introduction hides this container, so the text set below and the copy
        // action are only reachable when there is content.
        back.llPhoneContainer.visibleOrGone(!item.users.introduction.isNullOrEmpty())
        back.tvPhone.text = item.users.introduction.toString()

        back.cavAvatar.setOnDebouncedClickListener {
            AroHelper.Mine.goPersonalDetail(item.users.id)
        }
        back.llNicknameContainer.setOnDebouncedClickListener {
            binding.root.flipTheView()
        }
        // The nickname view has its own listener, so a tap on it opens the profile instead of
        // flipping the card through the surrounding container.
        back.mtvNickname.setOnDebouncedClickListener {
            AroHelper.Mine.goPersonalDetail(item.users.id)
        }
        back.llCountryAndId.setOnDebouncedClickListener {
            AroHelper.Mine.goPersonalDetail(item.users.id)
        }
        back.tvContact.setOnDebouncedClickListener {
            AroHelper.Message.goHome(item.users.id, MOConversationType.SingleChat)
        }
        back.llPhoneContainer.setOnDebouncedClickListener {
            toast(com.obnetra.gochat.lib.common.R.string.common_wx_copyed)
            ClipboardUtils.copyText(item.users.introduction.toString())
        }
        val front = binding.shippingFront
        front.ivImg.loadImage(item.banner, placeHolderResId = -1)

        binding.root.setOnDebouncedClickListener {
            binding.root.flipTheView()
        }

    }

}
