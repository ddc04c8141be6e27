/*
 * Yields the host activity's ViewModelStore, so ViewModels stored through it share the activity's
 * lifetime.
 */
package com.obnetra.gochat.module.mine.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
