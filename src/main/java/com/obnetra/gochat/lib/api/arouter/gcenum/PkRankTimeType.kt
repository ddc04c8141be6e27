/*
 * Pairs each PK ranking time period with its integer type code.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class PkRankTimeType(val type: Int) {
    weekly(1),
    weekly_last(2), // Last week;
}
