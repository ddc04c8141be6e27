/*
 * Declares requestPermission, which hands back its Boolean outcome through a callback, not a
 * return value.
 */
package com.obnetra.gochat.lib.api.arouter

interface IVoiceRoomAudioPermission {
    fun requestPermission(back:(Boolean)->Unit)
}
