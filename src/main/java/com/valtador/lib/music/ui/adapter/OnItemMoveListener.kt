/*
 * Receives a drag reorder as a move from one position to another.
 */
package com.valtador.lib.music.ui.adapter

interface OnItemMoveListener {

    fun onItemMove(fromPosition: Int, toPosition: Int)
}
