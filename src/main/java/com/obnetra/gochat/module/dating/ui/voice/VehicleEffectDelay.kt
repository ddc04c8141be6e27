package com.obnetra.gochat.module.dating.ui.voice

import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsItem
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.FDChecker
import com.obnetra.gochat.module.message.giftqueue.VehicleTask
import kotlinx.coroutines.delay

internal class VehicleEffectDelay(
    private val item: BeanPropsItem,
    private val activity: VoiceChatActivity,
    private val isCombo: Boolean,
    private val moMessage: MOMessage
) {

    /**
     * After one second, the vehicle animation is queued only if the item has a vehicle, the effect
     * setting is on and this is not a combo. The fd check runs in every case.
     */
    suspend fun run() {
        delay(1000)
        val vehicle = item.vehicle
        if (vehicle != null) {
            val isVehicleSpecialEffect = activity.voiceChatHelper.isVehicleSpecialEffect()
            if (isVehicleSpecialEffect && !isCombo) {
                activity.giftPlayQueue?.push(
                    VehicleTask(
                        moMessage.from,
                        vehicle,
                        moMessage.timestamp
                    )
                )
            }
        }

        FDChecker.checkCurrentFdMax()
    }
}
