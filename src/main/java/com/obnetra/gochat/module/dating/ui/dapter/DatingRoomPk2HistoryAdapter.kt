/*
 * Binds each PK history entry into a result card showing the room name and cover, both sides'
 * scores, a win/lose/draw badge per side and up to nine avatars per side. convert runs per bound
 * row and sets the row's top gap and click forwarding. It then passes the avatar rows to
 * dealPlayerAvatar and styles both sides from the item's winner code through four colour helpers
 * that share one type code scheme: 1 for win, 2 for lose, anything else for draw. The item's left
 * data is drawn into the views named Right and its right data into the views named Left, for
 * players and scores alike. Because holders are recycled, every margin, visibility, colour and
 * text is rewritten on each bind instead of relying on earlier state.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.bean.BeanMulPk2HistoryItem
import com.obnetra.gochat.module.dating.databinding.ItemDatingRoomPk2HistoryBinding
import com.valtador.lib.games.R
import com.obnetra.gochat.lib.common.R as CommonR

/**
 * Rows use the ItemDatingRoomPk2HistoryBinding layout, and convert is the only binding override
 * here; the other members are helpers for it or the click hook.
 */
class DatingRoomPk2HistoryAdapter : BaseAdapter<BeanMulPk2HistoryItem, ItemDatingRoomPk2HistoryBinding>() {

    /**
     * Null until setOnMulPkHistoryItemClickListener is called; while it is null, row taps are
     * dropped without error. Only one listener is held at a time.
     */
    private var listener: OnMulPkHistoryItemClickListener? = null


