package com.obnetra.gochat.module.dating.ui.voice

import com.obnetra.gochat.lib.api.arouter.bean.GameWheelProgressData
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

internal class UpdateGameListExt(private val activity: VoiceChatActivity, private val data: GameWheelProgressData) {

    suspend fun run() {
        // Only the game with gt 1 and id 6 gets the progress data as JSON in ext. A null list
        // changes nothing, but it is still passed to handleGameList.
        VoiceChatHelper.getInstance().totalGameList?.games?.forEach {
            if (it.gt == 1 && it.id == 6) {
                it.ext = data.toJson()
            }
        }
        activity.viewModels.handleGameList(VoiceChatHelper.getInstance().totalGameList)
    }
}
