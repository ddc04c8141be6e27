/*
 * Narrows an untyped producer to a ViewModelStoreOwner. Any other result, including null, makes
 * the cast throw.
 */
package com.valtador.game.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProvider(
    private val ownerProducer:()->Any?
):()->ViewModelStoreOwner{
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
