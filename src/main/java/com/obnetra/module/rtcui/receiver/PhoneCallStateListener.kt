/*
 * Callbacks that PhoneCallReceiver fires for the idle, ringing and off-hook phone states.
 */
package com.obnetra.module.rtcui.receiver

interface PhoneCallStateListener {

    fun onIdle()

    fun onRing()

    fun onDialing()
}
