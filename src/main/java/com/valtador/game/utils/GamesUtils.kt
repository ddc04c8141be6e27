/*
 * Holds two flags recording whether two online pk dialogs are currently showing, kept on one
 * lazily created shared instance; the setters and getters only store and return these flags.
 */
package com.valtador.game.utils

class GamesUtils {
    companion object{
        fun getInstance(): GamesUtils = instance

        @JvmStatic
        @get:JvmName("instance")
        val instance:GamesUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            GamesUtils()
        }
    }

    //在线pk弹窗是否正在展示
    private var pk2OnGoingDialogShow = false
    private var pk2InviteDialogShow = false

    fun isPk2OnGoingDialogShow(): Boolean = pk2OnGoingDialogShow

    fun setPk2OnGoingDialogShow(show: Boolean) {
        pk2OnGoingDialogShow = show
    }

    fun isPk2InviteDialogShow(): Boolean = pk2InviteDialogShow

    fun setPk2InviteDialogShow(show: Boolean) {
        pk2InviteDialogShow = show
    }

    fun clear() {

    }
}
