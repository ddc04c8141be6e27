/*
 * Suspending wrapper that reports a room game click by id through ReportApi.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.base.http.ReportApi

internal suspend fun reportRoomGameClickRequest(id: Int) {
    ReportApi.reportRoomGameClick(id)
}
