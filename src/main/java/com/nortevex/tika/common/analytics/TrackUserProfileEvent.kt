/*
 * Reports tk_core_event_checkUser with the room id, the detail user id, the isLiving and
 * isMeLiving flags, the entrance string under tk_viewUserdetails, and the search word. Strings are
 * put as given, so an empty searchWord is sent empty.
 */
package com.nortevex.tika.common.analytics

class TrackUserProfileEvent(
    private val roomId: String,
    private val detailUserId: Long,
    private val isLiving: Boolean,
    private val isMeLiving: Boolean,
    private val entrance: String,
    private val searchWord: String,
) : AnalyticsEvent {
    override val eventName: String get() = "tk_core_event_checkUser"
    override val properties: Map<String, Any?> get() = mutableMapOf<String, Any?>().apply {
        put("tk_roomId_var", roomId)
        put("tk_detailUserId_var", detailUserId)
        put("tk_ifLiveing_var", isLiving)
        put("tk_ifMeLiving_var", isMeLiving)
        put("tk_viewUserdetails", entrance)
        put("tk_searchWord_var", searchWord)
    }
}
