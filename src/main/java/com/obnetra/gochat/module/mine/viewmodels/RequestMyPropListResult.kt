/*
 * Routes a prop-list result: usable data goes to parsePropInfo, otherwise a toast is shown.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropListReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.toastShort

fun PropMyViewModel.handleMyPropList(itemType:Int, result: BeanResult<BeanMyPropListReply>) {
    if (result.ok && result.data != null) {
        // A null list inside non-null data is passed on as an empty list, so parsePropInfo still
        // runs.
        parsePropInfo(itemType, result.data?.list?: kotlin.run { emptyList() })
    } else {
        result.msg.toastShort()
    }
}
