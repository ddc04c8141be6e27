/*
 * Exponential ease-out 1 − 2^(−10t): input 0 gives 0, and input 1 gives about 0.999.
 */
package com.obnetra.gochat.module.message.giftqueue

import android.view.animation.Interpolator
import kotlin.math.pow

class CusDecelerateInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        return 1 - 2.0.pow(input * -10.0).toFloat()
    }
}
