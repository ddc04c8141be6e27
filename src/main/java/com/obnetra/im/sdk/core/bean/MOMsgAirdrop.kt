/*
 * Holds ids and start/expire times; status defaults to 1 and is the only mutable field.
 */
package com.obnetra.im.sdk.core.bean

data class MOMsgAirdrop(
    val id:Long,
    val airdropId: Long,
    val startTime: Long,
    val expireTime: Long,
    var status: Int = 1
)
