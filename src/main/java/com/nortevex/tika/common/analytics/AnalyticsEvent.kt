/*
 * Contract for an event: a name plus properties whose values may be null.
 */
package com.nortevex.tika.common.analytics

interface AnalyticsEvent {
    val eventName: String
    val properties: Map<String, Any?>
}
