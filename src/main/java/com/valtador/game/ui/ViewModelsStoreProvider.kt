package com.valtador.game.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ViewModelStore] of the lazily resolved [ViewModelStoreOwner].
 */
class ViewModelsStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
):()->ViewModelStore {
    /**
     * Reading the Lazy resolves the owner on the first call, and later calls reuse that owner.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
