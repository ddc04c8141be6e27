/*
 * Pairs each ranking tab with its integer type code, from 0 to 4.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class RankTabType(val type: Int) {
    rank_none(0), rank_wealthy(1), rank_charm(2), rank_room(
        3
    ),
    rank_game(4)
}
