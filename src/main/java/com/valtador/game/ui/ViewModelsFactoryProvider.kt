/*
 * Like the other providers, this takes a Lazy owner, so the owner is resolved only when the
 * factory is actually requested.
 */
package com.valtador.game.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the owner's default [ViewModelProvider.Factory], falling back to the fragment's one.
 */
class ViewModelsFactoryProvider(
    private val thisViewModels:Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerDelegate.value forces the lazy owner on the first call. An owner without a
     * default factory falls back to the fragment's factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
}
