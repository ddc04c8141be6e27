package com.obnetra.gochat.module.message.bean

/**
 * A search row: 1 label, 2 "see more", 4 contact, 5 conversation, 6 conversation owner, 7 message
 * of one conversation.
 */
class Item(override val data: Any?, override val itemType: Int) : IMultiItem
