/*
 * Binds one history entry of a two-sided multi-player match into a list row, showing up to nine
 * avatars per side. convert hands each item to dealPlayerAvatar, which runs in three steps: it
 * puts every avatar slot back into an overlapping, hidden state, then uses the player count to
 * pick which slot loses its overlap, then fills slots in list order with image, visibility and a
 * click handler. The sides are crossed: leftPlayer fills the qivRightAvatar views and rightPlayer
 * fills the qivLeftAvatar views. The private resetMargin extension changes a view's start margin
 * and needs each avatar's parent to be a LinearLayout.
 */
package com.obnetra.gochat.module.dating.adapter

import android.view.View
import android.widget.LinearLayout
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.bean.BeanMulPk2HistoryUsers
import com.obnetra.gochat.module.dating.databinding.ItemMulPk2DetailUserBinding

/**
 * Adapter for BeanMulPk2HistoryUsers items, bound through ItemMulPk2DetailUserBinding; it keeps no
 * state of its own beyond what each bind writes into the holder's views.
 */
class DatingMulPk2DetailUserAdapter :
    BaseAdapter<BeanMulPk2HistoryUsers, ItemMulPk2DetailUserBinding>() {

    /**
     * Called per item being bound; all row content comes from the avatar handling, so a holder
     * bound earlier for another item is fully rewritten here.
     */
    override fun convert(
        holder: BindViewHolder<ItemMulPk2DetailUserBinding>, item: BeanMulPk2HistoryUsers
    ) {
        dealPlayerAvatar(holder, item)
    }


    /**
     * Each avatar row has nine fixed slots. The reset steps at the top must run before the fill
     * steps, because a holder reused from an item with more players would otherwise keep extra
     * visible avatars or a zero margin in the wrong slot. Example: a holder first bound with 5
     * left players, then with 3, ends with right slots 1–3 visible, slot 3 at margin 0 and slots
     * 4–9 hidden.
     */
    private fun dealPlayerAvatar(
        holder: BindViewHolder<ItemMulPk2DetailUserBinding>,
        item: BeanMulPk2HistoryUsers
    ) {
        // Avatars overlap by default; the last shown avatar of each side gets no overlap
        holder.viewBinding.qivRightAvatar1.resetMargin(-6)
        holder.viewBinding.qivRightAvatar2.resetMargin(-6)
        holder.viewBinding.qivRightAvatar3.resetMargin(-6)
        holder.viewBinding.qivRightAvatar4.resetMargin(-6)
        holder.viewBinding.qivRightAvatar5.resetMargin(-6)
        holder.viewBinding.qivRightAvatar6.resetMargin(-6)
        holder.viewBinding.qivRightAvatar7.resetMargin(-6)
        holder.viewBinding.qivRightAvatar8.resetMargin(-6)

        // Only slots 1 to 8 get the negative margin; slot 9's margin is never changed by this
        // adapter, so it keeps whatever the layout gives it.
        holder.viewBinding.qivLeftAvatar1.resetMargin(-6)
        holder.viewBinding.qivLeftAvatar2.resetMargin(-6)
        holder.viewBinding.qivLeftAvatar3.resetMargin(-6)
        holder.viewBinding.qivLeftAvatar4.resetMargin(-6)
        holder.viewBinding.qivLeftAvatar5.resetMargin(-6)
        holder.viewBinding.qivLeftAvatar6.resetMargin(-6)
        holder.viewBinding.qivLeftAvatar7.resetMargin(-6)
        holder.viewBinding.qivLeftAvatar8.resetMargin(-6)

        // All nine slots are hidden, including slot 9, so only slots filled below end up visible;
        // with a null or empty player list the whole row stays hidden.
        holder.viewBinding.qivRightAvatar1.gone()
        holder.viewBinding.qivRightAvatar2.gone()
        holder.viewBinding.qivRightAvatar3.gone()
        holder.viewBinding.qivRightAvatar4.gone()
        holder.viewBinding.qivRightAvatar5.gone()
        holder.viewBinding.qivRightAvatar6.gone()
        holder.viewBinding.qivRightAvatar7.gone()
        holder.viewBinding.qivRightAvatar8.gone()
        holder.viewBinding.qivRightAvatar9.gone()

        holder.viewBinding.qivLeftAvatar1.gone()
        holder.viewBinding.qivLeftAvatar2.gone()
        holder.viewBinding.qivLeftAvatar3.gone()
        holder.viewBinding.qivLeftAvatar4.gone()
        holder.viewBinding.qivLeftAvatar5.gone()
        holder.viewBinding.qivLeftAvatar6.gone()
        holder.viewBinding.qivLeftAvatar7.gone()
        holder.viewBinding.qivLeftAvatar8.gone()
        holder.viewBinding.qivLeftAvatar9.gone()

        // Left players are shown in the right avatar row
        if (!item.leftPlayer.isNullOrEmpty()) {
            // The slot whose number equals the player count is the last visible one, and its
            // margin goes to 0. Example: 3 players give slot 3 margin 0, while slots 1 and 2 keep
            // the -6 value passed through ppx. A count of 9 or more matches no branch, so slots
            // 1–8 all keep the negative margin.
            when (item.leftPlayer.size) {
                1 -> {
                    holder.viewBinding.qivRightAvatar1.resetMargin(0)
                }
                2 -> {
                    holder.viewBinding.qivRightAvatar2.resetMargin(0)
                }
                3 -> {
                    holder.viewBinding.qivRightAvatar3.resetMargin(0)
                }
                4 -> {
                    holder.viewBinding.qivRightAvatar4.resetMargin(0)
                }
                5 -> {
                    holder.viewBinding.qivRightAvatar5.resetMargin(0)
                }
                6 -> {
                    holder.viewBinding.qivRightAvatar6.resetMargin(0)
                }
                7 -> {
                    holder.viewBinding.qivRightAvatar7.resetMargin(0)
                }
                8 -> {
                    holder.viewBinding.qivRightAvatar8.resetMargin(0)
                }
            }
            // List index n goes to slot n+1, so order in leftPlayer is the on-screen order. The
            // when has no else branch, so from the tenth player on nothing is shown; e.g. 12
            // players fill slots 1–9 and the last three are dropped.
            item.leftPlayer.forEachIndexed { index, playerItem ->
                when (index) {
                    0 -> {
                        holder.viewBinding.qivRightAvatar1.loadImage(playerItem.avatar)
                        holder.viewBinding.qivRightAvatar1.visible()
                        // The lambda captures this playerItem, and it is set again on every bind
                        // so the click uses the current item's userId, passed to
                        // AroHelper.Mine.goPersonalDetail.
                        holder.viewBinding.qivRightAvatar1.setOnDebouncedClickListener {
                            AroHelper.Mine.goPersonalDetail(playerItem.userId)
                        }

                    }
                    1 -> {
                        holder.viewBinding.qivRightAvatar2.loadImage(playerItem.avatar)
                        holder.viewBinding.qivRightAvatar2.visible()
                        holder.viewBinding.qivRightAvatar2.setOnDebouncedClickListener {
                            AroHelper.Mine.goPersonalDetail(playerItem.userId)
                        }
                    }
                    2 -> {
                        holder.viewBinding.qivRightAvatar3.loadImage(playerItem.avatar)
                        holder.viewBinding.qivRightAvatar3.visible()
                        holder.viewBinding.qivRightAvatar3.setOnDebouncedClickListener {
                            AroHelper.Mine.goPersonalDetail(playerItem.userId)
                        }
                    }
                    3 -> {
                        holder.viewBinding.qivRightAvatar4.loadImage(playerItem.avatar)
                        holder.viewBinding.qivRightAvatar4.visible()
                        holder.viewBinding.qivRightAvatar4.setOnDebouncedClickListener {
                            AroHelper.Mine.goPersonalDetail(playerItem.userId)
                        }
                    }
                    4 -> {
                        holder.viewBinding.qivRightAvatar5.loadImage(playerItem.avatar)
                        holder.viewBinding.qivRightAvatar5.visible()
                        holder.viewBinding.qivRightAvatar5.setOnDebouncedClickListener {
                            AroHelper.Mine.goPersonalDetail(playerItem.userId)
                        }
                    }
                    5 -> {
                        holder.viewBinding.qivRightAvatar6.loadImage(playerItem.avatar)
                        holder.viewBinding.qivRightAvatar6.visible()
                        holder.viewBinding.qivRightAvatar6.setOnDebouncedClickListener {
                            AroHelper.Mine.goPersonalDetail(playerItem.userId)
                        }
                    }
                    6 -> {
                        holder.viewBinding.qivRightAvatar7.loadImage(playerItem.avatar)
                        holder.viewBinding.qivRightAvatar7.visible()
                        holder.viewBinding.qivRightAvatar7.setOnDebouncedClickListener {
                            AroHelper.Mine.goPersonalDetail(playerItem.userId)
                        }
                    }
                    7 -> {
                        holder.viewBinding.qivRightAvatar8.loadImage(playerItem.avatar)
                        holder.viewBinding.qivRightAvatar8.visible()
                        holder.viewBinding.qivRightAvatar8.setOnDebouncedClickListener {
                            AroHelper.Mine.goPersonalDetail(playerItem.userId)
                        }
                    }
                    // Slot 9 is only reached with nine or more players, and no margin step above
                    // matched that count, so this slot's margin comes only from the layout.
                    8 -> {
                        holder.viewBinding.qivRightAvatar9.loadImage(playerItem.avatar)
                        holder.viewBinding.qivRightAvatar9.visible()
                        holder.viewBinding.qivRightAvatar9.setOnDebouncedClickListener {
                            AroHelper.Mine.goPersonalDetail(playerItem.userId)
                        }
                    }
                }
            }
        }

        // Right players are shown in the left avatar row
        if (!item.rightPlayer.isNullOrEmpty()) {
            // Same rule as the other side: the slot numbered after rightPlayer's size gets margin
            // 0, and sizes of 9 or more leave every slot in this row overlapped.
            when (item.rightPlayer.size) {
                1 -> {
                    holder.viewBinding.qivLeftAvatar1.resetMargin(0)
                }
                2 -> {
                    holder.viewBinding.qivLeftAvatar2.resetMargin(0)
                }
                3 -> {
                    holder.viewBinding.qivLeftAvatar3.resetMargin(0)
                }
                4 -> {
                    holder.viewBinding.qivLeftAvatar4.resetMargin(0)
                }
                5 -> {
                    holder.viewBinding.qivLeftAvatar5.resetMargin(0)
                }
                6 -> {
                    holder.viewBinding.qivLeftAvatar6.resetMargin(0)
                }
                7 -> {
                    holder.viewBinding.qivLeftAvatar7.resetMargin(0)
                }
                8 -> {
                    holder.viewBinding.qivLeftAvatar8.resetMargin(0)
                }
            }
            // Index n fills qivLeftAvatar n+1; players after the ninth are ignored, as on the
            // other side.
            item.rightPlayer.forEachIndexed { index, playerItem ->
                when (index) {
                    0 -> {
                        holder.viewBinding.qivLeftAvatar1.loadImage(playerItem.avatar)
                        holder.viewBinding.qivLeftAvatar1.visible()
                        holder.viewBinding.qivLeftAvatar1.setOnDebouncedClickListener {
                            AroHelper.Mine.goPersonalDetail(playerItem.userId)
                        }
                    }
                    1 -> {
                        holder.viewBinding.qivLeftAvatar2.loadImage(playerItem.avatar)
                        holder.viewBinding.qivLeftAvatar2.visible()
                        holder.viewBinding.qivLeftAvatar2.setOnDebouncedClickListener {
                            AroHelper.Mine.goPersonalDetail(playerItem.userId)
                        }
                    }
                    2 -> {
                        holder.viewBinding.qivLeftAvatar3.loadImage(playerItem.avatar)
                        holder.viewBinding.qivLeftAvatar3.visible()
                        holder.viewBinding.qivLeftAvatar3.setOnDebouncedClickListener {
                            AroHelper.Mine.goPersonalDetail(playerItem.userId)
                        }
                    }
                    3 -> {
                        holder.viewBinding.qivLeftAvatar4.loadImage(playerItem.avatar)
                        holder.viewBinding.qivLeftAvatar4.visible()
                        holder.viewBinding.qivLeftAvatar4.setOnDebouncedClickListener {
                            AroHelper.Mine.goPersonalDetail(playerItem.userId)
                        }
                    }
                    4 -> {
                        holder.viewBinding.qivLeftAvatar5.loadImage(playerItem.avatar)
                        holder.viewBinding.qivLeftAvatar5.visible()
                        holder.viewBinding.qivLeftAvatar5.setOnDebouncedClickListener {
                            AroHelper.Mine.goPersonalDetail(playerItem.userId)
                        }
                    }
                    5 -> {
                        holder.viewBinding.qivLeftAvatar6.loadImage(playerItem.avatar)
                        holder.viewBinding.qivLeftAvatar6.visible()
                        holder.viewBinding.qivLeftAvatar6.setOnDebouncedClickListener {
                            AroHelper.Mine.goPersonalDetail(playerItem.userId)
                        }
                    }
                    6 -> {
                        holder.viewBinding.qivLeftAvatar7.loadImage(playerItem.avatar)
                        holder.viewBinding.qivLeftAvatar7.visible()
                        holder.viewBinding.qivLeftAvatar7.setOnDebouncedClickListener {
                            AroHelper.Mine.goPersonalDetail(playerItem.userId)
                        }
                    }
                    7 -> {
                        holder.viewBinding.qivLeftAvatar8.loadImage(playerItem.avatar)
                        holder.viewBinding.qivLeftAvatar8.visible()
                        holder.viewBinding.qivLeftAvatar8.setOnDebouncedClickListener {
                            AroHelper.Mine.goPersonalDetail(playerItem.userId)
                        }
                    }
                    // Shown only when rightPlayer has at least nine entries.
                    8 -> {
                        holder.viewBinding.qivLeftAvatar9.loadImage(playerItem.avatar)
                        holder.viewBinding.qivLeftAvatar9.visible()
                        holder.viewBinding.qivLeftAvatar9.setOnDebouncedClickListener {
                            AroHelper.Mine.goPersonalDetail(playerItem.userId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the view's start margin to ppx applied to the given value. Start rather than left, so
     * the overlap side follows the layout direction.
     */
    private fun View.resetMargin(margin: Int) {
        // The cast needs the view to already have layout params that are
        // LinearLayout.LayoutParams; a parent of another type makes it throw ClassCastException,
        // and so do null params, during the bind.
        val margins = this.layoutParams as LinearLayout.LayoutParams
        margins.marginStart = margin.ppx()
        // Assigning the params back through setLayoutParams requests a new layout; changing the
        // field on the existing object alone would not.
        layoutParams = margins
    }

}
