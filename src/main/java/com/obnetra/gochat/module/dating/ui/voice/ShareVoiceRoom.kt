package com.obnetra.gochat.module.dating.ui.voice

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardDatingRoom
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VoiceChatActivity.shareVoiceRoom(roomInfo: BeanVoiceChatInfo) {
    httpFlow {
        DatingSocketApi.getDatingRoomShareToken(roomInfo.id)
    }.next {
        // Both navigation and the toast touch the UI, so they run on the main dispatcher.
        withContext(Dispatchers.Main) {
            if (it.ok && it.data != null) {
                // A null cover is sent as an empty string. The forward uses the helper's current
                // voiceChatId, not roomInfo.id.
                AroHelper.Message.goForward(
                    BeanForwardDatingRoom(
                        VoiceChatHelper.instance.voiceChatId,
                        roomInfo.cover ?: "",
                        roomInfo.name,
                        roomInfo.type,
                        it.data!!.token
                    )
                )
            } else {
                toast(R.string.network_error)
            }
        }
    }
}
