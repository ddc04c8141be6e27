/*
 * Gift-typed play task; time becomes the base task's timestamp.
 */
package com.obnetra.gochat.module.message.giftqueue

class VapGiftTask(
    val senderId:Long = 0,
    val receiver:Long = 0,
    val giftId : Long = 0,
    val count : Int = 0,
    val time : Long = 0
) : VapPlayTask(VapPlayType.GIFT,time){
}
