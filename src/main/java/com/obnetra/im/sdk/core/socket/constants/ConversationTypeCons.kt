/*
 * Holds the conversation type code for one-to-one chat.
 */
package com.obnetra.im.sdk.core.socket.constants

object ConversationTypeCons {

    /**
     * 聊天类型-单聊
     */
    val SINGLE = 1

}
