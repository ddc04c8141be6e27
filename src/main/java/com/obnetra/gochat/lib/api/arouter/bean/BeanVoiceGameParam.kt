/*
 * Wraps an optional list of VoiceGame entries as one Serializable object.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import java.io.Serializable

data class BeanVoiceGameParam(
    val data: List<VoiceGame>? = null,
) : Serializable
