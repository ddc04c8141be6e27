/*
 * Chooses creation extras for a ViewModel whose owner comes from a lazy delegate: an explicit
 * producer wins, then the owner's own defaults.
 */
package com.obnetra.gochat.module.mine.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DelegateOwnerExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * Only when extrasProducer is null is ownerDelegate.value read; an owner lacking
     * default-factory support yields CreationExtras.Empty.
     */
    override fun invoke() = extrasProducer?.invoke() ?: ((ownerDelegate.value)
        .takeIf { it is HasDefaultViewModelProviderFactory }
            as HasDefaultViewModelProviderFactory?)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
