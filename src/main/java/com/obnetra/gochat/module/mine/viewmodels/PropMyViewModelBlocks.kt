package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.http.StoreSocketApi
import kotlinx.coroutines.CoroutineScope

/*
 * The coroutine bodies that PropMyViewModel hands to launch: each one sends one store request and
 * passes the reply to the view model's handler for it.
 */

/**
 * 请求"我的"某一类道具列表; the reply fills the prop list and its cards.
 */
internal class RequestMyPropListBlock(
    private val type: Int,
    private val viewModel: PropMyViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        httpFlow {
            requestMyPropListRequest(type)
        }.next {
            viewModel.handleMyPropList(type, it)
        }
    }
}

/**
 * Reloads one store type after an action and re-emits the items of propType.
 */
internal class RefreshMyPropListBlock(
    private val type: Int,
    private val propType: Int,
    private val viewModel: PropMyViewModel,
    private val isAction: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        httpFlow(viewModel.refreshMyPropListRequest(type, propType)).next {
            viewModel.handleRefreshResult(it, type, propType, isAction)
        }
    }
}

/**
 * 使用/不使用一个道具
 */
internal class UsePropBlock(
    private val productId: Long,
    private val use: Boolean,
    private val isFree: Boolean,
    private val viewModel: PropMyViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        httpFlow { StoreSocketApi.useProp(productId, use, isFree) }.next {
            if (it.ok) {
                // Only binding shows the success toast; both emit ReqUsePropSuccess.
                if (use) R.string.mine_store_prop_bind_success.toast()
                viewModel.viewState.value = PropMyViewState.ReqUsePropSuccess
            } else {
                it.msg.toastShort()
            }
        }
    }
}

/**
 * 赠送道具
 */
internal class GivePropBlock(
    private val packetId: Long,
    private val targetId: Long,
    private val viewModel: PropMyViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        httpFlow(viewModel.givePropRequest(packetId, targetId)).next {
            viewModel.handleGivePropResult(it)
        }
    }
}

/**
 * 续费道具
 */
internal class RenewPropBlock(
    private val productId: Long,
    private val targetId: Long,
    private val viewModel: PropMyViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.renewPropFlow(productId, targetId)
    }
}

/**
 * 续费定制道具
 */
internal class RenewCustomProductBlock(
    private val productId: Long,
    private val bagId: Long,
    private val viewModel: PropMyViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.renewCustomProductFlow(productId, bagId)
    }
}
