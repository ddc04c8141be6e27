/*
 * Adapts an owner-producing lambda into a class, forwarding each call to it.
 */
package com.obnetra.gochat.module.mine.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerInvoker(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer.invoke()
}
