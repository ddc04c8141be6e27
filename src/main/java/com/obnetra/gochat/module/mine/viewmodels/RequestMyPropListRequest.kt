/*
 * Fetches the user's props of one item type and returns the unhandled BeanResult.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropListReply
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.http.StoreSocketApi

suspend fun requestMyPropListRequest(itemType: Int): BeanResult<BeanMyPropListReply> {
    // needOfficialFree is true only when itemType equals ROOM_PROP's type.
    return StoreSocketApi.getMyPropSList(itemType, needOfficialFree = itemType == PropStoreType.ROOM_PROP.type)
}
