/*
 * Delegating function object that calls ownerProducer again on every invocation, caching nothing
 * itself.
 */
package com.valtador.gift.ui

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
