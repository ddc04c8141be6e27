/*
 * Defines the states the appeal view model emits. Account and room appeal-status checks each end
 * in success, carrying a reply that may be null, or failure with a code and message. Image upload
 * reports start, success or failure, and submission reports its outcome.
 */
package com.obnetra.lib.report.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.UserStatusCheckReply
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomStatusCheckReply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class AppealState : BaseViewState() {
    /**
     * Observers must handle a success whose reply is null.
     */
    class CheckAccountAppealStatusSuccess(val reply: UserStatusCheckReply?) : AppealState()
    class CheckAccountAppealStatusFailure(val code: Int, val msg: String) : AppealState()

    class CheckRoomAppealStatusSuccess(val reply: VoiceRoomStatusCheckReply?) : AppealState()
    class CheckRoomAppealStatusFailure(val code: Int, val msg: String) : AppealState()

    object UploadImageStart : AppealState()

    object UploadImageSuccess : AppealState()

    object UploadImageFailure : AppealState()

    class AppealSuccess : AppealState()

    class AppealFailure(val code: Int, val msg: String) : AppealState()
}
