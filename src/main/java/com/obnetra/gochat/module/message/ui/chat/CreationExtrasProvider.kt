/*
 * Supplies view-model creation extras. If a producer is given, its result is used; otherwise the
 * back-stack entry's defaults are used. The lazy entry is resolved only in the fallback case.
 */
package com.obnetra.gochat.module.message.ui.chat

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return (extrasProducer?.invoke()
            ?: backStackEntry.value.defaultViewModelCreationExtras)
    }
}
