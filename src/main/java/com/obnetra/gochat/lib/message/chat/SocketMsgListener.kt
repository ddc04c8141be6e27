/*
 * Sends each raw socket message to a new MOSocketReceiver, picked by operation code: 14 goes to
 * resolveMessage, 34 to resolveMessageList and 200000001 to resolveMoment.
 */
package com.obnetra.gochat.lib.message.chat

import com.obnetra.gochat.lib.message.receiver.MOSocketReceiver
import com.obnetra.im.sdk.listener.IMOSocketMsgListener

class SocketMsgListener : IMOSocketMsgListener {
    override fun onMsgReceiver(op: Int, msg: String) {
        // The when has no else branch, so any other op is dropped silently.
        when (op) {
            14 -> {
                MOSocketReceiver().resolveMessage(msg)
            }

            34 -> {
                MOSocketReceiver().resolveMessageList(msg)
            }

            200000001 -> {
                MOSocketReceiver().resolveMoment(msg)
            }
        }
    }
}
