/*
 * Vehicle-typed play task for one user, where time becomes its timestamp.
 */
package com.obnetra.gochat.module.message.giftqueue

import com.obnetra.gochat.lib.api.arouter.bean.BeanAvatarFrame

class VehicleTask(val userId: Long,
                  val vehicle: BeanAvatarFrame,
                  time: Long) : VapPlayTask(VapPlayType.Vehicle,time){

}
