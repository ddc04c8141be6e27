/*
 * Hosts the message screen: it reads a chat id and conversation type from the launching intent and
 * passes all intent extras to a navigation graph that shows the message UI. Every touch goes to
 * the registered touch listeners before normal view dispatch, and the views see it only if no
 * listener consumed it. When the activity finishes, and its chat is the one recorded as current in
 * MessageUtils, the shared current-chat state is cleared.
 */
package com.obnetra.gochat.module.message.ui

import android.view.MotionEvent
import android.view.View

import androidx.navigation.fragment.NavHostFragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.base.http.ReportApi
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.message.utils.MessageUtils
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ActivityMessageBinding
import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger

@Route(path = "/i_message/home")
class MessageActivity : BaseActivity<ActivityMessageBinding>() {

  private var chatId: Long? = null
  private var conversationType: MOConversationType? = null

  override fun initUI() {
    chatId = intent.getExtraId() as Long
    conversationType = intent.getExtraType() as? MOConversationType
    binding.navMessageContainer.getFragment<NavHostFragment>().navController.setGraph(R.navigation.message_nav_message, intent.extras)
  }

  override fun finish() {
    super.finish()
    Mloger.D("生命周期====================finish   ${chatId}    ${MessageUtils.nowChatId}")
    // Only the screen whose chat is still the current one clears the shared state, so finishing a
    // different chat screen leaves the current chat untouched.
    if(chatId == MessageUtils.nowChatId) {
      // This must run before nowChatType and nowChatId are nulled, because it reads both of them.
      onLeaveChatRoom()
      MessageUtils.nowChatType = null
      MessageUtils.nowChatId = null
    }
  }

  /**
   * Set to true on lift or cancel and back to false on the next press, so other code can tell
   * whether a finger is still down.
   */
  var isFingerActionUp = false
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    when (ev.action) {
      MotionEvent.ACTION_DOWN -> {
        isFingerActionUp = false
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        isFingerActionUp = true
      }
    }
    var isConsumed = false
    // A copy is walked, since a listener may remove itself (the voice recorder does on the lift).
    touchListeners.toList().forEach {
      // The call comes before || so every listener still receives the event after an earlier one
      // has consumed it.
      isConsumed = it.onTouch(null, ev) || isConsumed
    }
    if (!isConsumed) {
      return super.dispatchTouchEvent(ev)
    }
    return true
  }

  private val touchListeners = mutableListOf<View.OnTouchListener>()

  fun addTouchListener(t: View.OnTouchListener) {
    touchListeners.add(t)
  }

  fun removeTouchListener(t: View.OnTouchListener) {
    touchListeners.remove(t)
  }

  /**
   * The group-chat source is reset only when the current chat is a group chat with a known id;
   * other conversation types change nothing.
   */
  fun onLeaveChatRoom() {
    when (MessageUtils.nowChatType) {
      MOConversationType.GroupChat -> {
        if (MessageUtils.nowChatId != null) {
          // 退出群聊，重置群聊来源
          ReportApi.groupChatFrom = ReportApi.GroupChatFrom.None
        }
      }
      else -> {}
    }
  }
}
