/*
 * Picks the ViewModel factory for a lazily resolved owner, using that owner's default factory when
 * it offers one.
 */
package com.obnetra.gochat.module.mine.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DelegateOwnerFactory(
    private val fragment: Fragment,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * For example, a plain ViewModelStoreOwner that is not a HasDefaultViewModelProviderFactory
     * falls through to fragment.defaultViewModelProviderFactory.
     */
    override fun invoke(): ViewModelProvider.Factory = ((ownerDelegate.value)
        .takeIf { it is HasDefaultViewModelProviderFactory }
            as HasDefaultViewModelProviderFactory?)
        ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
