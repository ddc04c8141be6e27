/*
 * Records a click on a dynamic poster's portrait, sending the source values of two
 * DynamicPageSource entries, page and actionPage, under separate keys.
 */
package com.nortevex.tika.common.analytics

class TrackDynamicAvatarClickEvent(
    private val page: DynamicPageSource,
    private val actionPage : DynamicPageSource
) : AnalyticsEvent {
    override val eventName: String get() = "tk_dynamic_click_postDynamicUserPortrait"

    override val properties: Map<String, Any> get() {
        return mutableMapOf(
            "tk_pageClickPostDynamicUserPortrait" to page.source,
            "tk_pageClickDynamic_var" to actionPage.source
        )
    }
}
