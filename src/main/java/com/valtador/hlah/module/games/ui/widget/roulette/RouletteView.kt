/*
 * Animates a roulette spin: setPositionAndStart stores the winning pocket and, unless the host
 * lifecycle is stopped, rotates the wheel image and then sends the ball along an inward spiral
 * while a second animator spins the ball about its own centre. The wheel step must run first
 * because it updates startAngel, which carries the wheel's resting angle into the next spin and
 * fixes where the ball lands. stopRouletteAnimation cancels both kinds of animation.
 */
package com.valtador.hlah.module.games.ui.widget.roulette

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.utils.ppx
import com.tencent.mars.xlog.Mloger
import com.valtador.hlah.module.games.databinding.ViewRouletteWheelBinding
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

class RouletteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), DefaultLifecycleObserver {

    // 参数配置
    private val ROULETTE_WHEEL_DURATION = 3000L
    /**
     * The ball runs a second longer than the wheel's 3000 ms, so it is still moving after the
     * wheel stops.
     */
    private val ROULETTE_BALL_DURATION = 4000L
    private val ROUND_ANGLE = 360f
    private val ROUND_ANGLE_HALF = ROUND_ANGLE / 2f
    /**
     * Number of pockets; each spans 360/37, about 9.73 degrees.
     */
    private val ROULETTE_COUNT = 37
    /**
     * Counted in half turns because it is multiplied by PI below, so 4 adds two full circles
     * before the target angle.
     */
    private val BALL_DEFAULT_COUNT = 4

    /**
     * Wheel rotation kept in (-360, 0] between spins; the next spin starts from it and the ball
     * target is measured against it.
     */
    private var startAngel = 0f

    private val binding = ViewRouletteWheelBinding.inflate(LayoutInflater.from(context), this)

    /**
     * -1 means no pocket is set; startBallAnimation then skips the ball.
     */
    private var winPosition = -1

    private var wheelAnimator: ObjectAnimator? = null
    private var ballRollAnimator: ObjectAnimator? = null

    /**
     * Cleared by onStop and set again by onResume; while false, setPositionAndStart only records
     * the position.
     */
    private var isResume = true

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isResume = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isResume = false
    }

    fun setPositionAndStart(pos: Int) {
        winPosition = pos
        onStartAnimation()
    }

    private fun onStartAnimation() {
        if (!isResume) return

        // 启动轮盘动画
        startRouletteAnimation()

        // 启动球体动画
        startBallAnimation()
    }

    private fun startRouletteAnimation() {
        val randomAngle = Random.nextInt(180, 360)
        // Negative values turn the wheel counter-clockwise by two full turns plus 180 to 359
        // degrees (nextInt excludes 360); e.g. from 0 with 200 the end is -920.
        val endAngel = -2 * ROUND_ANGLE - randomAngle + startAngel

        Mloger.D("startAngel:$startAngel randomAngle:$randomAngle endAngel:$endAngel")

        // 轮盘旋转动画
        wheelAnimator = ObjectAnimator.ofFloat(binding.ivRouletteWheel, View.ROTATION, startAngel, endAngel).apply {
            duration = ROULETTE_WHEEL_DURATION
            interpolator = DecelerateInterpolator()
            start()
        }
        //此次起始角度
        startAngel = endAngel % ROUND_ANGLE

        Mloger.D("startAngel:$startAngel")
    }

    private fun startBallAnimation() {
        if (winPosition == -1) {
            Mloger.d("Roulette ball position is error :" + winPosition)
            return
        }
        // 初始高度（轨道顶部）
        val initialDistance = binding.ivRouletteBg.height / 2f - binding.vBall.height / 2 - 26.ppx()

        // 最终触地位置（数字区域附近）
        val finalDistance = initialDistance - binding.vBall.height - 18.ppx()

        // 竖直滚动动画
        val rollAnimator = ObjectAnimator.ofFloat(binding.vBall, ROTATION, 0f, 360f).apply {
            duration = ROULETTE_BALL_DURATION
            interpolator = DecelerateInterpolator()  // 先快后慢
            repeatMode = ObjectAnimator.RESTART
        }


        // Larger positions wrap, e.g. 40 becomes pocket 3; positionToAngle also folds negatives
        // into 0..36.
        val pos = winPosition % ROULETTE_COUNT

        // 关键点：使用正向旋转计算
        val positionAngle = positionToAngle(pos)

        // Example: startAngel -200 and pocket 10 (about 97.3 degrees) give 355 - 200 + 97.3 =
        // 252.3.
        val targetAngle = (ROUND_ANGLE - 5 + startAngel) + positionAngle

        Mloger.d("pos $pos targetAngle $targetAngle")

        // 落袋位置动画（螺旋运动）
        val translationAnimator = object : Animation() {
            val centerY = binding.ivRouletteBg.height / 2f
            val ballR = binding.vBall.height / 2

            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // 总角度计算（完整圈数 + 目标位置）
                val totalMovementAngle = (BALL_DEFAULT_COUNT + (targetAngle / ROUND_ANGLE_HALF)) * PI * interpolatedTime

                // 当前高度计算
                val y = initialDistance - (initialDistance - finalDistance) * interpolatedTime

                // 螺旋半径（随高度线性变化）
                val radius = 0f + (y) * 1f

                // 计算位移坐标
                val dx = radius * cos(totalMovementAngle - PI / 2).toFloat()
                val dy = centerY + radius * sin(totalMovementAngle - PI / 2).toFloat()

                binding.vBall.translationX = dx
                // (0, centerY) is the circle centre in translation space, and ballR shifts by half
                // the ball so its centre rides the spiral.
                binding.vBall.translationY = dy - ballR
            }
        }

        translationAnimator.apply {
            duration = ROULETTE_BALL_DURATION
            interpolator = AccelerateDecelerateInterpolator()  // 先加速后减速
            binding.vBall.visible()
            // Both animations last 4000 ms and start back to back, so spiral and self-rotation end
            // together.
            binding.vBall.startAnimation(this)
        }

        // 同步启动两个动画
        rollAnimator.start()
        ballRollAnimator = rollAnimator
    }

    fun stopRouletteAnimation() {
        // The spiral is a view Animation, ended by clearAnimation; the wheel and ball spins are
        // ObjectAnimators and need cancel.
        binding.vBall.clearAnimation()
        binding.ivRouletteBg.clearAnimation()
        wheelAnimator?.cancel()
        ballRollAnimator?.cancel()
    }

    fun resetBall() {
        binding.vBall.invisible()
    }

    // 获取每个数字的角度范围
    private fun getAnglePerDivision() = ROUND_ANGLE / ROULETTE_COUNT

    // 将位置转换为角度
    private fun positionToAngle(pos: Int) = ((pos % ROULETTE_COUNT) + ROULETTE_COUNT) % ROULETTE_COUNT * getAnglePerDivision()

}
