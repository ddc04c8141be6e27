/*
 * Keeps the current page-view title and the one before it. Each setPageViewTitle call moves the
 * current title into refTitle before storing the new one.
 */
package com.obnetra.gochat.lib.utils.track

object GoTrackUtils {

    private var title: String = ""

    private var refTitle: String = ""

    fun getTitle(): String {
        return title
    }

    private fun setTitle(title: String) {
        refTitle = this.title
        this.title = title
    }

    fun getRefTitle(): String {
        return refTitle
    }


    fun setPageViewTitle(title: String) {
        setTitle(title)
    }

}
