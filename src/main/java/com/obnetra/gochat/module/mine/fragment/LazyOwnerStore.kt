/*
 * Exposes a lazily resolved owner's ViewModelStore, creating the owner only when the store is
 * first requested.
 */
package com.obnetra.gochat.module.mine.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LazyOwnerStore(private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