    /**
     * Each call restyles the whole row because a recycled holder still carries the previous item's
     * colours and texts; leaving any branch incomplete would let the last row's result badge show
     * through.
     */
    override fun convert(holder: BindViewHolder<ItemDatingRoomPk2HistoryBinding>, item: BeanMulPk2HistoryItem) {
        // The cast to RecyclerView.LayoutParams requires rlRoot to be the row's top-level view.
        // Only the item at position 0 gets a 12dp top gap; every other row gets 0, which also
        // clears a gap left on a holder that was once the first row. Reassigning the params is
        // what applies the change.
        val lp = holder.viewBinding.rlRoot.layoutParams as RecyclerView.LayoutParams
        lp.topMargin = dpx(if (getItemPosition(item) == 0) 12 else 0)
        holder.viewBinding.rlRoot.layoutParams = lp

        // The lambda captures this bind's item, so a recycled row reports its current data rather
        // than what it showed before; the debounced wrapper ignores rapid repeat taps.
        holder.viewBinding.rlRoot.setOnDebouncedClickListener {
            listener?.onClick(item)
        }

        val incResult = holder.viewBinding.incResult

        // Avatars are reset and refilled first; this work does not depend on the winner code
        // handled below.
        dealPlayerAvatar(holder,item)

        //房间名称
        incResult.tvRoomName.text = item.roomName

        //房间封面
        incResult.qivRoomAvatar.loadImage(item.roomCover)

        //得分 左 右
        incResult.tvLeftNum.text = GoChatUtlis.cutQian(item.rightScore.div(100L))
        // Scores use Long integer division by 100 before formatting, so the remainder is dropped:
        // a score of 12345 is formatted from 123. The sides cross over here, with the left text
        // view showing rightScore and this right one showing leftScore, matching the mirrored
        // avatar rows.
        incResult.tvRightNum.text = GoChatUtlis.cutQian(item.leftScore.div(100L))

        // winner 1 styles the left-named views as the loser and the right-named views as the
        // winner, 2 does the reverse, and any other value, such as 0 or an unknown code, renders
        // both sides as a draw. The helpers receive 1 for win, 2 for lose and 3 for draw; 3 falls
        // into each helper's else branch.
        when (item.winner) {
            1 -> {
                //left 输了
                incResult.tvLeftNum.setTextColor(getNumTextColor(2))
                incResult.stvLeftResult.setStrokeColor(getTextStrokeColor(2))
                incResult.stvLeftResult.setTextColor(getTextColor(2))
                // The shadow sizes are the same in all six calls; only the shadow colour changes
                // with the result.
                incResult.stvLeftResult.setStrokeShadowLayer(ppx(8).toFloat(), 0f, ppx(1).toFloat(), getTextShadowColor(2))
                incResult.stvLeftResult.text = string(R.string.games_pk2_lose)

                //right 赢了
                incResult.tvRightNum.setTextColor(getNumTextColor(1))
                incResult.stvRightResult.setStrokeColor(getTextStrokeColor(1))
                incResult.stvRightResult.setTextColor(getTextColor(1))
                incResult.stvRightResult.setStrokeShadowLayer(ppx(8).toFloat(), 0f, ppx(1).toFloat(), getTextShadowColor(1))
                incResult.stvRightResult.text = string(R.string.games_pk2_win)

            }

            // Mirror of the winner 1 branch: the left-named views take the win palette (type 1)
            // and the right-named views take the lose palette (type 2).
            2 -> {
                //left 赢了
                incResult.tvLeftNum.setTextColor(getNumTextColor(1))
                incResult.stvLeftResult.setStrokeColor(getTextStrokeColor(1))
                incResult.stvLeftResult.setTextColor(getTextColor(1))
                incResult.stvLeftResult.setStrokeShadowLayer(ppx(8).toFloat(), 0f, ppx(1).toFloat(), getTextShadowColor(1))
                incResult.stvLeftResult.text = string(R.string.games_pk2_win)

                //right 输了
                incResult.tvRightNum.setTextColor(getNumTextColor(2))
                incResult.stvRightResult.setStrokeColor(getTextStrokeColor(2))
                incResult.stvRightResult.setTextColor(getTextColor(2))
                incResult.stvRightResult.setStrokeShadowLayer(ppx(8).toFloat(), 0f, ppx(1).toFloat(), getTextShadowColor(2))
                incResult.stvRightResult.text = string(R.string.games_pk2_lose)
            }

            else -> {
                //left 平
                incResult.tvLeftNum.setTextColor(getNumTextColor(3))
                incResult.stvLeftResult.setStrokeColor(getTextStrokeColor(3))
                incResult.stvLeftResult.setTextColor(getTextColor(3))
                incResult.stvLeftResult.setStrokeShadowLayer(ppx(8).toFloat(), 0f, ppx(1).toFloat(), getTextShadowColor(3))
                incResult.stvLeftResult.text = string(R.string.games_pk2_draw)

                //right 平
                incResult.tvRightNum.setTextColor(getNumTextColor(3))
                incResult.stvRightResult.setStrokeColor(getTextStrokeColor(3))
                incResult.stvRightResult.setTextColor(getTextColor(3))
                incResult.stvRightResult.setStrokeShadowLayer(ppx(8).toFloat(), 0f, ppx(1).toFloat(), getTextShadowColor(3))
                incResult.stvRightResult.text = string(R.string.games_pk2_draw)
            }
        }
    }

