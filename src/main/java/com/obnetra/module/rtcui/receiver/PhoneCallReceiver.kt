/*
 * Listens for phone call state on devices below Android 12. Each received broadcast registers a
 * PhoneStateListener with TelephonyManager. The listener maps the idle, ringing and off-hook
 * states to callbacks on every PhoneCallStateListener in a list. That list lives in the companion
 * object, so all receiver instances share it.
 */
package com.obnetra.module.rtcui.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.tencent.mars.xlog.Mloger

class PhoneCallReceiver : BroadcastReceiver() {

    /**
     * One listener per receiver instance, but it fans out to the shared companion list, so callers
     * only need addStateListener.
     */
    private val listener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            super.onCallStateChanged(state, phoneNumber)

            when (state) {
                TelephonyManager.CALL_STATE_IDLE -> {
                    log("onCallStateChanged: 挂断")
                    mStateListeners.forEach {
                        it.onIdle()
                    }
                }

                TelephonyManager.CALL_STATE_RINGING -> {
                    log("onCallStateChanged: 响铃")
                    mStateListeners.forEach {
                        it.onRing()
                    }
                }

                // Off-hook covers both an answered incoming call and an outgoing dial; both reach
                // onDialing.
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    log("onCallStateChanged: 接听")
                    mStateListeners.forEach {
                        it.onDialing()
                    }
                }

                else -> log("onCallStateChanged: NoThing")
            }

        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Android 12 (S) and later skip this registration entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            tm?.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }

    fun log(content: String) {
        Mloger.d("Rtc ${TAG} $content")
    }

    companion object {
        private const val TAG = "PhoneCallReceiver"
        /**
         * Static and unsynchronised. add does not check for duplicates, so a listener added twice
         * is called twice. A listener stays referenced until removeStateListener is called.
         */
        private val mStateListeners = mutableListOf<PhoneCallStateListener>()
        fun addStateListener(listener: PhoneCallStateListener) {
            mStateListeners.add(listener)
        }

        fun removeStateListener(listener: PhoneCallStateListener) {
            mStateListeners.remove(listener)
        }
    }
}
