/*
 * Forwards the user id and both flags to SuperManagerApi.resetNicknameAndAvatar and returns its
 * BeanResult unchanged, first toasting the result's msg when ok is false.
 */
package com.obnetra.gochat.lib.common.widget.dialog.supermanager

import com.obnetra.gochat.lib.common.http.SuperManagerApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.utils.toast

class SuperManagerOpViewModel : BaseViewModel() {

    suspend fun reset(
        userId: Long,
        resetAvatar: Boolean,
        resetNickname: Boolean
    ): BeanResult<ResetNicknameAvatarResp> {
        return SuperManagerApi.resetNicknameAndAvatar(userId, resetAvatar, resetNickname)
            .apply {
                if (!ok) {
                    toast(msg)
                }
            }
    }
}
