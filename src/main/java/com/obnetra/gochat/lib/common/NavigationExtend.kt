@file:JvmName("NavigationExtend")

package com.obnetra.gochat.lib.common

import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Navigates only when the current destination knows resId (an action of it or of its graph, or a
 * destination id), so a second tap that arrives after the first navigation has already left the
 * page is dropped instead of throwing.
 */
fun NavController.safeNavigate(@IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    val current = currentDestination ?: graph
    val known = current.getAction(resId) != null || graph.findNode(resId) != null
    if (!known) {
        Log.w("safeNavigate", "no route ${resId} from ${current.displayName}")
        return
    }
    try {
        navigate(resId, args, navOptions)
    } catch (e: IllegalArgumentException) {
        Log.w("safeNavigate", e)
    }
}

/** Same check as above for generated directions: their action id and arguments. */
fun NavController.safeNavigate(directions: NavDirections, navOptions: NavOptions? = null) {
    safeNavigate(directions.actionId, directions.arguments, navOptions)
}

/** Call form of [safeNavigate]: `safeNavigate(findNavController(), R.id.action)`. */
@JvmName("safeNavigateWith")
fun safeNavigate(navController: NavController, @IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) =
    navController.safeNavigate(resId, args, navOptions)
