/*
 * Drives the centre panel of a fruit wheel round: a two-digit betting countdown, a lit cell that
 * runs around 16 cells to the winning fruit, and an optional "game king" banner with a chained
 * entrance animation. setData reads the server timestamps to pick a stage and starts the countdown
 * or reports that betting is over. setRoundResult then either runs the wheel or reports the result
 * at once, and OnCenterCallback carries each outcome back to the host. Coroutines run in the
 * lifecycleScope of the owner passed to setLifecycleOwner and are tracked in jobArray so each new
 * setData cancels the last round's work. Fade animators are tracked in animatorList so they can be
 * cancelled together.
 */
package com.valtador.game.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.tencent.mars.xlog.Mloger
import com.valtador.game.bean.BeanFruitInfo
import com.valtador.game.bean.BeanFruitKingReply
import com.valtador.game.bean.BeanFruitResult
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.ViewFruitCenterBinding
import com.obnetra.gochat.lib.common.R as CommonR

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@SuppressLint("SetTextI18n")
class FruitCenterView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null): ConstraintLayout(context, attrs) {

    /**
     * onBettingFinish fires when the countdown reaches zero or when setData finds betting already
     * over. onRotateFinish fires after the wheel stops, or at once when too little time is left to
     * spin. onError is raised only by setData, always with code 0.
     */
    interface OnCenterCallback {
        fun onBettingFinish(gameId: Long, endTime: Long)
        fun onRotateFinish(data: BeanFruitResult, endTime : Long)
        fun onError(msg: String?, code: Int)
    }
    companion object {
        /**
         * Highest index in rotateViewList; a lit index past it wraps back to 0.
         */
        const val FRUIT_MAX_POS = 15
        const val FRUIT_TOTAL_COUNT = 16
        /**
         * Step count of the slowing phase at the end of a spin; it also sets how fast each of
         * those steps grows in length.
         */
        const val FRUIT_SLOW_GAP = 15
    }

    internal val binding = ViewFruitCenterBinding.inflate(LayoutInflater.from(context), this)
    private var lifecycleOwner: LifecycleOwner? = null
    internal var curEndTime: Long = 0
    internal var curGameId: Long = 0
    internal var rotateStarted: Boolean = false
    internal val rotateViewList = ArrayList<View>()
    private var countDownStarted: Boolean = false
    private var curData : BeanFruitInfo? = null
    /**
     * elapsedRealtime taken when curData arrived, so later code can move the saved serverTime
     * forward by the time since then.
     */
    private var curDataElapsed: Long = 0
    internal var callback: OnCenterCallback? = null
    /**
     * When false, startRotate does nothing and the game king panels are set without animation.
     */
    private var isForeground: Boolean = true
    private val jobArray = ArrayList<Job>()
    private val animatorList = ArrayList<AnimatorSet>()
    private var gameKingAnimatorSet: AnimatorSet? = null
    private var gameKingInfo: BeanFruitKingReply? = null
    private var isShowGameKing = false

    fun setLifecycleOwner(life: LifecycleOwner) {
        this.lifecycleOwner = life
    }

    fun setIsForeground(isForeground: Boolean) {
        this.isForeground = isForeground
    }

    init {
        val typeFace = Typeface.createFromAsset(context.assets, "fonts/fruit_countdown_time.TTF")
        binding.apply {
            tvCountDown1.typeface = typeFace
            tvCountDown2.typeface = typeFace
            tvCdBg.typeface = typeFace
        }
        // List order is the wheel order: index N here is the cell lit for a winnerFruit.pos of N.
        rotateViewList.apply {
            add(binding.ivBananaBorder0)
            add(binding.ivOrange2Border1)
            add(binding.ivBarBorder2)
            add(binding.ivOrangeBorder3)
            add(binding.ivBananaBorder4)
            add(binding.ivApple2Border5)
            add(binding.ivLuckyyellowBorder6)
            add(binding.ivBananaBorder7)
            add(binding.ivAppleBorder8)
            add(binding.ivXigua2Border9)
            add(binding.ivXiguaBorder10)
            add(binding.ivBananaBorder11)
            add(binding.ivAppleBorder12)
            add(binding.ivOrangeBorder13)
            add(binding.ivLuckypinkBorder14)
            add(binding.ivBanana2Border15)
        }
    }