    /**
     * Each side has nine avatar slots, but only slots 1 to 8 have their start margin managed here;
     * the side's player list decides which slots show and which one loses its overlap.
     */
    private fun dealPlayerAvatar(holder: BindViewHolder<ItemDatingRoomPk2HistoryBinding>, item: BeanMulPk2HistoryItem){
        // Slots 1 to 8 on both sides start at a -6dp start margin so that neighbouring avatars
        // overlap; slot 9 is never touched by this method and keeps whatever margin the layout
        // gives it.
        resetMargin(holder.viewBinding.incResult.qivRightAvatar1, -6)
        resetMargin(holder.viewBinding.incResult.qivRightAvatar2, -6)
        resetMargin(holder.viewBinding.incResult.qivRightAvatar3, -6)
        resetMargin(holder.viewBinding.incResult.qivRightAvatar4, -6)
        resetMargin(holder.viewBinding.incResult.qivRightAvatar5, -6)
        resetMargin(holder.viewBinding.incResult.qivRightAvatar6, -6)
        resetMargin(holder.viewBinding.incResult.qivRightAvatar7, -6)
        resetMargin(holder.viewBinding.incResult.qivRightAvatar8, -6)

        resetMargin(holder.viewBinding.incResult.qivLeftAvatar1, -6)
        resetMargin(holder.viewBinding.incResult.qivLeftAvatar2, -6)
        resetMargin(holder.viewBinding.incResult.qivLeftAvatar3, -6)
        resetMargin(holder.viewBinding.incResult.qivLeftAvatar4, -6)
        resetMargin(holder.viewBinding.incResult.qivLeftAvatar5, -6)
        resetMargin(holder.viewBinding.incResult.qivLeftAvatar6, -6)
        resetMargin(holder.viewBinding.incResult.qivLeftAvatar7, -6)
        resetMargin(holder.viewBinding.incResult.qivLeftAvatar8, -6)


        // All nine slots per side are hidden before filling, so a recycled row that showed more
        // players does not keep stale avatars; a null or empty player list leaves that side fully
        // hidden.
        holder.viewBinding.incResult.qivRightAvatar1.gone()
        holder.viewBinding.incResult.qivRightAvatar2.gone()
        holder.viewBinding.incResult.qivRightAvatar3.gone()
        holder.viewBinding.incResult.qivRightAvatar4.gone()
        holder.viewBinding.incResult.qivRightAvatar5.gone()
        holder.viewBinding.incResult.qivRightAvatar6.gone()
        holder.viewBinding.incResult.qivRightAvatar7.gone()
        holder.viewBinding.incResult.qivRightAvatar8.gone()
        holder.viewBinding.incResult.qivRightAvatar9.gone()

        holder.viewBinding.incResult.qivLeftAvatar1.gone()
        holder.viewBinding.incResult.qivLeftAvatar2.gone()
        holder.viewBinding.incResult.qivLeftAvatar3.gone()
        holder.viewBinding.incResult.qivLeftAvatar4.gone()
        holder.viewBinding.incResult.qivLeftAvatar5.gone()
        holder.viewBinding.incResult.qivLeftAvatar6.gone()
        holder.viewBinding.incResult.qivLeftAvatar7.gone()
        holder.viewBinding.incResult.qivLeftAvatar8.gone()
        holder.viewBinding.incResult.qivLeftAvatar9.gone()

        //左侧玩家头像
        if (item.leftPlayer.isNullOrEmpty().not()) {
            // The slot whose number equals the player count, which is the last visible one, gets a
            // start margin of 0, while the earlier visible slots keep -6dp. For example, 3 players
            // show slots 1 to 3, with slots 1 and 2 at -6dp and slot 3 at 0. With 9 or more
            // players, no slot is reset.
            when(item.leftPlayer!!.size){
                1->  resetMargin(holder.viewBinding.incResult.qivRightAvatar1, 0)
                2->  resetMargin(holder.viewBinding.incResult.qivRightAvatar2, 0)
                3->  resetMargin(holder.viewBinding.incResult.qivRightAvatar3, 0)
                4->  resetMargin(holder.viewBinding.incResult.qivRightAvatar4, 0)
                5->  resetMargin(holder.viewBinding.incResult.qivRightAvatar5, 0)
                6->  resetMargin(holder.viewBinding.incResult.qivRightAvatar6, 0)
                7->  resetMargin(holder.viewBinding.incResult.qivRightAvatar7, 0)
                8->  resetMargin(holder.viewBinding.incResult.qivRightAvatar8, 0)
                else-> {}
            }

            // index counts players as they are visited, so index 0 fills slot 1, and so on. From
            // the tenth player on no branch matches, so those players are dropped. Each filled
            // slot is made visible right after its image load is started.
            var index = 0
            item.leftPlayer!!.forEach { player ->
                when (index++) {
                    0 -> {
                        holder.viewBinding.incResult.qivRightAvatar1.loadImage(player.avatar)
                        holder.viewBinding.incResult.qivRightAvatar1.visible()

                    }
                    1 -> {
                        holder.viewBinding.incResult.qivRightAvatar2.loadImage(player.avatar)
                        holder.viewBinding.incResult.qivRightAvatar2.visible()
                    }
                    2 -> {
                        holder.viewBinding.incResult.qivRightAvatar3.loadImage(player.avatar)
                        holder.viewBinding.incResult.qivRightAvatar3.visible()
                    }

                    3 -> {
                        holder.viewBinding.incResult.qivRightAvatar4.loadImage(player.avatar)
                        holder.viewBinding.incResult.qivRightAvatar4.visible()
                    }
                    4 -> {
                        holder.viewBinding.incResult.qivRightAvatar5.loadImage(player.avatar)
                        holder.viewBinding.incResult.qivRightAvatar5.visible()
                    }

                    5 -> {
                        holder.viewBinding.incResult.qivRightAvatar6.loadImage(player.avatar)
                        holder.viewBinding.incResult.qivRightAvatar6.visible()
                    }
                    6 -> {
                        holder.viewBinding.incResult.qivRightAvatar7.loadImage(player.avatar)
                        holder.viewBinding.incResult.qivRightAvatar7.visible()
                    }
                    7 -> {
                        holder.viewBinding.incResult.qivRightAvatar8.loadImage(player.avatar)
                        holder.viewBinding.incResult.qivRightAvatar8.visible()
                    }

                    8 -> {
                        holder.viewBinding.incResult.qivRightAvatar9.loadImage(player.avatar)
                        holder.viewBinding.incResult.qivRightAvatar9.visible()
                    }

                }
            }
        }

        //右侧玩家头像
        if (item.rightPlayer.isNullOrEmpty().not()) {
            // Same rule as for leftPlayer, applied to the Left-named views: among slots 1 to 8,
            // the last visible slot gets a start margin of 0.
            when(item.rightPlayer!!.size){
                1->  resetMargin(holder.viewBinding.incResult.qivLeftAvatar1, 0)
                2->  resetMargin(holder.viewBinding.incResult.qivLeftAvatar2, 0)
                3->  resetMargin(holder.viewBinding.incResult.qivLeftAvatar3, 0)
                4->  resetMargin(holder.viewBinding.incResult.qivLeftAvatar4, 0)
                5->  resetMargin(holder.viewBinding.incResult.qivLeftAvatar5, 0)
                6->  resetMargin(holder.viewBinding.incResult.qivLeftAvatar6, 0)
                7->  resetMargin(holder.viewBinding.incResult.qivLeftAvatar7, 0)
                8->  resetMargin(holder.viewBinding.incResult.qivLeftAvatar8, 0)
                else-> {}
            }

            // Same slot mapping as above; players past the ninth get no slot.
            var index = 0
            item.rightPlayer!!.forEach { player ->
                when (index++) {
                    0 -> {
                        holder.viewBinding.incResult.qivLeftAvatar1.loadImage(player.avatar)
                        holder.viewBinding.incResult.qivLeftAvatar1.visible()
                    }

                    1 -> {
                        holder.viewBinding.incResult.qivLeftAvatar2.loadImage(player.avatar)
                        holder.viewBinding.incResult.qivLeftAvatar2.visible()
                    }

                    2 -> {
                        holder.viewBinding.incResult.qivLeftAvatar3.loadImage(player.avatar)
                        holder.viewBinding.incResult.qivLeftAvatar3.visible()
                    }

                    3 -> {
                        holder.viewBinding.incResult.qivLeftAvatar4.loadImage(player.avatar)
                        holder.viewBinding.incResult.qivLeftAvatar4.visible()
                    }

                    4 -> {
                        holder.viewBinding.incResult.qivLeftAvatar5.loadImage(player.avatar)
                        holder.viewBinding.incResult.qivLeftAvatar5.visible()
                    }
                    5 -> {
                        holder.viewBinding.incResult.qivLeftAvatar6.loadImage(player.avatar)
                        holder.viewBinding.incResult.qivLeftAvatar6.visible()
                    }
                    6 -> {
                        holder.viewBinding.incResult.qivLeftAvatar7.loadImage(player.avatar)
                        holder.viewBinding.incResult.qivLeftAvatar7.visible()
                    }
                    7 -> {
                        holder.viewBinding.incResult.qivLeftAvatar8.loadImage(player.avatar)
                        holder.viewBinding.incResult.qivLeftAvatar8.visible()
                    }
                    8 -> {
                        holder.viewBinding.incResult.qivLeftAvatar9.loadImage(player.avatar)
                        holder.viewBinding.incResult.qivLeftAvatar9.visible()
                    }
                }
            }
        }

    }

