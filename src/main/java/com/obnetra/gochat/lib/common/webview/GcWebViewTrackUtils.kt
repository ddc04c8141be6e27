/*
 * Sends a tracking event for an action, with the button name stored under the given field name.
 */
package com.obnetra.gochat.lib.common.webview

import com.obnetra.gochat.lib.base.utils.BaseTrack

object GcWebViewTrackUtils : BaseTrack() {

    fun clickTracker(action: String, btnName: String, fieldName: String) {
        trackAction(action) {
            put(fieldName, btnName)
        }
    }


}
