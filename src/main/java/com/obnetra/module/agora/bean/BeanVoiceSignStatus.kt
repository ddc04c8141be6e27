/*
 * Wraps a single integer status for voice signing.
 */
package com.obnetra.module.agora.bean

/**
 * status has no default, so callers must always supply it.
 */
data class BeanVoiceSignStatus(
    val status: Int
)
