/*
 * Binds CountryRoom items into square grid cards through BaseQuickAdapter view lookups. Each bind
 * sizes the card to about half the screen width. It fills lock, name, flag, type label, avatar
 * with pendant, heat, online count, PK icon and a game player total. Unless isFamily is set, it
 * also draws a rank badge and border for the first three positions, and isCountryRoom only chooses
 * which badge set loadImg uses. Taps go to the listener set by setOnRoomClickListener. The pendant
 * animation is refreshed both on bind and when a card is attached to the window.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoom
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.setTextNoPadding
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.avatar.CusVoiceRoomAvatarView
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class DatingRoomNewAdapter(val isFamily: Boolean = false, val isCountryRoom: Boolean = false) :
    BaseQuickAdapter<CountryRoom, BaseViewHolder>(R.layout.item_dating_voice_room_new) {
    /**
     * A holder can be reattached without convert running again, so the pendant animation is
     * restarted here. getViewOrNull means a layout without the avatar view is skipped instead of
     * throwing.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.getViewOrNull<CusVoiceRoomAvatarView>(R.id.crav_room_avatar)?.refreshPendantAnim()
    }

    override fun convert(
        holder: BaseViewHolder,
        item: CountryRoom
    ) {
        val rlTop = holder.getView<RelativeLayout>(R.id.rl_top)
        val ivRoomLock = holder.getView<ImageView>(R.id.iv_room_lock)
        val tvRoomName = holder.getView<TextView>(R.id.tv_room_name)
        val qivCountryFlag = holder.getView<QMUIRadiusImageView2>(R.id.qiv_country_flag)
        val tvRoomType = holder.getView<TextView>(R.id.tv_room_type)
        val cravRoomAvatar = holder.getView<CusVoiceRoomAvatarView>(R.id.crav_room_avatar)
        val tvHot = holder.getView<TextView>(R.id.tv_hot)
        val llOnlineMember = holder.getView<LinearLayout>(R.id.ll_online_member)
        val tvOnlineMember = holder.getView<TextView>(R.id.tv_online_member)
        val llGameCount = holder.getView<LinearLayout>(R.id.ll_game_count)
        val tvGameCount = holder.getView<TextView>(R.id.tv_game_count)
        val ivPk = holder.getView<ImageView>(R.id.iv_pk)
        if (!isFamily) {
            loadImg(holder.getView(R.id.iv_rank), holder.getView(R.id.iv_border), getItemPosition(item), item)
        }
        // Two cards fit per row. The width is the screen width minus 2 × 10.dpx() and 4.dpx(),
        // halved, and it is used for both sides. For example, on a 1080 px screen where 10.dpx()
        // is 30 and 4.dpx() is 12, this gives (1080 - 60 - 12) / 2 = 504 px.
        val layoutParams = rlTop.layoutParams
        layoutParams.height =
            (ScreenUtils.getScreenWidth() - 10.dpx() * 2 - 4.dpx()) / 2
        layoutParams.width = layoutParams.height
        rlTop.layoutParams = layoutParams
        if (item.lock) {
            ivRoomLock.visible()
        } else {
            ivRoomLock.gone()
        }
        tvRoomName.setTextNoPadding(item.name)
        // Clearing the flag first keeps a recycled card from showing the previous room's flag when
        // no country code matches.
        qivCountryFlag.setImageDrawable(null)
        for (country in GlobalConfig.instance.countries ?: emptyList()) {
            if (country.countryCode == item.countryCode) {
                qivCountryFlag.loadImage((country.flag))
            }
        }
        if (item.gameTableLevel > 0) {
            tvRoomType.text = string(com.obnetra.gochat.lib.common.R.string.common_game)
            tvRoomType.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_purple_7e51ff_round_03)
        } else if (item.type == 1) {
            tvRoomType.text = string(R.string.dating_room_type_chat)
            tvRoomType.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_green_56da8b_round_03)
        } else if (item.type == 2) {
            tvRoomType.text = string(R.string.dating_room_type_action)
            tvRoomType.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_green_9e6aff_round_03)
        } else if (item.type == 3) {
            tvRoomType.text = string(R.string.dating_room_type_date)
            tvRoomType.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_green_ff56a7_round_03)
        }

        cravRoomAvatar.loadAvatarAndPendant(
            item.cover,
            item.frame?.id,
            300
        )
        if (item.hot == 0L) {
            tvHot.gone()
        } else {
            tvHot.visible()
            setVoiceRoomHot(tvHot, item.hot)
        }
        cravRoomAvatar.refreshPendantAnim()
        rlTop.setOnDebouncedClickListener {
            if (listener != null) {
                listener?.onClick(item)
            }
        }
        // The online row hides only at exactly 0, but the count text is written in both cases.
        if (item.onlineNum == 0) {
            llOnlineMember.gone()
        } else {
            llOnlineMember.visible()
        }
        tvOnlineMember.text = item.onlineNum.toString()
        visibleOrGone(ivPk, item.pk)
        // This removes every entry whose type is not 1 from the item's own list, so the model is
        // changed in place. Running it again on a later bind removes nothing more.
        item.gameUserNum?.removeAll { it.type != 1 }
        // Sums num over the remaining type-1 entries; for example, nums 3 and 5 give 8, and a null
        // list leaves 0.
        var totalNum = 0L
        item.gameUserNum?.forEach {
            totalNum += it.num
        }
        // The game count shows only when type-1 entries remain and their sum is positive, so a
        // list of zeros hides it.
        if (item.gameUserNum?.isNotEmpty() == true && totalNum > 0) {
            llGameCount.visible()
            tvGameCount.text = totalNum.toString()
        } else {
            llGameCount.gone()
        }
    }
    /**
     * Positions 0 to 2 get a badge and, only when the room has no frame, a border; higher
     * positions hide both.
     */
    fun loadImg(ivRank:ImageView,ivBorder:ImageView,position: Int,item: CountryRoom){
        if (position > 2){
            ivRank.gone()
            ivBorder.gone()
        }else{
            ivRank.visible()
            // Rank badge and border pairs for the top three positions
            val list = if (isCountryRoom){
                listOf(
                    R.drawable.icon_room_country_first,
                    R.drawable.icon_room_country_border_1,
                    R.drawable.icon_room_country_second,
                    R.drawable.icon_room_country_border_2,
                    R.drawable.icon_room_country_third,
                    R.drawable.icon_room_country_border_3
                )
            }else{
                listOf(
                    R.drawable.icon_room_first, R.drawable.icon_room_border_1,
                    R.drawable.icon_room_second, R.drawable.icon_room_border_2,
                    R.drawable.icon_room_third, R.drawable.icon_room_border_3
                )
            }
            // Badges sit at even indexes and borders at the next odd index, so position 1 uses
            // index 2 for the badge and index 3 for the border.
            ivRank.setBackgroundResource(list[position * 2])
            if (item.frame == null){
                ivBorder.setBackgroundResource(list[position * 2 + 1])
                ivBorder.visible()
            }else{
                ivBorder.gone()
            }
        }
    }
    private fun setVoiceRoomHot(textView: TextView, hot: Long) {
        val realHot = hot / 100
        textView.text = GoChatUtlis.cutQian(realHot)
    }

    interface OnRoomClickListener {
        fun onClick(item: CountryRoom)
    }

    /**
     * Null until setOnRoomClickListener is called. The card tap checks it first, so taps before
     * then do nothing.
     */
    private var listener: OnRoomClickListener? = null

    fun setOnRoomClickListener(l: OnRoomClickListener) {
        listener = l
    }
}
