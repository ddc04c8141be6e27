/*
 * Photo edit codes: add is 1, delete is 2 and move is 3; there is no zero entry.
 */
package com.obnetra.gochat.module.mine.bean

enum class PhotoActionType(val value: Int) {
    pat_add(1),
    pat_del(2),
    pat_move(3)
}
