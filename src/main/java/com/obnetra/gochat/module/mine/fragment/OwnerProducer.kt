/*
 * Casts whatever the producer returns to ViewModelStoreOwner; a non-owner result throws
 * ClassCastException.
 */
package com.obnetra.gochat.module.mine.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer.invoke() as ViewModelStoreOwner
}
