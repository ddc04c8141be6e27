package com.nortevex.tika.common.analytics

class DynamicAvatarClickEvent(
    private val page: DynamicPageSource,
    private val actionPage : DynamicPageSource
) : AnalyticsEvent {
    override fun getEventName() = "tk_dynamic_click_postDynamicUserPortrait"

    override fun getProperties(): Map<String, Any> {
        // Both pages are sent as their source strings: page and actionPage go under separate keys.
        return mutableMapOf(
            "tk_pageClickPostDynamicUserPortrait" to page.source,
            "tk_pageClickDynamic_var" to actionPage.source
        )
    }
}
