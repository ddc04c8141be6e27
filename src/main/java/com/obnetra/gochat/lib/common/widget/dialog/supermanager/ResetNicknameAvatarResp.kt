/*
 * Holds a nickname and avatar pair, each defaulting to empty.
 */
package com.obnetra.gochat.lib.common.widget.dialog.supermanager

data class ResetNicknameAvatarResp(
    val nickname: String="",
    val avatar: String=""
)