    fun setData(data: BeanFruitInfo) {
        curData = data
        curDataElapsed = SystemClock.elapsedRealtime()
        // Hides the wheel at once, before the delayed coroutine below gets to cancel the old jobs.
        resetRotate()
        lifecycleOwner?.lifecycleScope?.launch {
            // Cancels the previous countdown and rotation before this round's state is applied.
            // Their completion handlers then clear countDownStarted and rotateStarted, so the new
            // countdown is not refused.
            cancelJobs()
            delay(100)
            withContext(Dispatchers.Main) {
                data.info?.let { info ->
                    curEndTime = info.endTime
                    curGameId = info.id
                    val spannable = SpanUtils().append("Round ")
                        .setForegroundColor(color(CommonR.color.pink_FFC0EE))
                        .append(info.round.toString())
                        .setForegroundColor(color(CommonR.color.yellow_ffff00))
                        .append(" of Today")
                        .setForegroundColor(color(CommonR.color.pink_FFC0EE))
                        .create()
                    binding.tvTodayRound.text = spannable
                    val nowTime = info.serverTime
                    // Stage is chosen from serverTime alone: betting while resultTime is ahead,
                    // the lucky stage while only endTime is ahead, otherwise an error.
                    if (info.resultTime - nowTime > 0) {
                        binding.tvStage.text = string(R.string.games_fruit_stage_betting)
                        Mloger.d("fruit start count down time ${info.resultTime - nowTime}")
                        // Remaining milliseconds rounded to whole seconds
                        val countTime = (info.resultTime - nowTime).let {
                            (it / 1000) + (if (it % 1000 >= 500) 1 else 0)
                        }
                        showCountDownView()
                        startCountDown(countTime)
                    } else if (info.endTime - nowTime > 0) {
                        binding.tvStage.text = string(R.string.games_fruit_stage_luck)
                        setTimeText(0, 0)
                        showGameKingView(false)
                        // Joining in the lucky stage passes straight to the host without a
                        // countdown; the king banner appears without its entrance sequence.
                        callback?.onBettingFinish(curGameId, info.endTime)
                    } else {
                        val msg = "Fruit set data error resultTime ${info.resultTime} , serverTime ${nowTime} , endTime ${info.endTime}"
                        Mloger.e(msg)
                        callback?.onError("Fruit set data error", 0)
                    }
                }
            }
        }
    }

    private suspend fun cancelJobs() {
        jobArray.forEach {
            it.cancelAndJoin()
        }
        jobArray.clear()
    }

    fun setRoundResult(data: BeanFruitResult) {
        // A result without a winner is ignored, and so is one that arrives before any setData.
        if (data.winnerFruit == null) return
        curData?.info?.let { info ->
            binding.tvStage.text = string(R.string.games_fruit_stage_luck)
            val nowTime = info.serverTime + (SystemClock.elapsedRealtime() - curDataElapsed)
            // Rotation is attempted only when more time remains than the rotation takes, measured
            // against the serverTime saved by the last setData plus the time elapsed since then.
            // Otherwise the result is passed straight to onRotateFinish.
            val rotateMs = (data.winnerFruit!!.pos + FRUIT_TOTAL_COUNT * 3 - FRUIT_MAX_POS) * 75L +
                    (-1..FRUIT_MAX_POS - 1).sumOf { 75L + 35L * (FRUIT_SLOW_GAP - it) }
            if (info.endTime - nowTime > rotateMs) {
                startRotate(data)
            } else {
                callback?.onRotateFinish(data, curEndTime)
            }
        }
    }

