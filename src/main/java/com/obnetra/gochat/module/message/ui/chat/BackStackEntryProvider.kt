/*
 * Finds the back-stack entry for a fixed navigation graph id each time it is called. The lookup
 * throws if that graph is not on the back stack.
 */
package com.obnetra.gochat.module.message.ui.chat

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class BackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
