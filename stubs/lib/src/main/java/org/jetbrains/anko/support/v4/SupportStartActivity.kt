// Stand-in for Anko (org.jetbrains.anko), written from the app's callers: view property helpers and startActivity.
@file:JvmName("SupportStartActivity")
package org.jetbrains.anko.support.v4

import android.app.Activity
import androidx.fragment.app.Fragment
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(requireActivity(), T::class.java, params)
