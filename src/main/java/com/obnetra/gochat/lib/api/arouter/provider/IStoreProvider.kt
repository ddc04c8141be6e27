/*
 * Declares an ARouter service for buying a product for a target, reporting success through a
 * Boolean callback.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IStoreProvider : IProvider {

    fun propBuy(productId: Long, targetId: Long, give: Boolean, successCallback: (Boolean) -> Unit)
}
