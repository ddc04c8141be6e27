// Stand-in for FloatingX (com.petterp.floatingx), written from the app's callers.
package com.petterp.floatingx.assist.helper

import android.app.Activity
import android.content.Context
import com.petterp.floatingx.assist.FxGravity

/** Settings of an app-wide float: its layout, where it sits and the activities it never shows in. */
class AppHelper private constructor(
    val context: Context?,
    val layoutId: Int,
    val gravity: FxGravity,
    val enableEdgeAdsorption: Boolean,
    /** Distances in px kept from the top, bottom, left and right edges. */
    val assistTop: Float,
    val assistBottom: Float,
    val assistLeft: Float,
    val assistRight: Float,
    val blackList: Set<Class<*>>
) {
    class Builder internal constructor() {
        private var context: Context? = null
        private var layoutId = 0
        private var gravity = FxGravity.RIGHT_OR_BOTTOM
        private var edgeAdsorption = false
        private var t = 0f
        private var b = 0f
        private var l = 0f
        private var r = 0f
        private val blackList = LinkedHashSet<Class<*>>()

        fun setContext(context: Context) = apply { this.context = context.applicationContext ?: context }

        fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }

        fun setGravity(gravity: FxGravity) = apply { this.gravity = gravity }

        fun setEnableEdgeAdsorption(enable: Boolean) = apply { edgeAdsorption = enable }

        fun setEnableAssistDirection(t: Number = 0f, b: Number = 0f, l: Number = 0f, r: Number = 0f) = apply {
            this.t = t.toFloat()
            this.b = b.toFloat()
            this.l = l.toFloat()
            this.r = r.toFloat()
        }

        fun addInstallBlackClass(vararg classes: Class<out Activity>) = apply { blackList.addAll(classes) }

        fun build() = AppHelper(context, layoutId, gravity, edgeAdsorption, t, b, l, r, blackList.toSet())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