    private fun startRotate(data: BeanFruitResult) {
        // In the background, or while a spin is running, the call returns without invoking
        // onRotateFinish.
        if (!isForeground) {
            Mloger.d("fruit center view in background")
            return
        }
        if (rotateStarted) {
            Mloger.d("fruit rotate is started")
            return
        }
        if (data.winnerFruit == null) {
            Mloger.e("fruit winnerFruit is null")
            return
        }
        val targetPos = data.winnerFruit!!.pos
        Mloger.d("fruit startRotate targetPos $targetPos")
        var index = 0
        var firstPos = 0
        // Three full laps plus the offset to the winning position
        val targetCount = targetPos + FRUIT_TOTAL_COUNT*3
        // Each step lights one cell at full alpha and fades the one before it. Index 0 fades index
        // 15 to wrap the wheel.
        resetRotate()
        val job = lifecycleOwner?.lifecycleScope?.launch {
            // Fast phase at a fixed step
            while (index < targetCount - FRUIT_MAX_POS) {
                withContext(Dispatchers.Main) {
                    rotateStarted = true
                    rotateViewList.getOrNull(firstPos)?.let { fruitVisible(it) }
                    rotateViewList.getOrNull(if (firstPos - 1 < 0) FRUIT_MAX_POS else firstPos - 1)?.let { fruitGone(it) }
                    firstPos++
                    if (firstPos > FRUIT_MAX_POS) {
                        firstPos = 0
                    }
                    index++
                }
                delay(75)
            }
            // Slowing phase: each step waits longer until the target is reached
            while (index <= targetCount) {
                withContext(Dispatchers.Main) {
                    rotateViewList.getOrNull(firstPos)?.let { fruitVisible(it) }
                    rotateViewList.getOrNull(if (firstPos - 1 < 0) FRUIT_MAX_POS else firstPos - 1)?.let { fruitGone(it) }
                    firstPos++
                    if (firstPos > FRUIT_MAX_POS) {
                        firstPos = 0
                    }
                    index++
                }
                // After the step, index is targetCount - 14 up to targetCount + 1, so the delay
                // grows from 110 ms to 635 ms. The longest wait comes after the winner is lit and
                // before onRotateFinish.
                delay(75 + 35 * (FRUIT_SLOW_GAP - (targetCount - index)).toLong())
            }
            withContext(Dispatchers.Main) {
                rotateStarted = false
                // The winner stays lit until the callback returns; after that every cell starts
                // its 600 ms fade.
                callback?.onRotateFinish(data, curEndTime)
                rotateViewList.forEach {
                    fruitGone(it)
                }
            }
        }
        // Clears the flag on cancellation as well, which the Main-thread reset above does not
        // reach.
        job?.invokeOnCompletion {
            rotateStarted = false
        }
        job?.let { jobArray.add(it) }
    }

    private fun resetRotate() {
        // Listeners are removed first because cancel reports an end to them. The end listener in
        // fruitGone removes the set from animatorList, which would change the list while it is
        // being iterated.
        animatorList.forEach {
            it.removeAllListeners()
            it.cancel()
        }
        animatorList.clear()
        rotateViewList.forEach {
            it.alpha = 0f
        }
    }

    internal fun startCountDown(totalSecond: Long) {
        // Refuses a second countdown while one is running. countDownStarted goes back to false at
        // zero, on completion, or when cancelJobs cancels the job.
        if (countDownStarted) {
            Mloger.d("start count down countDownStarted is ture")
            return
        }
        lifecycleOwner?.lifecycleScope?.run {
            val job = flow {
                // Emits totalSecond, totalSecond-1, … 0, one value per second; a zero or negative
                // start emits only its first value, or nothing.
                for (i in totalSecond downTo 0) {
                    emit(i)
                    delay(1000)
                }
            }.flowOn(Dispatchers.Main).onStart {
                countDownStarted = true
            }.onCompletion {
                countDownStarted = false
            }.onEach {
                // Splits the seconds into tens and units, for example 27 becomes 2 and 7. Values
                // of 100 or more show only their last two digits.
                setTimeText(it / 10%10, it%10)
                if (it == 0L) {
                    countDownStarted = false
                    // The half-second pause lets the "00" stay on screen before the banner and
                    // onBettingFinish.
                    mLaunch {
                        delay(500)
                        withContext(Dispatchers.Main){
                            showGameKingView()
                            callback?.onBettingFinish(curGameId, curEndTime)
                        }
                    }
                }
            }.launchIn(this)
            job.start()
            jobArray.add(job)
        }
    }

