// Stand-in for Anko (org.jetbrains.anko), written from the app's callers: text colour helpers (a file of their own so their JVM names do not meet the textColor property accessors).
@file:JvmName("AnkoTextColors")
package org.jetbrains.anko

import android.widget.TextView
import androidx.core.content.ContextCompat

/** Same as the member; the member is chosen wherever both apply. */
fun TextView.setTextColor(color: Int) = this.setTextColor(color)

fun TextView.setTextColorResource(colorId: Int) = setTextColor(ContextCompat.getColor(context, colorId))
