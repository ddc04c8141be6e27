/*
 * Builds the floating banner for an ordinary gift, showing the sender and receiver avatars, the
 * gift image and the count. initUI fills the inflated layout from the broadcast data and wires the
 * clicks. The base class reads view, avGift and ftGift.
 */
package com.obnetra.gochat.module.dating.utils.screen.view

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanTVScreen
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.databinding.ViewFloatingScreenBinding

class ScreenNormalGiftView(data: BeanTVScreen) : AbsScreenGiftView(data) {
    /**
     * Inflated at construction with the top activity's inflater, so an activity must be on top
     * when the view is created.
     */
    var binding = ViewFloatingScreenBinding.inflate(ActivityUtils.getTopActivity().layoutInflater)

    override fun initUI() {
        setViewUI()
        loadGift(binding.ivGift)
        binding.cusSender.loadAvatarAndPendant(data.userIcon, data.userItem.frame?.id)
        binding.cusReceiver.loadAvatarAndPendant(data.targetIcon, data.targetItem.frame?.id)
        // Tapping the gift area goes to the room through the base class's goRoom.
        binding.ftGift.setOnDebouncedClickListener { goRoom() }
        binding.tvNumber.setStrokeColor(getTextStrokeColor())
        binding.tvNumber.setTextColor(getTextColor())
        // The count is padded with spaces on both sides, so 3 shows as " × 3 ".
        binding.tvNumber.text = " × ${data.num} "
        initVoiceClick()
    }

    private fun initVoiceClick() {
        binding.vRoomExit.setOnDebouncedClickListener {
            VoiceChatEvent.showOutRoomDialog().postValue(Any())
        }
        binding.vBox.setOnDebouncedClickListener {
            EventHelper.showBoxDialog().postValue(Any())
        }
    }

    private fun setViewUI() {
        // The sender and receiver backgrounds each follow whether their own icon URL is empty.
        binding.ivSenderBg.visibleOrGone(data.userIcon.isEmpty())
        binding.ivReceiverBg.visibleOrGone(data.targetIcon.isEmpty())
        // A fixed height, unlike the lucky banner, which scales with screen width.
        binding.flScreen.layoutParams.height =ppx(110)
    }

    override val view: View get() {
        return binding.root

    }

    override val avGift get() = binding.avGift

    override val ftGift get() = binding.ftGift

}
