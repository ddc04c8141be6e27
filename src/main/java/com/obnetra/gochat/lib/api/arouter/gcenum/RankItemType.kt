/*
 * Ranking item codes. The hundreds digit picks the ranking group, and the last digit picks day,
 * week or month.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class RankItemType(val type: Int) {
    rank_t_none(0), rank_wealthy_day(101), rank_wealthy_week(102), rank_wealthy_month(
        103
    ),
    /**
     * Charm codes skip values: they are 201, 203 and 205, while every other group uses consecutive
     * 1, 2, 3 endings.
     */
    rank_charm_day(201), rank_charm_week(203), rank_charm_month(205),

    rank_room_day(301), rank_room_week(302), rank_room_month(303),

    rank_family_day(401), rank_family_week(402), rank_family_month(403),

    rank_family_member_day(501), rank_family_member_week(502), rank_family_member_month(
        503
    )
}
