/*
 * Drives proximity-based screen blanking during a call: init sets window flags and creates a
 * proximity wake lock, startSensorListener registers for proximity readings, and onSensorChanged
 * turns each reading into a screen-hidden callback plus a wake-lock change. The calls are meant to
 * run in order: init, then startSensorListener, then onResume and onPause as the activity pauses,
 * and onDestroy last. onDestroy drops the activity, sensor manager and listener references.
 */
package com.obnetra.module.rtcui.utils

import android.app.Activity
import android.content.Context.POWER_SERVICE
import android.content.Context.SENSOR_SERVICE
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.PowerManager
import android.view.WindowManager
import com.tencent.mars.xlog.Mloger

class RtcSensorListener(activity: Activity?) : SensorEventListener {

    private var localPowerManager: PowerManager? = null

    private var localWakeLock: PowerManager.WakeLock? = null

    private var mContext: Activity? = activity

    private var sensor: Sensor? = null

    private var sensorManager: SensorManager? = null

    /**
     * Starts true and turns false at the first nonzero reading. Until then no reading triggers a
     * callback or a wake-lock change, so a sensor that only ever reports 0 never blanks the
     * screen.
     */
    private var isSensorDamage = true

    private var mListener: ((isScreenHidden: Boolean) -> Unit)? = null

    fun init() {
        // Keep screen on, show when locked, turn screen on, dismiss keyguard
        mContext?.window?.addFlags(0x680080)
        localPowerManager = mContext?.getSystemService(POWER_SERVICE) as PowerManager
        localWakeLock =
            localPowerManager?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "RtcCall")
    }

    fun startSensorListener() {
        // This guard means repeated calls register only once. stopSensorListener leaves
        // sensorManager set, so after a stop the listener is registered again through onResume,
        // not through this method.
        if (sensorManager != null) return
        sensorManager = mContext?.getSystemService(SENSOR_SERVICE) as? SensorManager
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    fun stopSensorListener() {
        sensorManager?.unregisterListener(this)
    }

    fun onResume() {
        sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    fun onPause() {
        Mloger.e("停止监听")
        sensorManager?.unregisterListener(this)
        localWakeLock?.run {
            if (this.isHeld) {
                this.release()
            }
        }
    }

    fun onDestroy() {
        // The lock is released before its reference is dropped, and the window flag is cleared
        // before mContext is nulled because the window is reached through mContext.
        localWakeLock?.run {
            if (this.isHeld) {
                this.release()
            }
        }
        localWakeLock = null
        mContext?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mContext = null
        sensorManager = null
        mListener = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        val f = event.values[0]
        // Any nonzero value, near or far, proves the sensor works. From then on, a reading of 0
        // also counts as a real "near".
        if (isSensorDamage && f != 0f) {
            isSensorDamage = false
        }
        Mloger.d("onSensorChanged valuse = ${event.values} isSensorDamage = $isSensorDamage")
        if (sensor != null) {
            // A positive distance means nothing is close. For example, a reading of 5 reports
            // false and acquires the lock, while a later reading of 0 takes the else branch and
            // reports true.
            if (f > 0) {
                // 移开后亮屏幕
                if (!isSensorDamage) {
                    mListener?.invoke(false)
                    localWakeLock?.run {
                        if (!this.isHeld) {
                            localWakeLock?.acquire()
                        }
                    }
                }
            } else {
                // 挨着时黑屏
                if (!isSensorDamage) {
                    mListener?.invoke(true)
                    localWakeLock?.run {
                        if (!this.isHeld) {
                            localWakeLock?.setReferenceCounted(false)
                            localWakeLock?.release()
                        }
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    /**
     * Passing null removes the callback; onDestroy clears it as well.
     */
    fun setOnSensorChangeListener(listener: ((isScreenHidden: Boolean) -> Unit)?) {
        this.mListener = listener
    }

}
