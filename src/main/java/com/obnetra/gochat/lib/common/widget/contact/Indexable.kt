package com.obnetra.gochat.lib.common.widget.contact

/**
 * An entry of an indexed list: the letter group it is filed under.
 */
interface Indexable {
    fun getIndex(): String
}
