/*
 * Binds each PK2 history reply into a two-sided result row showing nicknames, avatars with
 * pendants, formatted scores and win, lose or draw labels. The result code 1 means the left side
 * won, 3 means the right side won, and any other value is a draw. The right side's code is derived
 * as 4 minus the left's, so the same four color helpers serve both sides. Pendant animations
 * restart whenever a row view is attached, and tapping a row opens DatingPk2DetailActivity with
 * that row's info.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.bean.BeanPk2HistoryReply
import com.obnetra.gochat.module.dating.databinding.ItemPk2HistoryBinding
import com.obnetra.gochat.module.dating.ui.activity.pk2.DatingPk2DetailActivity
import com.obnetra.gochat.lib.common.R as CommonR
import com.valtador.lib.games.R as GamesR

class DatingPk2HistoryAdapter :
    BaseQuickAdapter<BeanPk2HistoryReply, BaseViewHolder>(R.layout.item_pk2_history) {

    /**
     * Reassigned on every convert call, so it holds whichever row was bound last;
     * onViewAttachedToWindow binds its own copy instead of reading this field.
     */
    private lateinit var binding: ItemPk2HistoryBinding

    /**
     * Rebinds the attached view only to reach both avatars; runCatching keeps any failure inside
     * the block, such as a view whose layout does not match the binding, from escaping the attach.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        kotlin.runCatching {
            val pk2 = ItemPk2HistoryBinding.bind(holder.itemView).inPk2History
            pk2.cavLeftAvatar.refreshPendantAnim()
            pk2.cavRightAvatar.refreshPendantAnim()
        }
    }

    override fun convert(holder: BaseViewHolder, item: BeanPk2HistoryReply) {
        binding = ItemPk2HistoryBinding.bind(holder.itemView)
        binding.inPk2History.let { pk2 ->
            pk2.mtvLeftNickname.setNicknameText(item.info?.leftUser)
            pk2.cavLeftAvatar.loadAvatarAndPendant(item.info?.leftUser)
            pk2.mtvRightNickname.setNicknameText(item.info?.rightUser)
            pk2.cavRightAvatar.loadAvatarAndPendant(item.info?.rightUser)
            // A missing info or missing value falls back to 0 before cutQian formats it.
            pk2.tvLeftNum.text = GoChatUtlis.cutQian(item.info?.leftValue ?: 0)
            pk2.tvRightNum.text = GoChatUtlis.cutQian(item.info?.rightValue ?: 0)
            // result:1：左边赢，3：右边赢，其他：平
            when (item.info?.result) {
                1L -> {
                    pk2.stvLeftResult.text = string(GamesR.string.games_pk2_win)
                    pk2.stvRightResult.text = string(GamesR.string.games_pk2_lose)
                }

                3L -> {
                    pk2.stvLeftResult.text = string(GamesR.string.games_pk2_lose)
                    pk2.stvRightResult.text = string(GamesR.string.games_pk2_win)
                }

                else -> {
                    pk2.stvLeftResult.text = string(GamesR.string.games_pk2_draw)
                    pk2.stvRightResult.text = string(GamesR.string.games_pk2_draw)
                }
            }
            // A missing result becomes 0, so the right side gets 4 and both sides fall to the draw
            // colors. With result 1 the right gets 3, giving left win and right lose colors; with
            // 3 the right gets 1. With 2 both sides get 2, which is a draw.
            val leftResult: Long = item.info?.result ?: 0
            val rightResult: Long = 4 - leftResult
            pk2.tvLeftNum.setTextColor(getNumTextColor(leftResult))
            pk2.tvRightNum.setTextColor(getNumTextColor(rightResult))

            pk2.stvLeftResult.setStrokeColor(getTextStrokeColor(leftResult))
            pk2.stvLeftResult.setTextColor(getTextColor(leftResult))
            // The shadow has an 8 px-scaled radius, no horizontal offset and a 1 px-scaled
            // downward offset, and its color follows the side's result code.
            pk2.stvLeftResult.setStrokeShadowLayer(
                8.ppx.toFloat(),
                0f,
                1.ppx.toFloat(),
                getTextShadowColor(leftResult)
            )


            pk2.stvRightResult.setStrokeColor(getTextStrokeColor(rightResult))
            pk2.stvRightResult.setTextColor(getTextColor(rightResult))
            pk2.stvRightResult.setStrokeShadowLayer(
                8.ppx.toFloat(),
                0f,
                1.ppx.toFloat(),
                getTextShadowColor(rightResult)
            )
            // The listener is set again on every bind, so it captures the current item; a row
            // whose info is null does nothing when tapped.
            binding.root.setOnDebouncedClickListener {
                item.info?.let {
                    DatingPk2DetailActivity.go(context, data = it)
                }
            }

        }
    }


    /**
     * Codes 1 and 3 map to the winning and losing side's colors, and anything else maps to the
     * draw color. Callers pass the left result or 4 minus it, so 1 and 3 always mean win and lose
     * for that side.
     */
    private fun getNumTextColor(type: Long) = when (type) {
        // result:1：左边赢，3：右边赢，其他：平
        1L -> color(CommonR.color.yellow_ffdf6f)
        3L -> color(CommonR.color.blue_A9B9D0)
        else -> color(CommonR.color.brown_9A887E)
    }

    /**
     * Stroke colors for the result labels, using the same 1 and 3 mapping and a draw fallback.
     */
    private fun getTextStrokeColor(type: Long) = when (type) {
        // result:1：左边赢，3：右边赢，其他：平
        1L -> color(CommonR.color.pink_FF3D00)
        3L -> color(CommonR.color.blue_0f5df3)
        else -> color(CommonR.color.brown_653825)
    }

    /**
     * Uses the same three colors as getNumTextColor, so a label's text matches the score color on
     * its side.
     */
    private fun getTextColor(type: Long) = when (type) {
        // result:1：左边赢，3：右边赢，其他：平
        1L -> color(CommonR.color.yellow_ffdf6f)
        3L -> color(CommonR.color.blue_A9B9D0)
        else -> color(CommonR.color.brown_9A887E)
    }

    /**
     * These are the shadow variants of the stroke colors for each case.
     */
    private fun getTextShadowColor(type: Long) = when (type) {
        // result:1：左边赢，3：右边赢，其他：平
        1L -> color(CommonR.color.pink_FF0F00_60)
        3L -> color(CommonR.color.blue_6483BF_60)
        else -> color(CommonR.color.brown_653825_60)
    }

}
