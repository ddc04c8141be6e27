/*
 * Fetches badge states for the UI. getMomentNotificationMark asks the server for the current
 * user's moment badge and writes a successful result into the shared badge provider state.
 * getMessageBadge waits briefly, then reads the combined conversation badge and posts it to
 * messageBadgeLiveData.
 */
package com.valtador.hlah

import com.obnetra.gochat.lib.api.arouter.provider.momentBadgeState
import com.obnetra.gochat.lib.api.arouter.provider.allConversationBadge
import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.valtador.hlah.http.BadgeSocketApi
import kotlinx.coroutines.delay

class BadgeViewModel : BaseViewModel() {
    val messageBadgeLiveData = MutableLiveData(
        Pair(false, 0)
    )

    fun getMomentNotificationMark() {
        launch {
            httpFlow { BadgeSocketApi.getMomentNotificationMark(UserInfoUtils.getInstance().userId) }.next { response ->
                val data = response.data
                // Only an ok response with non-null data updates the provider; any other result
                // leaves the previous moment badge state as it was.
                if (response.ok && data != null) {
                    AroHelper.Main.badgeProvider.momentBadgeState.value = data
                }
            }
        }
    }

    fun getMessageBadge() {
        launch {
            delay(200)
            messageBadgeLiveData.postValue(ProHelper.message.allConversationBadge)
        }
    }
}
