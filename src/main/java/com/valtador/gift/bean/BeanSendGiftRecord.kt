/*
 * Holds one receiver's running combo count and the time of its latest send.
 */
package com.valtador.gift.bean

data class BeanSendGiftRecord(
    var userId: Long,
    var combo: Int,
    var sendTime: Long
)
