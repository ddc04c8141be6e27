/*
 * Sealed outcomes of PK actions in a voice room: creating and ending PK carry no data, while info,
 * history and history detail results carry their replies, and any failure carries only a message.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.dating.bean.VoiceRoomPkHistoryItem
import com.obnetra.gochat.module.dating.bean.VoiceRoomPkHistoryReply
import com.obnetra.gochat.module.dating.bean.VoiceRoomPkInfoReply

sealed class DatingPkViewState : BaseViewState() {

    class CreatePkSuccess : DatingPkViewState()

    class EndPkSuccess : DatingPkViewState()

    class GetPkInfoSuccess(val reply: VoiceRoomPkInfoReply)
        : DatingPkViewState()

    /**
     * The paging flags come with each history page, not as separate state.
     */
    class GetPkHistorySuccess(val reply: VoiceRoomPkHistoryReply, val hasNext: Boolean, val isRefresh: Boolean)
        : DatingPkViewState()

    class GetPkHistoryDetailSuccess(val reply: VoiceRoomPkHistoryItem)
        : DatingPkViewState()

    class Error(val msg: String) : DatingPkViewState()
}
