/*
 * Arranges ten mic seats. Positions 0 and 1 share one row container at a larger size, and
 * positions 2 to 9 each go into their own container. Each seat view is bound, styled by position,
 * then added.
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
class VCMicNineAndTenView(context: Context, attrs: AttributeSet? = null) : BaseMicView(context, attrs) {

    private val binding: ViewMicNineAndTenBinding

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The two-argument inflate attaches the layout's children directly to this view.
        binding = ViewMicNineAndTenBinding.inflate(layoutInflater, this)
    }

    override fun addMicItemView(view: View, position: Int) {
        val micItemViewBinding = ItemVoiceChatWheatBinding.bind(view)
        setMicItemStyle(micItemViewBinding, position)
        when (position) {
            // The first two seats share llOneTwo, so their width is fixed after addView has given
            // them layout params.
            0, 1 -> {
                binding.llOneTwo.addView(view)
                micItemViewBinding.root.layoutParams.width = ppx(75)
            }
            2 -> binding.flMic2.addView(view)
            3 -> binding.flMic3.addView(view)
            4 -> binding.flMic4.addView(view)
            5 -> binding.flMic5.addView(view)
            6 -> binding.flMic6.addView(view)
            7 -> binding.flMic7.addView(view)
            8 -> binding.flMic8.addView(view)
            // Positions outside 0 to 9 are not added.
            9 -> binding.flMic9.addView(view)
        }
    }

    /**
     * 根据位置设置麦位的样式
     */
    private fun setMicItemStyle(binding: ItemVoiceChatWheatBinding, position: Int) {

        // Every position beyond the first two, including out-of-range ones, gets the smaller 55
        // size. Text sizes are in points.
        when (position) {
            0, 1 -> {
                changeViewSize(binding, ppx(75))
                binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12f)
                binding.tvHot.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10f)
                binding.tvPosition.setTextSize(TypedValue.COMPLEX_UNIT_PT, 30f)
            }
            else -> {
                changeViewSize(binding, ppx(55))
                binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PT, 9f)
                binding.tvHot.setTextSize(TypedValue.COMPLEX_UNIT_PT, 7f)
                binding.tvPosition.setTextSize(TypedValue.COMPLEX_UNIT_PT, 22f)
            }
        }
    }

    /**
     * 调整麦位大小联动头像、麦克风
     */
    private fun changeViewSize(binding: ItemVoiceChatWheatBinding, wrapSize: Int) {
        // Derives the part sizes from the avatar size: for a 75 px avatar the microphone is 18,
        // the sticker 90 and the ripple 112, each truncated by toInt.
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
