/*
 * Binds song rows for a list that can switch into an edit mode for reordering and deleting songs.
 * convert picks each row's layout from the song's isPlaying and isEdit flags and from the search
 * keyword. Play, pause and delete taps go to an OnMusicClickListener, and touches on the drag
 * handle go to an OnDragListener. Reorders arrive through onItemMove, which moves the song in both
 * the private drag list and the adapter's shown data. The caller supplies the drag list through
 * dragData.
 */
package com.valtador.lib.music.ui.adapter

import android.view.Gravity
import android.view.MotionEvent
import android.view.View.OnTouchListener
import android.widget.RelativeLayout
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.showTextWithKeyWord
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.dpx
import com.valtador.lib.music.R
import com.valtador.lib.music.bean.BeanMusic
import com.valtador.lib.music.databinding.ItemMusicListBinding

class MusicListAdapter : BaseAdapter<BeanMusic, ItemMusicListBinding>(),
    OnItemMoveListener {

    /**
     * The drag list is separate from BaseAdapter's data; deletes and moves change it, and it is
     * handed in and read through dragData.
     */
    private var list = ArrayList<BeanMusic>()

    private var listener: OnMusicClickListener? = null
    /**
     * When empty, names are shown as plain text; otherwise the keyword is highlighted.
     */
    var keyWord: String = ""

    fun setOnMusicClickListener(l: OnMusicClickListener) {
        listener = l
    }


    /**
     * The setter points both list and this property at the caller's own ArrayList, so moves and
     * deletes made here show up in that list.
     */
    var dragData = list
        set(value) {
            list = value
            field = value
        }

    override fun convert(holder: BindViewHolder<ItemMusicListBinding>, item: BeanMusic) {
        holder.viewBinding.tvMusicTime.text = MTimeUtils.timeParse(item.duration.toLong())
        // Rows are aligned right for right-to-left languages and left otherwise, because recycled
        // rows keep their earlier gravity.
        if (LanguageHelper.isRtl()) {
            holder.viewBinding.tvMusicName.gravity = Gravity.RIGHT
            holder.viewBinding.tvMusicArtist.gravity = Gravity.RIGHT
        } else {
            holder.viewBinding.tvMusicName.gravity = Gravity.LEFT
            holder.viewBinding.tvMusicArtist.gravity = Gravity.LEFT
        }

        if (keyWord.isNotEmpty()) {
            // The width limits passed here are dpx(300) for the name and dpx(260) for the artist.
            holder.viewBinding.tvMusicName.showTextWithKeyWord(item.musicName, keyWord, dpx(300))
            holder.viewBinding.tvMusicArtist.showTextWithKeyWord(item.artistName, keyWord, dpx(260))
        } else {
            holder.viewBinding.tvMusicName.text = item.musicName
            holder.viewBinding.tvMusicArtist.text = item.artistName
        }

        // Exactly one of the play icon and the playing indicator is visible at a time.
        if (item.isPlaying) {
            holder.viewBinding.ivMusicStatus.gone()
            holder.viewBinding.flMusicPlay.visible()
        } else {
            holder.viewBinding.ivMusicStatus.visible()
            holder.viewBinding.flMusicPlay.gone()
        }

        // The casts need both views to sit in a RelativeLayout; any other parent throws a
        // ClassCastException.
        val mLayoutParams1 = holder.viewBinding.tvMusicName.layoutParams as RelativeLayout.LayoutParams
        val mLayoutParams2 = holder.viewBinding.tvMusicTime.layoutParams as RelativeLayout.LayoutParams

        holder.viewBinding.ivMusicStatus.setOnDebouncedClickListener("MusicListAdapter") {
            // The row switches to its playing state only when onMusicPlay returns true; with no
            // listener set, nothing changes.
            if (listener != null && listener!!.onMusicPlay(item)) {
                holder.viewBinding.ivMusicStatus.gone()
                holder.viewBinding.flMusicPlay.visible()
            }
        }
        // Pausing switches the row back at once, before the listener is told.
        holder.viewBinding.flMusicPlay.setOnDebouncedClickListener("MusicListAdapter") {
            holder.viewBinding.ivMusicStatus.visible()
            holder.viewBinding.flMusicPlay.gone()
            listener?.onMusicPause(item)
        }

        // Edit mode always shows the status icon, now drawn as a delete icon, whatever isPlaying
        // says, and moves the text 40 instead of 16 in from the start.
        if (item.isEdit) {
            holder.viewBinding.flMusicPlay.gone()
            holder.viewBinding.ivMusicStatus.visible()
            // This handler removes the song only from the drag list; removing the shown row is
            // left to onMusicDelete.
            holder.viewBinding.ivMusicStatus.setOnDebouncedClickListener {
                list.remove(item)
                listener?.onMusicDelete(item)
            }
            holder.viewBinding.flDragTip.visible()

            holder.viewBinding.flDragTip.setOnTouchListener(
                OnTouchListener { v, event ->
                    if (event?.action == MotionEvent.ACTION_DOWN) {
                        dragListener?.onFingerDown()
                    } else if (event?.action == MotionEvent.ACTION_UP) {
                        dragListener?.onFingerUp()
                    }
                    // Returning false does not consume the touch, so it still reaches other touch
                    // handling.
                    false
                }
            )

            mLayoutParams1.marginStart = dpx(40)
            mLayoutParams2.marginStart = dpx(40)
            holder.viewBinding.ivMusicStatus.setBackgroundResource(R.drawable.icon_music_delete)
        } else {
            holder.viewBinding.flDragTip.gone()

            mLayoutParams1.marginStart = dpx(16)
            mLayoutParams2.marginStart = dpx(16)
            holder.viewBinding.ivMusicStatus.setBackgroundResource(R.drawable.icon_music_pause)
        }
        // Assigning the params back makes the views lay out again with the new margins.
        holder.viewBinding.tvMusicName.layoutParams = mLayoutParams1
        holder.viewBinding.tvMusicTime.layoutParams = mLayoutParams2

    }


    /**
     * Moves by removing and then inserting at toPosition, in the drag list and in the shown rows.
     * For example, [a,b,c,d] with from 1 and to 3 becomes [a,c,d,b].
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val toBeClass = list[fromPosition]
        list.removeAt(fromPosition)
        list.add(toPosition, toBeClass)
        // data holds the rows on screen and is moved the same way, so it stays in step with list.
        data.add(toPosition, data.removeAt(fromPosition))
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * onMusicPlay's return value decides whether the row switches to its playing state.
     */
    interface OnMusicClickListener {
        fun onMusicPlay(item: BeanMusic): Boolean
        fun onMusicPause(item: BeanMusic)
        fun onMusicDelete(item: BeanMusic)
    }


    interface OnDragListener {
        fun onFingerDown()
        fun onFingerUp()
    }

    /**
     * With no listener set, touches on the drag handle are ignored.
     */
    private var dragListener: OnDragListener? = null
    fun setOnDragListener(l: OnDragListener) {
        dragListener = l
    }

}
