/*
 * Forwards the content of GAMES-type packets to MOIMManager's games listener as an unparsed
 * string, with null turned into an empty string. Other packet types and the offline and history
 * flags are ignored, and with no listener set the content is dropped.
 */
package com.obnetra.gochat.lib.message.receiver

import com.obnetra.gochat.lib.message.core.MOIMManager
import com.obnetra.gochat.lib.message.listener.MOGamesListener
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.im.sdk.core.bean.BeanReceiver

class MOGamesReceiver : MOAbstractReceiver() {
    override fun resolveReceiver(data: BeanReceiver, isOffline: Boolean, isHistory: Boolean) {
        if (data.msgType == MOMessageType.GAMES.type) {
            resolveGamesMessage(data.content ?: "")
        }
    }

    override fun end(offline: Boolean, history: Boolean) {

    }

    private fun getListener(): MOGamesListener? = MOIMManager.getInstance().mGamesListener


    private fun resolveGamesMessage(content: String) {
        getListener()?.onGamesMsgReceived(content)
    }


}
