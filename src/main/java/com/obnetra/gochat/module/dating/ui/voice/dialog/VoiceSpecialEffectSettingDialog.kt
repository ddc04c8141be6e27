/*
 * Panel with two switches that turn gift and vehicle special effects on or off. Both switches
 * start from the flags on the shared VoiceChatHelper instance. Each tap on an overlay view flips
 * both the switch and its flag, then toasts the new state. Tapping the root or the close icon
 * dismisses the panel.
 */
package com.obnetra.gochat.module.dating.ui.voice.dialog

import com.obnetra.gochat.lib.base.BasePanelFragment
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.DialogVoiceSpecialEffectSettingBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

class VoiceSpecialEffectSettingDialog : BasePanelFragment<DialogVoiceSpecialEffectSettingBinding>() {

    override fun initUI() {
        super.initUI()

        binding.clRoot.setOnDebouncedClickListener { dismiss() }
        binding.ivClose.setOnDebouncedClickListener { dismiss() }
        // The empty handler makes the panel body take taps, so they do not reach the root's
        // dismiss handler.
        binding.llBg.setOnDebouncedClickListener { }

        val helper = VoiceChatHelper.instance
        binding.csGift.isChecked = helper.isGiftSpecialEffect
        binding.csVehicle.isChecked = helper.isVehicleSpecialEffect

        binding.vGiftCheck.setOnDebouncedClickListener {
            // performClick only toggles the switch on screen; the flag is flipped on the next
            // line. The two stay in step only because both were set from the helper above.
            binding.csGift.performClick()
            helper.isGiftSpecialEffect = !helper.isGiftSpecialEffect
            if (helper.isGiftSpecialEffect) {
                R.string.dating_gift_effect_open.toastShort()
            } else {
                R.string.dating_gift_effect_close.toastShort()
            }
        }

        binding.vVehicleCheck.setOnDebouncedClickListener {
            binding.csVehicle.performClick()
            helper.isVehicleSpecialEffect = !helper.isVehicleSpecialEffect
            if (helper.isVehicleSpecialEffect) {
                R.string.dating_vehicle_effect_open.toastShort()
            } else {
                R.string.dating_vehicle_effect_close.toastShort()
            }
        }
    }

}
