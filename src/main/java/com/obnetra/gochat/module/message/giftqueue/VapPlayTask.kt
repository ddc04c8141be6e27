/*
 * Base play task with a type and timestamp; queueOrder starts as normal and can be changed.
 */
package com.obnetra.gochat.module.message.giftqueue

open class VapPlayTask(

    val type:VapPlayType= VapPlayType.GIFT,
    val timestamp:Long
) {
    var queueOrder:VapQueueOrder = VapQueueOrder.normal
}
