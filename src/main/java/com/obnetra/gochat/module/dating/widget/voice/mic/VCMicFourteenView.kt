/*
 * Arranges fourteen mic seats in four row containers of 1, 3, 4 and 6 seats, shrinking avatars and
 * text toward the lower rows. addMicItemView binds each seat view, styles it by position, then
 * adds it to its row and fixes its width.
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
import com.obnetra.gochat.module.dating.databinding.ViewMicFourteenBinding

/**
 * 麦位列表
 */
class VCMicFourteenView(context: Context, attrs: AttributeSet? = null) :
    BaseMicView(context, attrs) {

    private val binding: ViewMicFourteenBinding

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewMicFourteenBinding.inflate(layoutInflater, this)
    }

    override fun addMicItemView(view: View, position: Int) {
        // The view must come from the layout this binding expects, since bind looks up its child
        // views by id.
        val micItemViewBinding = ItemVoiceChatWheatBinding.bind(view)
        setMicItemStyle(micItemViewBinding, position)
        // Positions outside 0 to 13 match no branch, so the view is not added.
        when (position) {
            0 -> {
                binding.llMic1.addView(view)
            }
            in 1..3 -> {
                binding.llMic2.addView(view)
                // The width is set after addView, which supplies layout params if the view had
                // none.
                view.layoutParams.width = ppx(80)
            }
            in 4..7 -> {
                binding.llMic3.addView(view)
                view.layoutParams.width = ppx(80)
            }
            in 8..13 -> {
                binding.llMic4.addView(view)
                view.layoutParams.width = ppx(62)
            }
        }
    }

    /**
     * 根据位置设置麦位的样式
     */
    private fun setMicItemStyle(binding: ItemVoiceChatWheatBinding, position: Int) {

        // Positions 1 to 3 have no branch and keep the item layout's default sizes. Text sizes are
        // in points.
        when (position) {
            0 -> {
                changeViewSize(binding, ppx(80))
                binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PT, 13f)
                binding.tvHot.setTextSize(TypedValue.COMPLEX_UNIT_PT, 11f)
                binding.tvPosition.setTextSize(TypedValue.COMPLEX_UNIT_PT, 32f)
            }
            in 4..7 -> {
                changeViewSize(binding, ppx(50))
                binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PT, 8f)
                binding.tvHot.setTextSize(TypedValue.COMPLEX_UNIT_PT, 7f)
                binding.tvPosition.setTextSize(TypedValue.COMPLEX_UNIT_PT, 20f)
            }
            in 8..13 -> {
                changeViewSize(binding, ppx(40))
                // The last row overrides the microphone size that changeViewSize just set from the
                // ratio, so this must run after that call.
                val layoutParams = binding.ivMicrophone.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.apply {
                    width = ppx(9)
                    height = width
                    bottomMargin = ppx(6)
                    marginEnd = ppx(6)
                }
                binding.ivMicrophone.layoutParams = layoutParams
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
        // Scales the seat parts from one avatar size: for 100 px the microphone is 24, the sticker
        // 120 and the ripple 150. The params are changed in place before the view is added, so the
        // next layout pass applies them.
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
            height = (wrapSize * 1.5).toInt()
            width = height
        }
    }
}