    internal fun setTimeText(shi: Long, ge: Long) {
        val shiParams = binding.tvCountDown1.layoutParams as LinearLayout.LayoutParams
        val geParams = binding.tvCountDown2.layoutParams as LinearLayout.LayoutParams
        // Margins move only when a digit is 1. For 11 they are 18/12, for 1x they are 15/-3, for
        // x1 they are 3/16, and otherwise both are 0 (all in ppx units).
        if (shi == 1L && ge == 1L) {
            shiParams.marginStart = ppx(18)
            geParams.marginStart = ppx(12)
        } else if (shi == 1L) {
            shiParams.marginStart = ppx(15)
            geParams.marginStart = ppx(-3)
        } else if (ge == 1L) {
            shiParams.marginStart = ppx(3)
            geParams.marginStart = ppx(16)
        } else {
            shiParams.marginStart = 0
            geParams.marginStart = 0
        }
        // Assigning the params again asks the TextViews to lay out with the new margins.
        binding.tvCountDown1.layoutParams = shiParams
        binding.tvCountDown2.layoutParams = geParams
        binding.tvCountDown1.text = shi.toString()
        binding.tvCountDown2.text = ge.toString()
    }

    fun setOnCenterCallback(cb: OnCenterCallback) {
        this.callback = cb
    }

    internal fun fruitGone(v: View) {
        // Cells already hidden are skipped, so the wrap-around fade at the first step starts
        // nothing.
        if (v.alpha != 0f) {
            val alpha: ObjectAnimator = ObjectAnimator.ofFloat(v, "alpha", v.alpha, 0f)
            val animatorSet = AnimatorSet()
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Keeps animatorList to the fades still running; resetRotate and
                    // onDetachedFromWindow cancel whatever is left.
                    animatorList.remove(animatorSet)
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animatorSet.play(alpha)
            animatorSet.duration = 600
            animatorList.add(animatorSet)
            animatorSet.start()
        }
    }

    internal fun fruitVisible(v: View) {
        // Set directly with no animator, so a cell lights at once while the one before fades over
        // 600 ms.
        v.alpha = 1f
    }

    fun setGameKingInfo(gameKingReply: BeanFruitKingReply) {
        isShowGameKing = gameKingReply.showGameKing
        this.gameKingInfo = gameKingReply
        loadGameKingUserInfo()
    }

    private fun loadGameKingUserInfo() {
        gameKingInfo?.userInfo?.let { userInfo ->
            if (!userInfo.frame.isNullOrEmpty()) {
                binding.ivAvatarPendant.loadImage(userInfo.frame)
            }
            binding.qivAvatar.loadImage(userInfo.avatar)
            binding.cpvAccount.setPrettyContent(
                userInfo.account,
                userInfo.prettyAccount
            )
            binding.tvNickname.text = userInfo.nickname
        }
        // Without a coin value an empty string is passed to addComma.
        binding.ftvCoin.text = GoChatUtlis.addComma(gameKingInfo?.coin?.toCoin()?.toString() ?: "")
    }

    /**
     * The banner is used only when the server asked for it and sent a user; every show method
     * returns early otherwise.
     */
    private fun isShowGameKingInfo(): Boolean = (isShowGameKing && gameKingInfo?.userInfo != null)

    internal fun showCountDownView() {
        if (!isShowGameKingInfo()) return
        // Hides the banner and brings the title and countdown back. They slide in only if the
        // title was moved out; otherwise they are reset in place.
        binding.clGameKingContainer.gone()
        // Any exception while animating is swallowed and the countdown keeps the state it had.
        runCatching {
            if (isForeground && binding.llFruitTopText.y != 0f) {
                startAnimation7().start()
            } else {
                binding.llFruitTopText.translationY = 0f
                binding.flCountTimeContainer.translationY = 0f
                binding.llFruitTopText.alpha = 1f
                binding.flCountTimeContainer.alpha = 1f
            }
        }
    }

    internal fun showGameKingView(isNeedAnim: Boolean = true) {
        if (!isShowGameKingInfo()) return
        if (isNeedAnim && isForeground) {
            binding.clGameKingContainer.visible()
            // If building or starting the chained animation throws, the banner is shown in its
            // final state with no animation.
            val result = runCatching {
                startGameKingAnimation()
            }
            if (result.isFailure) {
                directionShowGameKingInfo()
            }
        } else {
            directionShowGameKingInfo()
            // This path has no entrance sequence, but it still gives the throne the same pulse
            // that ends the animated path.
            startAnimation6().start()
        }
    }

