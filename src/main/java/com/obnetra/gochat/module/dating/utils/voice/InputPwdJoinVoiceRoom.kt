package com.obnetra.gochat.module.dating.utils.voice

/**
 * Hands config, re and reqSuss unchanged to joinVoiceRoom.
 */
internal suspend fun VoiceChatHelper.inputPwdJoinVoiceRoom(
    config: VoiceChatHelper.GoVoiceChatConfig, re: Boolean, reqSuss: suspend () -> Unit
) {
    joinVoiceRoom(config, re, reqSuss)
}
