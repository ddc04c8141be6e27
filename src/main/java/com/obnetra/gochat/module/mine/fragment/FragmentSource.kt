/*
 * Wraps a fragment as a function returning that same fragment each call.
 */
package com.obnetra.gochat.module.mine.fragment

import androidx.fragment.app.Fragment

class FragmentSource(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
