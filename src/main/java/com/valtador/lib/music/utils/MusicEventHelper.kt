/*
 * Names the LiveEventBus channels for the song now playing, play status, play position, list
 * refreshes and player visibility. Each call looks up a channel by its string key, so senders and
 * observers must go through these functions to stay on the same channel.
 */
package com.valtador.lib.music.utils

import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.valtador.lib.music.bean.BeanMusic

object MusicEventHelper {
    fun nowPlayMusicEvent(): LiveEventBus.Observable<BeanMusic> =
        LiveEventBus.get().with("music_now_play", BeanMusic::class.java)

    fun nowPlayStatusEvent(): LiveEventBus.Observable<Any> =
        LiveEventBus.get().with("music_now_play_status", Any::class.java)

    /**
     * javaObjectType gives the boxed Integer class; Int::class.java would give the primitive int
     * type.
     */
    fun nowPlayMusicTimeEvent(): LiveEventBus.Observable<Int> =
        LiveEventBus.get().with("music_now_play_time", Int::class.javaObjectType)

    fun refreshMusicListEvent(): LiveEventBus.Observable<Any> =
        LiveEventBus.get().with("refresh_music_list", Any::class.java)

    fun showMusicPlayerEvent(): LiveEventBus.Observable<Boolean> =
        LiveEventBus.get().with("show_music_player", Boolean::class.javaObjectType)
}
