/*
 * Function object that always returns the fragment it was built with.
 */
package com.valtador.gift.ui

import androidx.fragment.app.Fragment

internal class ViewModelOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
