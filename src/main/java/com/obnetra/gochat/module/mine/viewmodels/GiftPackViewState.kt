/*
 * States the gift pack screen observes: a loading marker, the loaded list or its failure message,
 * and purchase success or failure with message and code.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.mine.bean.BeanGiftPackInfo

sealed class GiftPackViewState : BaseViewState() {
    object Loading: GiftPackViewState()
    class ReqGiftPackList(val list: List<BeanGiftPackInfo>): GiftPackViewState()
    class ReqGiftPackFailed(val msg: String): GiftPackViewState()
    object BuyGiftPackSuccess: GiftPackViewState()
    class BuyGiftPackFailed(val msg: String,val code: Int): GiftPackViewState()
}
