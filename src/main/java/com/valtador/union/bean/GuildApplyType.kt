/*
 * Maps the two guild application kinds to integer codes.
 */
package com.valtador.union.bean

enum class GuildApplyType(val type: Int)
{
    Anchor(1),
    Manager(2)
}
