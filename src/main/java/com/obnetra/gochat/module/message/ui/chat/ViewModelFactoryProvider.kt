/*
 * Supplies the back-stack entry's default view-model factory. The lazy entry is resolved on the
 * first call.
 */
package com.obnetra.gochat.module.message.ui.chat

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class ViewModelFactoryProvider(private val backStackEntry: Lazy<NavBackStackEntry>) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return backStackEntry.value.defaultViewModelProviderFactory
    }
}
