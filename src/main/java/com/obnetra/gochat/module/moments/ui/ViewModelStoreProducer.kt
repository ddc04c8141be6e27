/*
 * Returns the activity's ViewModelStore, read on each call rather than at construction.
 */
package com.obnetra.gochat.module.moments.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
