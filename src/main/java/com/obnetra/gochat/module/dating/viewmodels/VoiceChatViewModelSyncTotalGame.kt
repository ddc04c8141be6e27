/*
 * Suspending wrapper that asks ProHelper.dating to request the game list.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.ProHelper

internal suspend fun syncTotalGame() {
    ProHelper.dating.requestGameList()
}
