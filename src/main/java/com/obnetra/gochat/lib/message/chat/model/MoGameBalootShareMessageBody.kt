/*
 * Carries a shareable game invitation: the game and room ids, rules, coin amounts, whether a
 * password is needed and an optional player list.
 */
package com.obnetra.gochat.lib.message.chat.model

import com.obnetra.gochat.lib.api.arouter.bean.SimplePlayer
import java.util.ArrayList

class MoGameBalootShareMessageBody : MOMessageBody() {

    var gameId: Long = 0
    var account: String = ""
    var roomId: Long = 0
    var type: Int = 0
    var gameplay: Int = 0
    var thinkTime: Int = 0
    /**
     * Defaults to null rather than empty, so readers need a null check.
     */
    var players: ArrayList<SimplePlayer>? = null
    var ticketCoin: Int = 0
    var winCoin: Int = 0
    var needPsw: Boolean = false

}
