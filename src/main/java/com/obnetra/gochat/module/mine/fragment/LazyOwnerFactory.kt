/*
 * Resolves a ViewModel factory from a lazily created owner, preferring the owner's default factory
 * and falling back to the fragment's.
 */
package com.obnetra.gochat.module.mine.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LazyOwnerFactory(
    private val fragment: Fragment,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved on first invoke, not at construction.
        val owner = ownerDelegate.value
        // A failed safe cast gives null, selecting the fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.run { defaultViewModelProviderFactory }
            ?: fragment.defaultViewModelProviderFactory
    }
}
