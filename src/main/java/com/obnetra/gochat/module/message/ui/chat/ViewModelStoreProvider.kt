/*
 * Supplies the back-stack entry's view-model store, so view models live in that navigation entry's
 * scope.
 */
package com.obnetra.gochat.module.message.ui.chat

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ViewModelStoreProvider(private val backStackEntry: Lazy<NavBackStackEntry>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
