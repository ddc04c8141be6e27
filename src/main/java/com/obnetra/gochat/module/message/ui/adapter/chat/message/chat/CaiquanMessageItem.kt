/*
 * Renders a chat game message whose result is revealed by an animation. A body with status 0 plays
 * a raw-resource animation once, then swaps in a static result image. It also reports state 1 to
 * the hosting ChatFragment and marks the body as status 1. Any other status shows the static image
 * at once, so a message animates only until its state has been updated.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater

import androidx.fragment.app.findFragment

import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.chat.model.MOCaiquanMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ItemMsgGameBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.ui.chat.ChatFragment
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout

class CaiquanMessageItem(imMessage: MOMessage) : ChatMessageItem(imMessage) {

    override fun showBubble(context: Context, holder: ViewHolder, position: Int, payloads: MutableList<Any>?) {
        val clBubble = holder.getView<ChatBubbleLayout>(R.id.cl_bubble)
        val body = imMessage.body as? MOCaiquanMessageBody ?: return
        clBubble.background = null
        val binding = ItemMsgGameBinding.inflate(LayoutInflater.from(context))
        addLongPressView(binding.flRoot)

        if (body.status == 0) {
            binding.lot.setAnimation(R.raw.lot_game_caiquan)
            // The listener is attached before playback is scheduled, so the end callback cannot be
            // missed.
            binding.lot.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Both onAnimationEnd overloads repeat the same steps so that whichever one is
                // invoked completes the reveal. Setting status to 1 makes any later bind of this
                // body take the static branch.
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    setStaticIcon(binding, body.value)
                    // findFragment walks up from flRoot to the hosting ChatFragment and throws if
                    // the view is not inside a fragment, so this relies on the item still being
                    // attached when the animation ends.
                    binding.flRoot.findFragment<ChatFragment>().updateGameMessageState(imMessage, 1)
                    body.status = 1
                }

                override fun onAnimationEnd(animation: Animator) {
                    setStaticIcon(binding, body.value)
                    binding.flRoot.findFragment<ChatFragment>().updateGameMessageState(imMessage, 1)
                    body.status = 1
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            // Playback is posted on the view's queue with a 100 ms delay rather than started
            // during binding.
            binding.lot.postDelayed({
                binding.lot.playAnimation()
            }, 100)
        } else {
            setStaticIcon(binding, body.value)
        }
        clBubble.addView(binding.root)
    }

    /**
     * The animation view is hidden whatever the value. Values other than 1, 2 or 3 leave ivStatic
     * unchanged.
     */
    fun setStaticIcon(binding: ItemMsgGameBinding, value: Int) {
        binding.lot.gone()
        when (value) {
            1 -> binding.ivStatic.setImageResource(R.drawable.icon_game_caiquan_shitou)
            2 -> binding.ivStatic.setImageResource(R.drawable.icon_game_caiquan_jiandao)
            3 -> binding.ivStatic.setImageResource(R.drawable.icon_game_caiquan_bu)
        }
    }
}
