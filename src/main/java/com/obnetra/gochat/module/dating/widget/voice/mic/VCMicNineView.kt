/*
 * Arranges nine mic seats in the layout shared with the ten-seat panel. Position 0 sits alone in
 * the top row container at a larger size, and positions 1 to 8 shift into the containers named 2
 * to 9. Each seat view is bound, styled, then added.
 */
package com.obnetra.gochat.module.dating.widget.voice.mic

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatWheatBinding
import com.obnetra.gochat.module.dating.databinding.ViewMicNineAndTenBinding

/**
 * 麦位列表
 */
class VCMicNineView(context: Context, attrs: AttributeSet? = null) : BaseMicView(context, attrs) {

    private val binding: ViewMicNineAndTenBinding

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewMicNineAndTenBinding.inflate(layoutInflater, this)
    }

    override fun addMicItemView(view: View, position: Int) {
        val micItemViewBinding = ItemVoiceChatWheatBinding.bind(view)
        // Styling happens before the view is attached, so the new params take effect in the layout
        // pass that addView requests.
        setMicItemStyle(micItemViewBinding, position)
        when (position) {
            0 -> {
                // Only seat 0 goes into llOneTwo here; its width is set after addView supplies
                // layout params.
                binding.llOneTwo.addView(view)
                micItemViewBinding.root.layoutParams.width = ppx(75)
            }
            1 -> binding.flMic2.addView(view)
            2 -> binding.flMic3.addView(view)
            3 -> binding.flMic4.addView(view)
            4 -> binding.flMic5.addView(view)
            5 -> binding.flMic6.addView(view)
            6 -> binding.flMic7.addView(view)
            7 -> binding.flMic8.addView(view)
            // Positions outside 0 to 8 are not added.
            8 -> binding.flMic9.addView(view)
        }
    }

    /**
     * 根据位置设置麦位的样式
     */
    private fun setMicItemStyle(binding: ItemVoiceChatWheatBinding, position: Int) {

        // Unlike the ten-seat panel, tvPosition keeps the item layout's text size. Text sizes are
        // in points.
        when (position) {
            0 -> {
                changeViewSize(binding, ppx(75))
                binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12f)
                binding.tvHot.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10f)
            }
            else -> {
                changeViewSize(binding, ppx(55))
                binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PT, 9f)
                binding.tvHot.setTextSize(TypedValue.COMPLEX_UNIT_PT, 7f)
            }
        }
    }

    /**
     * 调整麦位大小联动头像、麦克风
     */
    private fun changeViewSize(binding: ItemVoiceChatWheatBinding, wrapSize: Int) {
        // Sizes the parts from the avatar size: for a 55 px avatar the microphone is 13, the
        // sticker 66 and the ripple 82, each truncated by toInt.
        binding.cusAvatar.layoutParams.apply {
            width = wrapSize
            height = wrapSize
        }
        binding.ivMicrophone.layoutParams.apply {
            height = (wrapSize * VIEW_SIZE_MICROPHONE).toInt()
            width = height
        }
        binding.ivSticker.layoutParams.apply {
            height = (wrapSize * VIEW_SIZE_STICKER).toInt()
            width = height
        }
        binding.soundRipple.layoutParams.apply {
            height = (wrapSize * 1.5f).toInt()
            width = height
        }
    }
}
