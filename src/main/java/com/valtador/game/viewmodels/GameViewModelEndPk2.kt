/*
 * Ends a pk2 by wrapping requestEndPk2 in httpFlow, then handing each result and the same item to
 * handleEndPk2Result.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.valtador.game.bean.VoiceRoomPk2DetailReply

//结束pk
suspend fun GameViewModel.endPk2(item: VoiceRoomPk2DetailReply) {
    val flow = httpFlow { requestEndPk2(item) }
    next(flow) { result ->
        handleEndPk2Result(result, item)
    }
}
