package com.obnetra.module.rtcui.widget.floatwindow

/**
 * A request to show one float view class. mode 0 puts the view inside the top activity, mode 1 in
 * a system overlay window above every app screen.
 */
class DokitIntent(val targetClass: Class<out AbsDokitView>) {
    var mode: Int = MODE_NORMAL
    var tag: String = targetClass.name

    companion object {
        const val MODE_NORMAL = 0
        const val MODE_SYSTEM = 1
    }
}
