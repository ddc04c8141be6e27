/*
 * Sealed outcomes of loading and editing a dating room: page load, field update, password-only
 * update, background edit, follow, free table creation and game fee. Most errors carry a message
 * and code, while the table and fee errors carry only a message. Several success states hand back
 * the value that was set.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomPageDataReply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class DatingRoomInfoViewState : BaseViewState() {

    class GetVoiceRoomPageError(val msg: String, val code: Int)
        : DatingRoomInfoViewState()

    /**
     * filed and value repeat the attempted change, so a failure still names the field and input
     * involved.
     */
    class UpdateDatingRoomInfoError(
        val msg: String,
        val code: Int,
        val filed: Int,
        val value: String
    ) : DatingRoomInfoViewState()

    class UpdateRoomPasswordOnlyError(
        val msg: String,
        val code: Int,
        val value: String
    ) : DatingRoomInfoViewState()

    class EditBackgroundError(val msg: String, val code: Int)
        : DatingRoomInfoViewState()

    class FollowRoomError(val msg: String, val code: Int)
        : DatingRoomInfoViewState()

    class GetVoiceRoomPageSuccess(val data: VoiceRoomPageDataReply)
        : DatingRoomInfoViewState()

    class UpdateDatingRoomInfoSuccess(val filed: Int, val value: String)
        : DatingRoomInfoViewState()

    class UpdateRoomPasswordOnlySuccess(val value: String)
        : DatingRoomInfoViewState()

    /**
     * unfollow tells which way the follow call went.
     */
    class FollowRoomSuccess(val unfollow: Boolean)
        : DatingRoomInfoViewState()

    class SetFreedomCreateTableError(val msg: String)
        : DatingRoomInfoViewState()

    class SetFreedomCreateTableSuccess(val value: String)
        : DatingRoomInfoViewState()

    class SetGameFeeTableError(val msg: String)
        : DatingRoomInfoViewState()

    class SetGameFeeSuccess(val value: String)
        : DatingRoomInfoViewState()

}
