package com.obnetra.module.rtcui.widget.floatwindow

/**
 * Where a float view sits and how big it is; filled by AbsDokitView.initDokitViewLayoutParams
 * before the view is added.
 */
class DokitViewLayoutParams {
    var x: Int = 0
    var y: Int = 0
    var width: Int = WRAP_CONTENT
    var height: Int = WRAP_CONTENT

    companion object {
        const val MATCH_PARENT = -1
        const val WRAP_CONTENT = -2
    }
}
