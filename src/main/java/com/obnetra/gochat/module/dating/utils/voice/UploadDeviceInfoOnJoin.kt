/*
 * Suspends while ConfigSocketApi.uploadDeviceInfo runs with its flag set to true.
 */
package com.obnetra.gochat.module.dating.utils.voice

import com.obnetra.gochat.lib.base.http.ConfigSocketApi

internal suspend fun VoiceChatHelper.uploadDeviceInfoOnJoin() {
    ConfigSocketApi.uploadDeviceInfo(true)
}
