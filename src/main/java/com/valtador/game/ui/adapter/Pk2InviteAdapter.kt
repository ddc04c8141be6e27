/*
 * Binds PK invitation rows: it shows the inviter's avatar and nickname, sends accept and refuse
 * taps to the listener, and runs a one-minute countdown for each invite. Timers live in timerMap,
 * keyed by the invite's createTime. Binding an invite again cancels its earlier timer before a new
 * one starts. When a countdown ends, the invite is reported as refused and its entry is removed
 * from the map. The listener has to be set for taps or expiry to reach anyone.
 */
package com.valtador.game.ui.adapter

import android.os.CountDownTimer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.textview.FontTextView
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.ItemPk2InviteBinding

class Pk2InviteAdapter(val roomId: Long) :
    BaseQuickAdapter<BeanPk2Params, BaseViewHolder>(R.layout.item_pk2_invite) {

    private var listener: OnInviteClickListener? = null

    /**
     * Keyed by createTime, so two invites with the same createTime share one entry, and binding
     * the later one cancels the earlier one's timer.
     */
    val timerMap = HashMap<Long, CountDownTimer>()

    override fun convert(holder: BaseViewHolder, item: BeanPk2Params) {
        val viewBinding = ItemPk2InviteBinding.bind(holder.itemView)
        // Stops this row's view from being reused for another invite while its timer still writes
        // into the countdown text.
        holder.setIsRecyclable(false)
        viewBinding.run {
            cavAvatar.load(item.leftUser?.avatar)
            mtNickname.text = item.leftUser?.nickname

            flPkInviteRefuse.setOnDebouncedClickListener {
                listener?.onRefuseClick(item)
            }

            flPkInviteAccept.setOnDebouncedClickListener {
                listener?.onAcceptClick(item)
            }

            startCountDown(item, ftvCountDown)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    fun setOnInviteClickListener(listener: OnInviteClickListener) {
        this.listener = listener
    }

    interface OnInviteClickListener {
        fun onAcceptClick(item: BeanPk2Params)
        fun onRefuseClick(item: BeanPk2Params)
    }

    private fun startCountDown(item: BeanPk2Params, textView: FontTextView) {
        // Rebinding the same invite would otherwise leave two timers writing to the same view and
        // firing onFinish twice.
        if (timerMap.containsKey(item.createTime)) {
            val timer = timerMap.get(item.createTime)
            timer?.cancel()
        }
        // The remaining time counts from createTime on the server clock: an invite made 15000 ms
        // ago gets 60000 - 15000 = 45000 ms. If more than 60 s have passed, the duration is zero
        // or negative, and Android's CountDownTimer calls onFinish at start.
        val timer = object : CountDownTimer(60000L - (MTimeUtils.getServerMillis() - item.createTime), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Display never exceeds 59 seconds
                val leave = if (millisUntilFinished >= 60 * 1000L) {
                    60 * 1000L - 1
                } else
                    millisUntilFinished
                // The modulo chain leaves only the seconds within the current minute: a leave of
                // 45300 ms gives 45300 / 1000 = 45, shown as "45S".
                val seconds = (leave % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000) % (60 * 1000) / 1000
                textView.text = "${seconds}S"
            }

            override fun onFinish() {
                // Running out of time is reported exactly as if the user had tapped refuse.
                listener?.onRefuseClick(item)
                timerMap.remove(item.createTime)
            }
        }
        timerMap.put(item.createTime, timer)
        timer.start()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
