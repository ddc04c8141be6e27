package com.obnetra.gochat.module.message.bean

/**
 * A row of a list with several row kinds: the kind (itemType) and what the row shows.
 */
interface IMultiItem {
    val itemType: Int
    val data: Any?
}
