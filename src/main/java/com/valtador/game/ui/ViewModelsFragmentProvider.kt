package com.valtador.game.ui

import androidx.fragment.app.Fragment

/** Return the [Fragment] that the view models belong in. */
class ViewModelsFragmentProvider(
    private val thisViewModels: Fragment
) : () -> Fragment {
    /**
     * Always returns the fragment given at construction, with no lookup.
     */
    override fun invoke(): Fragment = thisViewModels
}
