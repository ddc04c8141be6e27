/*
 * Int type codes for messages pushed over the websocket, kept as compile-time constants.
 */
package com.obnetra.gochat.lib.api.arouter.constans

object SocketCons {
    //                        websocket接收推送消息的type
    const val OP_RECEIVER_MSG = 14;

    const val OP_RECEIVER_MSG_LIST = 34;

    const val OP_RECEIVER_MOMENT = 200000001;
}
