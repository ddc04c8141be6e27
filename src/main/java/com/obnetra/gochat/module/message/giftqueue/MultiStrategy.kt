/*
 * Inserts effect tasks into the shared wait queue, giving each one a priority first. HeartTravel
 * tasks go to the head and all others to the tail. Past 15 entries, the queue is rebuilt in
 * priority order.
 */
package com.obnetra.gochat.module.message.giftqueue

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.GiftFormat
import com.obnetra.gochat.lib.base.utils.UserInfoUtils

import java.util.LinkedList

/**
 * VAP特效分发策略
 */
object MultiStrategy : GiftStrategy {

    /**
     * While the queue holds 15 or fewer entries, order is insertion order; only when it overflows
     * is the whole list re-sorted. Example: with 16 entries, the one with the highest queueOrder
     * ordinal is dropped, and among ties the one with the largest timestamp goes. sortedWith is
     * stable, so exact ties keep their relative order.
     */
    override fun useRules(waitPlayGiftList: LinkedList<VapPlayTask>, vap: VapPlayTask) {
        //解析并赋值优先级
        parseVapForOrder(vap)
        //如果是心动特效，直接插到队列头部
        if (vap.type == VapPlayType.HeartTravel) {
            waitPlayGiftList.add(0, vap)
        } else {
            waitPlayGiftList.add(vap)
        }
        //如果大于15 , 就删除
        if (waitPlayGiftList.size > 15) {
            val toMutableList = waitPlayGiftList.sortedWith(
                compareBy<VapPlayTask> { it.queueOrder.ordinal }//优先按优先级排列
                    .thenBy { it.timestamp }//在按时间排列
            ).take(15)
            waitPlayGiftList.clear()
            waitPlayGiftList.addAll(toMutableList)
        }
    }

    /**
     * True only when the gift id is known to the provider and its format equals the gf_mp4 value;
     * unknown ids give false.
     */
    override fun isAvailableGift(giftId: Long): Boolean {
        AroHelper.Mine.getGiftProvider().getGifts()[giftId]?.let { gift ->
            return gift.format == GiftFormat.gf_mp4.value
        }
        return false
    }


    /**
     * Each cast below throws if a task's class does not match its type.
     */
    private fun parseVapForOrder(vap: VapPlayTask) {
        vap.queueOrder = when (vap.type) {

            VapPlayType.HeartTravel -> {
                VapQueueOrder.heart_travle
            }

            VapPlayType.Vehicle -> {
                vap as VehicleTask
                if (vap.userId == UserInfoUtils.instance.getUserId()) {//自己坐车
                    VapQueueOrder.my_vehicle
                } else {
                    VapQueueOrder.other_vehicle_normal//普通坐车 , 别人坐车
                }
            }

            VapPlayType.GIFT -> {
                vap as VapGiftTask
                // The sender is checked first, so a gift the user sends to themselves ranks as
                // gift_send_from_me.
                if (vap.senderId == UserInfoUtils.instance.getUserId()) {//自己送出去的礼物
                    VapQueueOrder.gift_send_from_me
                } else if (vap.receiver == UserInfoUtils.instance.getUserId()) {//自己收到的礼物
                    VapQueueOrder.gift_send_to_me
                } else {//1. 别人到别人的高级礼物 , 2. 别人到别人的普通礼物
                    // If the gift id is unknown, float is null and the gift ranks as normal.
                    val bigGift = AroHelper.Mine.getGiftProvider().getGifts()[vap.giftId]?.float
                    if (bigGift == true) {
                        VapQueueOrder.gift_other_to_other_big
                    } else {
                        VapQueueOrder.gift_other_to_other_normal
                    }
                }
            }

            // The receiver is not consulted here, so a combo sent to the current user by someone
            // else is ranked as other-to-other.
            VapPlayType.ComBo -> {
                vap as ComBoGiftTask
                //1. 我到别人的对动画  2. 别人到别人的对动画
                if (vap.senderId == UserInfoUtils.instance.getUserId()) {
                    //我到别人的对动画
                    VapQueueOrder.gift_send_from_me
                } else {//别人到别人的对动画
                    // A combo with no gift counts as normal.
                    if (vap.gift?.float == true) {
                        VapQueueOrder.gift_other_to_other_big
                    } else {
                        VapQueueOrder.gift_other_to_other_normal
                    }
                }
            }
        }


    }
}
