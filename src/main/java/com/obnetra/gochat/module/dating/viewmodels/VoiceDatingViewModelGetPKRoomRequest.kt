/*
 * Calls DatingSocketApi.getPkRoomList and returns its BeanResult untouched, leaving the view state
 * to handlePkRoomResult.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReplyV2
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.http.DatingSocketApi

suspend fun getPkRoomRequest(): BeanResult<CountryRoomListReplyV2> {
    return DatingSocketApi.getPkRoomList()
}
