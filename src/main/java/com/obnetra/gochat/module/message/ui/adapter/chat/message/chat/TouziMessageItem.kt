/*
 * Shows a Touzi game message as an inflated ItemMsgGameBinding inside the chat bubble. When the
 * body's status is 0, showBubble plays the lot_game_touzi animation. When the animation ends, it
 * swaps in the static image for the body's value, reports state 1 to the enclosing ChatFragment
 * and sets the body's status to 1, so later binds of the same message skip the animation. Any
 * other status shows the static image straight away. A body of another type leaves the bubble
 * empty.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.findFragment
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.chat.model.MOTouziMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ItemMsgGameBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.ui.chat.ChatFragment
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout

class TouziMessageItem(imMessage: MOMessage) : ChatMessageItem(imMessage) {
    override fun showBubble(context: Context, holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        val clBubble: ChatBubbleLayout = holder.getView(R.id.cl_bubble)
        val messageBody = imMessage.body as? MOTouziMessageBody
        if (messageBody != null) {
            // The game view draws its own look, so the bubble background is removed.
            clBubble.background = null
            val binding = ItemMsgGameBinding.inflate(LayoutInflater.from(context))
            val root = binding.root
            val flRoot = binding.flRoot
            // flRoot is registered with addLongPressView so the game view still takes part in long
            // presses.
            addLongPressView(flRoot)
            if (messageBody.status == 0) {
                binding.lot.setAnimation(R.raw.lot_game_touzi)
                binding.lot.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                        super.onAnimationStart(animation, isReverse)
                    }

                    // Both end callbacks, the reverse-aware one and the plain one, carry the same
                    // steps. findFragment requires flRoot to sit inside a ChatFragment's view when
                    // the animation ends, otherwise it throws.
                    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                        setStaticIcon(binding, messageBody.value)
                        binding.flRoot.findFragment<ChatFragment>().updateGameMessageState(imMessage, 1)
                        messageBody.status = 1
                    }


                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        setStaticIcon(binding, messageBody.value)
                        binding.flRoot.findFragment<ChatFragment>().updateGameMessageState(imMessage, 1)
                        messageBody.status = 1
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                // Playback is posted to run 100 ms later, after root has been added to clBubble at
                // the end of this method.
                binding.lot.postDelayed({
                    binding.lot.playAnimation()
                }, 100)
            } else {

                setStaticIcon(binding, messageBody.value)
            }
            clBubble.addView(root)
        }
    }

    /**
     * Hides the animation view and shows the image matching value; for example, value 3 shows
     * icon_game_touzi_3. A value outside 1 to 6 sets no image, leaving ivStatic as inflated.
     */
    fun setStaticIcon(binding: ItemMsgGameBinding, value: Int) {
        binding.lot.gone()
        when (value) {
            1 -> {
                binding.ivStatic.setImageResource(R.drawable.icon_game_touzi_1)
            }

            2 -> {

                binding.ivStatic.setImageResource(R.drawable.icon_game_touzi_2)
            }

            3 -> {
                binding.ivStatic.setImageResource(R.drawable.icon_game_touzi_3)
            }

            4 -> {
                binding.ivStatic.setImageResource(R.drawable.icon_game_touzi_4)
            }

            5 -> {
                binding.ivStatic.setImageResource(R.drawable.icon_game_touzi_5)
            }

            6 -> {
                binding.ivStatic.setImageResource(R.drawable.icon_game_touzi_6)
            }
        }
    }
}
