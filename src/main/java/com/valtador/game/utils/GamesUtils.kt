package com.valtador.game.utils

class GamesUtils {
    companion object{
        /**
         * One shared instance, created under a lock on first access.
         */
        @JvmStatic
        val instance:GamesUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            GamesUtils()
        }
    }

    //在线pk弹窗是否正在展示
    var isPk2OnGoingDialogShow = false
    var isPk2InviteDialogShow = false

    fun clear() {

    }
}
