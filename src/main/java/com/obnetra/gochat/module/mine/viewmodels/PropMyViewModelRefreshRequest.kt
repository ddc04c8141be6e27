package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropListReply
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.http.StoreSocketApi

// The second argument of getMyPropSList keeps its default value.
internal fun PropMyViewModel.refreshMyPropListRequest(type: Int, propType: Int): suspend
() ->
BeanResult<BeanMyPropListReply> = {
    StoreSocketApi.getMyPropSList(type, needOfficialFree = propType == PropType.it2_2_bg.type)
}
