/*
 * Returns the host activity's default ViewModel factory, so fragment-requested ViewModels are
 * built as the activity would build them.
 */
package com.obnetra.gochat.module.mine.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