    /**
     * Sets the final state that the animated sequence ends in: title and countdown hidden, banner
     * rows and fruit text fully shown.
     */
    private fun directionShowGameKingInfo() {
        binding.apply {
            llFruitTopText.alpha = 0f
            flCountTimeContainer.alpha = 0f
            clGameKingContainer.visible()
            llKingHeader.alpha = 1f
            llKingName.alpha = 1f
            llKingCoin.alpha = 1f
            ivFruitText.alpha = 1f
        }
    }

    /**
     * Starting state for the sequence: all banner rows and the text light are hidden and the light
     * is back at its resting offset.
     */
    private fun resetGameKingAnimation() {
        binding.apply {
            ivFruitThrone.alpha = 1f
            llKingHeader.alpha = 0f
            llKingName.alpha = 0f
            llKingCoin.alpha = 0f
            ivFruitTextLight.translationY = 0f
            ivFruitText.alpha = 0f
            ivFruitTextLight.alpha = 0f
        }
    }

    /**
     * Plays one after another: hide the countdown, the light sweep, three banner rows sliding in,
     * then the throne pulse. The steps before the pulse take 200 + 1250 + 3 × 200 ms.
     */
    private fun startGameKingAnimation() {
        resetGameKingAnimation()
        gameKingAnimatorSet = AnimatorSet().apply {
            playSequentially(
                startAnimation1(),
                startAnimation2(),
                startAnimation3(),
                startAnimation4(),
                startAnimation5(),
                startAnimation6()
            )
        }
        gameKingAnimatorSet?.start()
    }

    private fun startAnimation1(): AnimatorSet {
        val animatorSet = AnimatorSet()
        val objAnim1 = ObjectAnimator.ofFloat(binding.llFruitTopText, View.ALPHA, 1f, 0f)
        // Slide offsets use each view's measured height, so a view that has not been laid out yet
        // moves by 0.
        val objAnim2 = ObjectAnimator.ofFloat(binding.llFruitTopText, View.TRANSLATION_Y, 0f, -binding.llFruitTopText.height.toFloat())
        val objAnim3 = ObjectAnimator.ofFloat(binding.flCountTimeContainer, View.ALPHA, 1f, 0f)
        val objAnim4 = ObjectAnimator.ofFloat(binding.flCountTimeContainer, View.TRANSLATION_Y, 0f, binding.flCountTimeContainer.height.toFloat())
        animatorSet.apply {
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(objAnim1, objAnim2, objAnim3, objAnim4)
            duration = 200
        }
        return animatorSet
    }

