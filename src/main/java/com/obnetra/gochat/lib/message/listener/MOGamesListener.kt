package com.obnetra.gochat.lib.message.listener

/**
 * @propose  游戏中 的 麻将  桌球 接收socket  的 接口
 *
 */
interface MOGamesListener {
    /**
     * 收到消息
     */
    fun onGamesMsgReceived(content: String)

}
