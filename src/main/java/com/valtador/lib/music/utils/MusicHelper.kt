/*
 * Gives other modules one entry point to the MusicManager singleton, plus opening the player
 * fragment and asking for audio permission.
 */
package com.valtador.lib.music.utils

import android.content.Context
import com.blankj.utilcode.util.PermissionUtils
import com.obnetra.gochat.lib.common.appAudioPermission
import com.obnetra.gochat.lib.common.showPermissionReject
import com.obnetra.gochat.lib.common.utils.FragmentHelper
import com.valtador.lib.music.listener.IMusicPlayListener
import com.valtador.lib.music.ui.MusicPlayerFragment

object MusicHelper {

    /**
     * 初始化主页的歌单播放器
     */

    fun openMusicPlayer(context: Context, supportFragmentManager: FragmentHelper) {
        // A new fragment is made on each call, and dismissing it only hides it through
        // FragmentHelper.
        val musicFragment = MusicPlayerFragment()

        musicFragment.setDismissListener {
            supportFragmentManager.hide(musicFragment)
        }
        supportFragmentManager.show(musicFragment)
    }

    /***
     * 获取正在播放的音量
     */
    fun getNowPlayerVolume() = MusicManager.getInstance().volumePro
    /**
     * Setting a listener also calls init on the manager, so assignment starts the manager up.
     */
    var musicPlayListener: IMusicPlayListener?
        get() = MusicManager.getInstance().musicListener
        set(listener) {
            MusicManager.getInstance().musicListener = listener
            MusicManager.getInstance().init()
        }

    fun reset() {
        MusicManager.getInstance().reset()
    }

    /**
     * 关闭音乐播放器
     */
    fun stop() {
        MusicManager.getInstance().stop(false)
    }

    /**
     * 主动播放下一曲
     */
    fun playNextMusic() {
        MusicManager.getInstance().playNext()
    }

    fun isShowMusicPlayer() = MusicManager.getInstance().isShowPlayer

    fun isNowPlay() = MusicManager.getInstance().isPlaying

    fun addMusicPermission(context: Context, back: () -> Unit) {
        // back runs only when every permission is granted; otherwise the rejection prompt is
        // shown, and the other callback arguments go unused.
        PermissionUtils.permission(appAudioPermission)
            .callback { isAllGranted, granted, deniedForever, denied ->
                if (isAllGranted) {
                    back.invoke()
                } else {
                    showPermissionReject(context, appAudioPermission)
                }
            }
            .request()
    }
}