    private fun startAnimation2(): AnimatorSet {
        val animatorSet = AnimatorSet()
        // Holds the light fully visible during the sweep. The set's 1000 ms duration below
        // replaces this 50 ms.
        val objAnim1 = ObjectAnimator.ofFloat(binding.ivFruitTextLight, View.ALPHA, 1f, 1f).apply {
            duration = 50
        }
        val scaleAnimatorSet = AnimatorSet()
        val objAnim2 = ObjectAnimator.ofFloat(binding.ivFruitTextLight, View.SCALE_X, 2f, 1f)
        val objAnim3 = ObjectAnimator.ofFloat(binding.ivFruitTextLight, View.SCALE_Y, 2f, 1f)
        // Widens cvFruitTextLight from 0 to the light image's width while the image shrinks from
        // double size. The width is read when the animator is built.
        val objAnim4 = ValueAnimator.ofInt(0, binding.ivFruitTextLight.width).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                val layoutParams = binding.cvFruitTextLight.layoutParams
                layoutParams.width = value
                binding.cvFruitTextLight.layoutParams = layoutParams
            }
        }
        scaleAnimatorSet.apply {
            interpolator = DecelerateInterpolator()
            playTogether(objAnim1, objAnim2, objAnim3, objAnim4)
            duration = 1000
        }
        val moveAnimator = ObjectAnimator.ofFloat(binding.ivFruitTextLight, View.TRANSLATION_Y, 0f, -ppx(57).toFloat()).apply {
            duration = 200
        }
        val alphaAnimatorSet = AnimatorSet()
        val alphaAnimator1 = ObjectAnimator.ofFloat(binding.ivFruitTextLight, View.ALPHA, 1f, 0f)
        val alphaAnimator2 = ObjectAnimator.ofFloat(binding.ivFruitText, View.ALPHA, 0f, 1f)

        alphaAnimatorSet.apply {
            playTogether(alphaAnimator1, alphaAnimator2)
            duration = 50
        }
        // Sweep is 1000 ms, then the light rises by ppx(57) in 200 ms, then a 50 ms cross-fade
        // from the light to the fruit text.
        animatorSet.playSequentially(scaleAnimatorSet, moveAnimator, alphaAnimatorSet)
        return animatorSet
    }

    private fun startAnimation3(): AnimatorSet {
        val animatorSet = AnimatorSet()
        val objAnim1 = ObjectAnimator.ofFloat(binding.llKingHeader, View.ALPHA, 0f, 1f)
        // Rows 3 to 5 drop in from one row height above while fading in, 200 ms each.
        val objAnim2 = ObjectAnimator.ofFloat(binding.llKingHeader, View.TRANSLATION_Y, -binding.llKingHeader.height.toFloat(), 0f)
        animatorSet.apply {
            playTogether(objAnim1, objAnim2)
            duration = 200
        }
        return animatorSet
    }

    private fun startAnimation4(): AnimatorSet {
        val animatorSet = AnimatorSet()
        val objAnim1 = ObjectAnimator.ofFloat(binding.llKingName, View.ALPHA, 0f, 1f)
        val objAnim2 = ObjectAnimator.ofFloat(binding.llKingName, View.TRANSLATION_Y, -binding.llKingName.height.toFloat(), 0f)
        animatorSet.apply {
            playTogether(objAnim1, objAnim2)
            duration = 200
        }
        return animatorSet
    }

    private fun startAnimation5(): AnimatorSet {
        val animatorSet = AnimatorSet()
        val objAnim1 = ObjectAnimator.ofFloat(binding.llKingCoin, View.ALPHA, 0f, 1f)
        val objAnim2 = ObjectAnimator.ofFloat(binding.llKingCoin, View.TRANSLATION_Y, -binding.llKingCoin.height.toFloat(), 0f)
        animatorSet.apply {
            playTogether(objAnim1, objAnim2)
            duration = 200
        }
        return animatorSet
    }

    /**
     * Twenty reversed repeats make 21 passes of 1000 ms. An odd count of passes means the throne
     * ends at half alpha.
     */
    private fun startAnimation6(): ObjectAnimator = ObjectAnimator.ofFloat(binding.ivFruitThrone, View.ALPHA, 1f, 0.5f).apply {
        duration = 1000
        repeatMode = ObjectAnimator.REVERSE
        repeatCount = 20
    }

    /**
     * Reverse of startAnimation1: title and countdown slide back from the offsets by their heights
     * and fade in.
     */
    private fun startAnimation7(): AnimatorSet {
        val animatorSet = AnimatorSet()
        val objAnim1 = ObjectAnimator.ofFloat(binding.llFruitTopText, View.ALPHA, 0f, 1f)
        val objAnim2 = ObjectAnimator.ofFloat(binding.llFruitTopText, View.TRANSLATION_Y, -binding.llFruitTopText.height.toFloat(), 0f)
        val objAnim3 = ObjectAnimator.ofFloat(binding.flCountTimeContainer, View.ALPHA, 0f, 1f)
        val objAnim4 = ObjectAnimator.ofFloat(binding.flCountTimeContainer, View.TRANSLATION_Y, binding.flCountTimeContainer.height.toFloat(), 0f)
        animatorSet.apply {
            interpolator = DecelerateInterpolator()
            playTogether(objAnim1, objAnim2, objAnim3, objAnim4)
            duration = 200
        }
        return animatorSet
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorList.forEach {
            it.removeAllListeners()
            it.cancel()
        }
        animatorList.clear()
        // With the list empty, later spin steps find no cells and change nothing on screen.
        rotateViewList.clear()
        gameKingAnimatorSet?.cancel()
        gameKingAnimatorSet = null
        gameKingInfo = null
    }


}