    /**
     * The cast to LinearLayout.LayoutParams means every avatar passed in must sit directly in a
     * LinearLayout, or this throws ClassCastException. margin is in dp and converted with dpx, and
     * reassigning layoutParams is what makes the new margin take effect.
     */
    private fun resetMargin(view: View, margin: Int) {
        val vLp = view.layoutParams as LinearLayout.LayoutParams
        vLp.marginStart = dpx(margin)
        view.layoutParams = vLp
    }

    /**
     * Score text colour: type 1 gives the win colour, 2 the lose colour, and any other value (3 is
     * passed for draws) the draw colour. For each type it returns the same colours as
     * getTextColor.
     */
    private fun getNumTextColor(type: Long): Int {
        return when (type) {
            1L -> {
                color(CommonR.color.yellow_ffdf6f)
            }
            2L -> {
                color(CommonR.color.blue_A9B9D0)
            }
            else -> {
                color(CommonR.color.brown_9A887E)
            }
        }
    }

    /**
     * Stroke colour for the result badge, keyed by the same 1, 2 or other code, with its own set
     * of resources.
     */
    private fun getTextStrokeColor(type: Long): Int {
        return when (type) {
            1L -> {
                color(CommonR.color.pink_FF3D00)
            }
            2L -> {
                color(CommonR.color.blue_0f5df3)
            }
            else -> {
                color(CommonR.color.brown_653825)
            }
        }
    }

