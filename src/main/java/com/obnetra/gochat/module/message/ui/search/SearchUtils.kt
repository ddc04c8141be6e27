package com.obnetra.gochat.module.message.ui.search

/**
 * The search of the message tab: the last keyword searched, shared by its screens.
 */
object SearchUtils {
    var mKeyWord: String = ""
}
