package com.obnetra.utlis

import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.blankj.utilcode.util.Utils

/**
 * Sound and vibration of a message that arrives while the app is in front: the system
 * notification sound and a short vibration.
 */
object SystemPlay {

    private const val VIBRATE_MS = 200L

    fun playVoice() {
        try {
            val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) ?: return
            RingtoneManager.getRingtone(Utils.getApp(), uri)?.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playVibrate() {
        val vibrator = Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_MS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(VIBRATE_MS)
        }
    }
}
