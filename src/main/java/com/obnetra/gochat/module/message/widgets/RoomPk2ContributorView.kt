/*
 * Shows the top three contributors for each of two PK sides, a mm:ss countdown and an end-PK
 * button in one inflated layout. Callers give ids with setRoomId, which the end button's click
 * handler reads later to open Pk2RoomEndDialog. setContributeData fills the avatar and score slots
 * from a RoomMulPk2ValueUpdate, swapping the two sides when the layout is right-to-left, and
 * clearContributor resets those slots. setCountDownTime runs a one-second CountDownTimer that
 * hides the countdown and button when it ends and then calls back. The timer is cancelled whenever
 * a new one starts and when the view is detached.
 */
package com.obnetra.gochat.module.message.widgets

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetra.gochat.lib.api.arouter.bean.RoomMulPk2ValueUpdate
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraValue
import com.obnetra.gochat.module.message.databinding.ViewRoomPk2ContirbutorBinding
import com.obnetra.gochat.module.message.ui.dialog.Pk2RoomEndDialog

class RoomPk2ContributorView (
    context: Context,
    val attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    val binding: ViewRoomPk2ContirbutorBinding = ViewRoomPk2ContirbutorBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Both ids stay null until setRoomId is called; while roomId is null, tapping the end button
     * does nothing.
     */
    private var roomId: Long? = null
    private var pkId: Long? = null

    /**
     * Sets both ids together, so once this has run, the pkId passed to the dialog is the one given
     * with the same room.
     */
    fun setRoomId(roomId: Long,pkId:Long){
        this.roomId = roomId
        this.pkId = pkId
    }

    init {
        // Registered once at construction but reads roomId and pkId only when tapped, so setRoomId
        // may be called at any time before the tap.
        binding.tvEndPk.setOnDebouncedClickListener {
            roomId?.let { roomId ->
                Pk2RoomEndDialog().apply {
                    arguments = Bundle().apply {
                        setExtraId(roomId)
                        setExtraValue(pkId)
                    }
                }.show(context)
            }
        }
    }

    /**
     * Hides the button and the countdown text but leaves any running timer alone, so its ticks
     * still write to the hidden text and onFinish still runs the callback.
     */
    fun dismissEndButton(){
        binding.tvEndPk.gone()
        binding.ftvCountDown.gone()
    }

    /**
     * Each side's list maps index 0, 1 and 2 to slots 1, 2 and 3, and only slot 1 shows a crown.
     * Entries past index 2 match no branch and are skipped. Slots that the new data does not reach
     * keep their earlier avatar, score and click target. Call clearContributor first to avoid
     * showing stale entries. For example, a list of two entries after an earlier list of three
     * leaves slot 3 as it was.
     */
    fun setContributeData(data: RoomMulPk2ValueUpdate){
        // In right-to-left layouts, leftTop contributors go into the right-hand views and rightTop
        // contributors into the left-hand views.
        val isRtl = LanguageHelper.isRtl()

        // The null and empty check on the safe-call chain is what makes the following !! hold, so
        // both must stay together.
        if (!data.leftTop?.top.isNullOrEmpty()){
            data.leftTop!!.top.forEachIndexed { index, contributor ->
                when(index){
                    0 -> {
                        if (isRtl) {
                            binding.qivRightAvatar1.loadImage(contributor.avatar)
                            binding.qivRightAvatar1.visible()
                            binding.llRightAvatar1.setOnDebouncedClickListener {
                                EventHelper.showPersonalProfileDialog().postValue(contributor.userId)
                            }
                            binding.ivRightCrown.visible()
                            // The score is divided by 100 before GoChatUtlis.cutQian formats it
                            // for display.
                            binding.tvRightValue1.setText(GoChatUtlis.cutQian(contributor.score/100))
                            binding.tvRightValue1.visible()
                        } else {
                            binding.qivLeftAvatar1.loadImage(contributor.avatar)
                            binding.qivLeftAvatar1.visible()
                            binding.llLeftAvatar1.setOnDebouncedClickListener {
                                EventHelper.showPersonalProfileDialog().postValue(contributor.userId)
                            }
                            binding.ivLeftCrown.visible()
                            binding.tvLeftValue1.setText(GoChatUtlis.cutQian(contributor.score/100))
                            binding.tvLeftValue1.visible()
                        }
                    }
                    1 -> {
                        if (isRtl) {
                            binding.qivRightAvatar2.loadImage(contributor.avatar)
                            binding.qivRightAvatar2.visible()
                            binding.llRightAvatar2.setOnDebouncedClickListener {
                                EventHelper.showPersonalProfileDialog().postValue(contributor.userId)
                            }
                            binding.tvRightValue2.setText(GoChatUtlis.cutQian(contributor.score/100))
                            binding.tvRightValue2.visible()
                        } else {
                            binding.qivLeftAvatar2.loadImage(contributor.avatar)
                            binding.qivLeftAvatar2.visible()
                            binding.llLeftAvatar2.setOnDebouncedClickListener {
                                EventHelper.showPersonalProfileDialog().postValue(contributor.userId)
                            }
                            binding.tvLeftValue2.setText(GoChatUtlis.cutQian(contributor.score/100))
                            binding.tvLeftValue2.visible()
                        }
                    }
                    2 -> {
                        if (isRtl) {
                            binding.qivRightAvatar3.loadImage(contributor.avatar)
                            binding.qivRightAvatar3.visible()
                            binding.llRightAvatar3.setOnDebouncedClickListener {
                                EventHelper.showPersonalProfileDialog().postValue(contributor.userId)
                            }
                            binding.tvRightValue3.setText(GoChatUtlis.cutQian(contributor.score/100))
                            binding.tvRightValue3.visible()
                        } else {
                            binding.qivLeftAvatar3.loadImage(contributor.avatar)
                            binding.qivLeftAvatar3.visible()
                            binding.llLeftAvatar3.setOnDebouncedClickListener {
                                EventHelper.showPersonalProfileDialog().postValue(contributor.userId)
                            }
                            binding.tvLeftValue3.setText(GoChatUtlis.cutQian(contributor.score/100))
                            binding.tvLeftValue3.visible()
                        }
                    }
                }
            }
        }

        // Mirrors the leftTop block above with the view sides swapped. If both lists are filled,
        // each side writes to its own set of six slots, so neither overwrites the other.
        if (!data.rightTop?.top.isNullOrEmpty()){
            data.rightTop!!.top.forEachIndexed { index, contributor ->
                when(index){
                    0 -> {
                        if (isRtl) {
                            binding.qivLeftAvatar1.loadImage(contributor.avatar)
                            binding.qivLeftAvatar1.visible()
                            binding.llLeftAvatar1.setOnDebouncedClickListener {
                                EventHelper.showPersonalProfileDialog().postValue(contributor.userId)
                            }
                            binding.ivLeftCrown.visible()
                            binding.tvLeftValue1.setText(GoChatUtlis.cutQian(contributor.score/100))
                            binding.tvLeftValue1.visible()
                        } else {
                            binding.qivRightAvatar1.loadImage(contributor.avatar)
                            binding.qivRightAvatar1.visible()
                            binding.llRightAvatar1.setOnDebouncedClickListener {
                                EventHelper.showPersonalProfileDialog().postValue(contributor.userId)
                            }
                            binding.ivRightCrown.visible()
                            binding.tvRightValue1.setText(GoChatUtlis.cutQian(contributor.score/100))
                            binding.tvRightValue1.visible()
                        }
                    }
                    1 -> {
                        if (isRtl) {
                            binding.qivLeftAvatar2.loadImage(contributor.avatar)
                            binding.qivLeftAvatar2.visible()
                            binding.llLeftAvatar2.setOnDebouncedClickListener {
                                EventHelper.showPersonalProfileDialog().postValue(contributor.userId)
                            }
                            binding.tvLeftValue2.setText(GoChatUtlis.cutQian(contributor.score/100))
                            binding.tvLeftValue2.visible()
                        } else {
                            binding.qivRightAvatar2.loadImage(contributor.avatar)
                            binding.qivRightAvatar2.visible()
                            binding.llRightAvatar2.setOnDebouncedClickListener {
                                EventHelper.showPersonalProfileDialog().postValue(contributor.userId)
                            }
                            binding.tvRightValue2.setText(GoChatUtlis.cutQian(contributor.score/100))
                            binding.tvRightValue2.visible()
                        }
                    }
                    2 -> {
                        if (isRtl) {
                            binding.qivLeftAvatar3.loadImage(contributor.avatar)
                            binding.qivLeftAvatar3.visible()
                            binding.llLeftAvatar3.setOnDebouncedClickListener {
                                EventHelper.showPersonalProfileDialog().postValue(contributor.userId)
                            }
                            binding.tvLeftValue3.setText(GoChatUtlis.cutQian(contributor.score/100))
                            binding.tvLeftValue3.visible()
                        } else {
                            binding.qivRightAvatar3.loadImage(contributor.avatar)
                            binding.qivRightAvatar3.visible()
                            binding.llRightAvatar3.setOnDebouncedClickListener {
                                EventHelper.showPersonalProfileDialog().postValue(contributor.userId)
                            }
                            binding.tvRightValue3.setText(GoChatUtlis.cutQian(contributor.score/100))
                            binding.tvRightValue3.visible()
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the crowns and avatars but only empties the score texts, which stay visible. Each
     * avatar's click handler is replaced with an empty one, so tapping a cleared slot no longer
     * posts a profile request for the previous contributor.
     */
    fun clearContributor(){
        binding.ivLeftCrown.gone()
        binding.qivLeftAvatar1.gone()
        binding.tvLeftValue1.setText("")
        binding.qivLeftAvatar2.gone()
        binding.tvLeftValue2.setText("")
        binding.qivLeftAvatar3.gone()
        binding.tvLeftValue3.setText("")
        binding.ivRightCrown.gone()
        binding.qivRightAvatar1.gone()
        binding.tvRightValue1.setText("")
        binding.qivRightAvatar2.gone()
        binding.tvRightValue2.setText("")
        binding.qivRightAvatar3.gone()
        binding.tvRightValue3.setText("")

        binding.llLeftAvatar1.setOnDebouncedClickListener {  }
        binding.llLeftAvatar2.setOnDebouncedClickListener {  }
        binding.llLeftAvatar3.setOnDebouncedClickListener {  }
        binding.llRightAvatar1.setOnDebouncedClickListener {  }
        binding.llRightAvatar2.setOnDebouncedClickListener {  }
        binding.llRightAvatar3.setOnDebouncedClickListener {  }
    }

    /**
     * Holds the one active timer. startCountDown replaces it, and stopTimer cancels it and clears
     * it to null.
     */
    private var countDownTimer : CountDownTimer? = null
    /**
     * The interval is the total run time in milliseconds, and ticks come every 1000 ms. The end
     * button's visibility is set apart from the timer, and onFinish hides the button again.
     */
    fun setCountDownTime( interval: Long,canEndPk:Boolean,countDownCallBack:(()->Unit)?){
        startCountDown(interval,countDownCallBack = countDownCallBack)
        binding.tvEndPk.visibleOrGone(canEndPk)
    }

    private fun startCountDown(interval: Long,countDownCallBack:(()->Unit)?){
        // Cancels any earlier timer so that two timers never write to ftvCountDown or fire two
        // callbacks. It also hides the countdown, which the visible() call below shows again.
        stopTimer()
        countDownTimer = object : CountDownTimer(interval,1000){
            // Shows the remaining time as mm:ss; a full hour is shown as 60:00
            override fun onTick(millisUntilFinished: Long) {
                // The time is split by subtracting whole days, then hours, then minutes; each
                // remainder feeds the next step. For example, 125,000 ms gives 0 hours, 2 minutes
                // and 5 seconds, shown as "02:05". A value of 3,599,000 ms gives 0 hours, 59
                // minutes and 59 seconds, shown as "59:59".
                var remainingTime = millisUntilFinished

                val MS_IN_DAY = 86_400_000L
                val days  = remainingTime / MS_IN_DAY

                remainingTime -= MS_IN_DAY * days

                val MS_IN_HOUR = 3_600_000L
                val hours = remainingTime / MS_IN_HOUR
                remainingTime -= MS_IN_HOUR * hours

                val MS_IN_MINUTE = 60_000L
                val minutes = remainingTime / MS_IN_MINUTE
                remainingTime -= MS_IN_MINUTE * minutes

                val seconds = remainingTime / 1000

                // 3,600,000 ms (and up to 3,600,999 ms) gives hours equal to 1, so the text is
                // fixed at "60:00" whatever the minutes and seconds.
                if(hours.toInt() == 1){
                    binding.ftvCountDown.text = "60:00"
                }else{
                    // Pads to two digits: 0 or less gives "00", 1 to 9 gets a leading zero, and 10
                    // and above is shown as is.
                    val minutesText = when{
                        minutes <= 0 ->"00"
                        minutes < 10 ->"0${minutes.toString()}"
                        else ->{"${minutes}"}
                    }
                    val secondsText = when{
                        seconds <= 0 ->"00"
                        seconds < 10 ->"0${seconds.toString()}"
                        else ->{"${seconds}"}
                    }
                    binding.ftvCountDown.text = "${minutesText}:${secondsText}"
                }
            }

            // Runs only when the full interval ends, not after cancel(), so a timer stopped by
            // stopTimer or on detach never invokes the callback.
            override fun onFinish() {
                binding.ftvCountDown.gone()
                binding.tvEndPk.gone()
                countDownCallBack?.invoke()
            }

        }
        // Shown before start() so the countdown is visible once the timer begins its ticks.
        binding.ftvCountDown.visible()
        countDownTimer?.start()
    }

    private fun stopTimer(){
        binding.ftvCountDown.gone()
        // The ?. skips the cancel when no timer exists. Setting the field to null afterwards drops
        // the finished or cancelled timer.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticks from updating views, and the callback from firing, once the view has left
        // the window. Reattaching does not restart the countdown; setCountDownTime must be called
        // again.
        stopTimer()
    }
}
