/*
 * Binds one ranking-list row per BeanRankItem, switching between a room row and a user row based
 * on the item's rankTabType. convert sets visibility and score text first, then fills the avatar,
 * name and badge groups from either item.room or the first entry of item.users. For user rows it
 * also fills a medal list and wires long presses on the avatar and nickname to
 * SuperManagerOpDialog. onViewAttachedToWindow restarts the avatar pendant animation whenever a
 * row comes back on screen.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.bean.BeanRankItem
import com.obnetra.gochat.lib.api.arouter.gcenum.RankTabType
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.badge.UniversalBadge
import com.obnetra.gochat.lib.common.extend.useHonorMedals
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.visibleOrInvisible
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.SuperManagerOpDialog
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ItemRankBoardBinding
import org.jetbrains.anko.setTextColor
import com.obnetra.gochat.lib.common.R as CommonR

class RankBoardAdapter : BaseQuickAdapter<BeanRankItem, BaseViewHolder>(R.layout.item_rank_board) {
    override fun convert(holder: BaseViewHolder, item: BeanRankItem) {
        with(ItemRankBoardBinding.bind(holder.itemView)) {
            // Off the room tab the wealth container stays invisible rather than gone, so it keeps
            // its space, while the room score below is removed entirely.
            llWealthExpContainer.visibleOrInvisible(item.rankTabType != RankTabType.rank_room.type)
            ftvRoomExp.visibleOrGone(item.rankTabType == RankTabType.rank_room.type)
            ivGame.visibleOrGone(item.rankTabType == RankTabType.rank_game.type && !item.extName.isNullOrEmpty())
            if (item.hide) {
                ftvRoomExp.text = "****"
                ftvWealthExp.text = "****"
            } else {
                // Both score views get the same text, the indicators value divided by 100 and then
                // formatted by cutQian; the visibility rules above show only one of them per row.
                ftvRoomExp.text = GoChatUtlis.cutQian(item.indicators.div(100))
                ftvWealthExp.text = GoChatUtlis.cutQian(item.indicators.div(100))
            }
            tvWealthCharmName.text = when (item.rankTabType) {
                RankTabType.rank_wealthy.type -> string(R.string.dating_rank_wealth_text)
                RankTabType.rank_charm.type -> string(R.string.dating_rank_charm_text)
                // The game label is set only when extName is present, the same condition that
                // decides whether ivGame is shown.
                RankTabType.rank_game.type -> if (item.extName.isNullOrEmpty()) "" else string(R.string.dating_rank_game_good)
                else -> {
                    ""
                }
            }
            // The game tab gets the yellow label colour; every other tab gets half-transparent
            // white.
            tvWealthCharmName.setTextColor(if (item.rankTabType != RankTabType.rank_game.type) color(CommonR.color.white_ffffff_50) else color(CommonR.color.yellow_997E65))
            // The displayed rank is the adapter position plus 4, so the row at position 0 reads
            // "4".
            ftvRankNum.text = (holder.bindingAdapterPosition + 4).toString()
            when {
                item.rankTabType == RankTabType.rank_room.type -> {
                    cusAvatar.loadAvatarUrl(item.room?.cover)
                    tvNickname.text = item.room?.name
                    ubgExtra.setBadges(intArrayOf(8, 9))
                    // A missing room or level counts as 0, and a positive game table level takes
                    // precedence over the room type check below.
                    if (item.room?.gameTableLevel ?: 0 > 0) {
                        ubgExtra.setCustomTextOrCountry(
                            string(CommonR.string.common_game),
                            CommonR.drawable.rect_purple_7e51ff_round_03, item.countryCode
                        )
                    } else {
                        // Room types other than 1, 2 and 3, including a null room, set no custom
                        // text here.
                        when (item.room?.type) {
                            1 -> {
                                ubgExtra.setCustomTextOrCountry(
                                    string(R.string.dating_room_type_chat),
                                    CommonR.drawable.rect_green_56da8b_round_03, item.countryCode
                                )
                            }
                            2 -> {
                                ubgExtra.setCustomTextOrCountry(
                                    string(R.string.dating_room_type_action),
                                    CommonR.drawable.rect_green_9e6aff_round_03, item.countryCode
                                )
                            }
                            3 -> {
                                ubgExtra.setCustomTextOrCountry(
                                    string(R.string.dating_room_type_date),
                                    CommonR.drawable.rect_green_ff56a7_round_03, item.countryCode
                                )
                            }
                        }
                    }
                }
                else -> {
                    // Only the first user is shown; an empty or null list gives null, which the
                    // following calls receive as is.
                    val userInfo = item.users?.firstOrNull()
                    cusAvatar.loadAvatarAndPendant(userInfo)
                    // This relies on the visibility already decided for ivGame at the top of
                    // convert.
                    if (ivGame.visibility == View.VISIBLE) {
                        ivGame.loadImage(item.extName)
                    }
                    tvNickname.setNicknameText(userInfo,textColor = color(R.color.white))
                    // middle badge of ubgExtra depends on the rank tab
                    val page = when (item.rankTabType) {
                        RankTabType.rank_wealthy.type -> 3
                        RankTabType.rank_charm.type -> 2
                        RankTabType.rank_game.type -> 11
                        else -> 2
                    }
                    // Country badge 6 goes on its own group, and the extra group shows badge 8,
                    // the tab-specific badge, then badge 10 in the small size.
                    ubgCountry.setBadges(intArrayOf(6))
                    ubgExtra.setBadges(intArrayOf(8, page, 10), UniversalBadge.SizeType.small)
                    ubgCountry.setUserInfo(userInfo)
                    ubgExtra.setUserInfo(userInfo)
                    rookieBadge.loadBadge(userInfo?.newUserMedalInfo, ppx(16))
                    unionBadge.loadUnion(userInfo?.guildLogoInfo, ppx(16))
                    // At most the first 10 honor medals are listed, and a null user gives an empty
                    // list.
                    val badges = userInfo?.useHonorMedals.orEmpty().take(10)
                    rvGoldMedal.run {
                        // A new medal adapter is created and attached on every bind, so the list
                        // never keeps another row's medals.
                        val rankGoldAdapter = RankGoldMedalAdapter()
                        adapter = rankGoldAdapter
                        rankGoldAdapter.setList(badges)
                    }

                    // Nickname and id are captured at bind time, so each listener opens the dialog
                    // for this row's user even after the holder is recycled.
                    val nickName = userInfo?.nickname
                    val userID = userInfo?.id
                    cusAvatar.setOnLongClickListener { view ->
                        SuperManagerOpDialog.show(nickName, userID)
                        return@setOnLongClickListener true
                    }
                    tvNickname.setOnLongClickListener {
                        SuperManagerOpDialog.show(nickName, userID)
                        return@setOnLongClickListener true
                    }
                }
            }
        }

    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        try {
            // Any exception from the view lookup or the animation refresh is printed and
            // swallowed, so attaching the row still completes.
            holder.getView<CusAvatarView>(R.id.cus_avatar).refreshPendantAnim()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
