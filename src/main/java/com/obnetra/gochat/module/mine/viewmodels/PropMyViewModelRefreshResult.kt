/*
 * Forwards a successful reply's list to parseRefreshPropList with type, propType and isAction, and
 * uses an empty list when list is null; a failed result or null data does nothing.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropListReply
import com.obnetra.gochat.lib.framework.https.BeanResult

internal fun PropMyViewModel.handleRefreshResult(
        result: BeanResult<BeanMyPropListReply>,
        type: Int,
        propType: Int,
        isAction: Boolean
) {
    if (result.ok && result.data != null) {
        parseRefreshPropList(
                type,
                propType,
                result.data?.list ?: emptyList(),
                isAction
        )
    }
}
