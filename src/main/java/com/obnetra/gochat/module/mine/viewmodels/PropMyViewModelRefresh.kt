/*
 * Reloads the prop list in a coroutine: type and propType shape the request, and
 * handleRefreshResult receives them again along with isAction.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

internal fun PropMyViewModel.refreshMyPropList(type: Int, propType: Int, isAction: Boolean) {
    launch {
        refreshMyPropListRequest(type,propType)
                .httpFlow()
                .next  { handleRefreshResult(it, type, propType, isAction)}
    }
}
