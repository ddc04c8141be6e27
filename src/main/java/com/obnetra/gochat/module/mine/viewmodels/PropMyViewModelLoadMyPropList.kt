/*
 * Starts a coroutine in the view model's scope that passes the list request for the given type
 * through httpFlow and hands the result, with that same type, to handleMyPropList.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.viewModelScope
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import kotlinx.coroutines.launch

/**
 * 请求"我的"某一个商品列表
 */
internal fun PropMyViewModel.requestMyPropList(type: Int) {
    viewModelScope.launch {
        next(
            httpFlow { requestMyPropListRequest(type) }
        ) { handleMyPropList(type, it) }
    }
}
