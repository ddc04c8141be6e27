// Stand-in for Anko (org.jetbrains.anko), written from the app's callers: view property helpers and startActivity.
@file:JvmName("AnkoViews")
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

/** Scaled pixels for [value] sp, rounded down to whole pixels. */
fun Context.sp(value: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics).toInt()

fun Context.sp(value: Int): Int = sp(value.toFloat())

var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: 0
    set(v) = setBackgroundColor(v)

var View.backgroundDrawable: Drawable?
    get() = background
    set(v) {
        background = v
    }

/** Setting loads the resource as background; reading is not kept by the view, so it gives 0. */
var View.backgroundResource: Int
    get() = 0
    set(v) = setBackgroundResource(v)

var View.horizontalPadding: Int
    get() = (paddingLeft + paddingRight) / 2
    set(v) = setPadding(v, paddingTop, v, paddingBottom)

var View.verticalPadding: Int
    get() = (paddingTop + paddingBottom) / 2
    set(v) = setPadding(paddingLeft, v, paddingRight, v)

/** Setting loads the resource; reading is not kept by the view, so it gives 0. */
var ImageView.imageResource: Int
    get() = 0
    set(v) = setImageResource(v)

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

/** Setting resolves the colour resource; reading is not kept by the view, so it gives 0. */
var TextView.textColorResource: Int
    get() = 0
    set(v) = setTextColor(ContextCompat.getColor(context, v))

/** Setting loads the string resource; reading is not kept by the view, so it gives 0. */
var TextView.textResource: Int
    get() = 0
    set(v) = setText(v)

var TextView.lines: Int
    get() = maxLines
    set(v) = setLines(v)

var TextView.singleLine: Boolean
    get() = maxLines == 1
    set(v) = setSingleLine(v)

/** All four margins at once; reading gives the left margin. */
var ViewGroup.MarginLayoutParams.margin: Int
    get() = leftMargin
    set(v) = setMargins(v, v, v, v)

fun RelativeLayout.LayoutParams.below(view: View) {
    addRule(RelativeLayout.BELOW, view.id)
}
