// Stand-in for FloatingX (com.petterp.floatingx), written from the app's callers.
package com.petterp.floatingx.assist

import android.view.Gravity

/** Where the float sits in the activity's content. */
enum class FxGravity(val value: Int) {
    RIGHT_OR_BOTTOM(Gravity.END or Gravity.BOTTOM)
}
