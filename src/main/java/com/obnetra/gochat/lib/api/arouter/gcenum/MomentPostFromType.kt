/*
 * Pairs each moment post origin with its integer type code.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class MomentPostFromType(val type: Int) {
    mpft_none(0), mpft_live_act(1)
}
