/*
 * Supplies CreationExtras for a view model lookup. A non-null result from the caller's producer
 * wins. Otherwise it uses the owner's default extras, or CreationExtras.Empty when the owner has
 * no default factory.
 */
package com.valtador.gift.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let {
            return it
        }

        // The Lazy owner is only resolved when the producer is absent or returns null.
        val owner = owner.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else CreationExtras.Empty
    }
}
