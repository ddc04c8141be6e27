/*
 * Returns the ViewModelStore of a lazily resolved owner; the first call initializes the delegate.
 */
package com.obnetra.gochat.module.mine.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DelegateOwnerStore(private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
