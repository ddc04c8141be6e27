/*
 * Places nineteen mic seats one per container, with positions 0 to 18 mapping to flMic1 to
 * flMic19. Seats fall into three size tiers: seat 0 is largest, seats 1 to 6 are medium, and the
 * rest are smallest with a shrunken microphone icon. Each view is bound, styled by position, then
 * added.
 */
package com.obnetra.gochat.module.dating.widget.voice.mic

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatWheatBinding
import com.obnetra.gochat.module.dating.databinding.ViewMicNineteenBinding

/**
 * 麦位列表
 */
class VCMicNineteenView(context: Context, attrs: AttributeSet? = null) :
    BaseMicView(context, attrs) {

    private val binding: ViewMicNineteenBinding

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The two-argument inflate attaches the layout's children directly to this view, so the
        // binding fields are ready once init ends.
        binding = ViewMicNineteenBinding.inflate(layoutInflater, this)
    }

    override fun addMicItemView(view: View, position: Int) {
        val micItemViewBinding = ItemVoiceChatWheatBinding.bind(view)
        setMicItemStyle(micItemViewBinding, position)
        // Positions outside 0 to 18 are not added, though any position above 6 or below 0 is still
        // styled by the else branch.
        when (position) {
            0 -> {
                binding.flMic1.addView(view)
            }
            1 -> binding.flMic2.addView(view)
            2 -> binding.flMic3.addView(view)
            3 -> binding.flMic4.addView(view)
            4 -> binding.flMic5.addView(view)
            5 -> binding.flMic6.addView(view)
            6 -> binding.flMic7.addView(view)
            7 -> binding.flMic8.addView(view)
            8 -> binding.flMic9.addView(view)
            9 -> binding.flMic10.addView(view)
            10 -> binding.flMic11.addView(view)
            11 -> binding.flMic12.addView(view)
            12 -> binding.flMic13.addView(view)
            13 -> binding.flMic14.addView(view)
            14 -> binding.flMic15.addView(view)
            15 -> binding.flMic16.addView(view)
            16 -> binding.flMic17.addView(view)
            17 -> binding.flMic18.addView(view)
            18 -> binding.flMic19.addView(view)
        }
    }

    /**
     * 根据位置设置麦位的样式
     */
    private fun setMicItemStyle(binding: ItemVoiceChatWheatBinding, position: Int) {

        when (position) {
            0 -> {
                // Seat 0 is only resized; its text keeps the item layout's sizes.
                changeViewSize(binding, ppx(70))
            }
            in 1..6 -> {
                changeViewSize(binding, ppx(50))
                // Text sizes are in points.
                binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PT, 8f)
                binding.tvHot.setTextSize(TypedValue.COMPLEX_UNIT_PT, 7f)
                binding.tvPosition.setTextSize(TypedValue.COMPLEX_UNIT_PT, 20f)
            }
            else -> {
                changeViewSize(binding, ppx(40))
                // This overrides the microphone size that changeViewSize set from the ratio, so it
                // must come after that call. The params object is changed in place without being
                // reassigned, before the view is attached.
                val layoutParams = binding.ivMicrophone.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.apply {
                    width = ppx(9)
                    height = width
                    bottomMargin = ppx(6)
                    marginEnd = ppx(6)
                }
                binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PT, 8f)
                binding.tvHot.setTextSize(TypedValue.COMPLEX_UNIT_PT, 7f)
                binding.tvPosition.setTextSize(TypedValue.COMPLEX_UNIT_PT, 16f)
            }

        }
    }

    /**
     * 调整麦位大小联动头像、麦克风
     */
    private fun changeViewSize(binding: ItemVoiceChatWheatBinding, wrapSize: Int) {
        // Derives the part sizes from the avatar size: for a 40 px avatar the microphone is 9, the
        // sticker 48 and the ripple 60, each truncated by toInt. The last tier then replaces the
        // microphone size.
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
