package com.valtador.union.bean

/**
 * 打开公会的来源.
 *
 */
enum class GuildFrom(val type: Int)
{
    /**
     * 主动申请.
     */
    Apply(1),
    /**
     * 成员.
     */
    Anchor(2),
    /**
     * 管理.
     */
    Manager(3),
    /**
     * 待审核.
     */
    Reviewing(4),
    /**
     * 被禁止的.
     */
    Banned(5),
    /**
     * 待审核详情.
     */
    ReviewingDetail(6),
    /**
     * 成员详情.
     */
    MemberDetail(7),
    /**
     * 成员搜索.
     */
    MemberSearch(8),
    /**
     * 审核搜索.
     */
    ReviewSearch(9)
}
