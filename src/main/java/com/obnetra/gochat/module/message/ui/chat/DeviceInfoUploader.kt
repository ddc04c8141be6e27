/*
 * Suspending wrapper that uploads device info through ConfigSocketApi, passing true.
 */
package com.obnetra.gochat.module.message.ui.chat

import com.obnetra.gochat.lib.base.http.ConfigSocketApi

class DeviceInfoUploader {
    suspend fun upload() {
        ConfigSocketApi.uploadDeviceInfo(true)
    }
}
