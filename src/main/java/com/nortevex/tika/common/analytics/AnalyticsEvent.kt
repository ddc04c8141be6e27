package com.nortevex.tika.common.analytics

/**
 * Implementations supply the name and properties each tracker sends.
 */
interface AnalyticsEvent {
    fun getEventName(): String
    fun getProperties(): Map<String, Any>
}
