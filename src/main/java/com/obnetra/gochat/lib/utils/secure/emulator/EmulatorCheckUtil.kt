/*
 * Scores five Build properties (hardware, fingerprint, model, product and manufacturer) against
 * values that emulator images set, and calls the device an emulator when at least two match. The
 * one instance is created lazily through getSingleInstance.
 */
package com.obnetra.gochat.lib.utils.secure.emulator

import android.content.Context
import android.os.Build

/**
 * Tells an emulator from a phone by the system properties that emulators set. A positive check
 * reports the brand to the callback.
 */
class EmulatorCheckUtil private constructor() {

    fun readSysProperty(context: Context?, callback: EmulatorCheckCallback?): Boolean {
        // Each check adds at most one, so suspect runs from 0 to 5. For example, hardware "ranchu"
        // plus a fingerprint starting with "generic" gives 2, an emulator; one matching property
        // alone does not.
        var suspect = 0
        val hardware = Build.HARDWARE.orEmpty().lowercase()
        if (hardware.contains("goldfish") || hardware.contains("ranchu") || hardware.contains("vbox")) suspect++
        val fingerprint = Build.FINGERPRINT.orEmpty().lowercase()
        if (fingerprint.startsWith("generic") || fingerprint.contains("emulator") || fingerprint.contains("sdk_gphone")) suspect++
        val model = Build.MODEL.orEmpty().lowercase()
        if (model.contains("emulator") || model.contains("android sdk built for")) suspect++
        val product = Build.PRODUCT.orEmpty().lowercase()
        if (product.contains("sdk") || product.contains("vbox") || product.contains("emulator")) suspect++
        val manufacturer = Build.MANUFACTURER.orEmpty().lowercase()
        if (manufacturer.contains("genymotion")) suspect++
        val isEmulator = suspect >= 2
        // The callback hears only of a positive result; the Boolean is returned either way.
        if (isEmulator) callback?.findEmulator(Build.BRAND)
        return isEmulator
    }

    companion object {
        private val instance by lazy { EmulatorCheckUtil() }

        @JvmStatic
        fun getSingleInstance(): EmulatorCheckUtil = instance
    }
}
