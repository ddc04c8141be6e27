/*
 * A function object returning the fragment it was built with, on every call.
 */
package com.obnetra.gochat.module.mine.fragment

import androidx.fragment.app.Fragment

class FragmentSourceFallback(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