    /**
     * Badge text colour; kept separate from getNumTextColor, though both currently map each type
     * to the same resource.
     */
    private fun getTextColor(type: Long): Int {
        return when (type) {
            1L -> {
                color(CommonR.color.yellow_ffdf6f)
            }
            2L -> {
                color(CommonR.color.blue_A9B9D0)
            }
            else -> {
                color(CommonR.color.brown_9A887E)
            }
        }
    }

    /**
     * Badge shadow colour for the same type codes; each result uses a shadow resource different
     * from its stroke and text colours.
     */
    private fun getTextShadowColor(type: Long): Int {
        return when (type) {
            1L -> {
                color(CommonR.color.pink_FF0F00_60)
            }
            2L -> {
                color(CommonR.color.blue_6483BF_60)
            }
            else -> {
                color(CommonR.color.brown_653825_60)
            }
        }
    }

    /**
     * Replaces any previously set listener. The adapter keeps a plain reference to it until it is
     * replaced.
     */
    fun setOnMulPkHistoryItemClickListener(l:OnMulPkHistoryItemClickListener){
        listener = l
    }

    /**
     * Receives the tapped row's bound item from the debounced root click set up in convert.
     */
    interface OnMulPkHistoryItemClickListener{
        fun onClick(data: BeanMulPk2HistoryItem)
    }
}
