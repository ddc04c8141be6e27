/*
 * HeartTravel queue task carrying a URL, empty until it is assigned.
 */
package com.obnetra.gochat.module.message.giftqueue

class HeartTravelTask(val time: Long) :
   VapPlayTask(VapPlayType.HeartTravel,time) {
    var url: String = ""
}
