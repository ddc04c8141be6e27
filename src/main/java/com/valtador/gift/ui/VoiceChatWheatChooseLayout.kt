/*
 * Shows the people on voice-chat mic positions in a horizontal list and tracks which of them are
 * chosen. setVoiceChatMember loads the list and preselects everyone. A tap on an item or on one of
 * the two bulk buttons flips entries in a set of user ids. checkAllBtnState then recomputes both
 * buttons, and the change listener receives the chosen members. The adapter, the buttons and
 * getGiftTargetScope all read that one id set. In single-choice mode every tap is ignored, and
 * items show names instead of position labels.
 */
package com.valtador.gift.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.gift.R
import com.valtador.gift.databinding.LayoutItemVoiceChatWheatBinding
import com.valtador.gift.databinding.LayoutVoiceChatWheatChooseBinding

class VoiceChatWheatChooseLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) :
  ConstraintLayout(context, attrs, defStyleAttr) {
  // Orders mic positions; a second position of 0 always sorts the first one after it
  val posComparator: (BeanVoiceChatMic, BeanVoiceChatMic) -> Int =
    comparator@{ pos1, pos2 ->
      val p1 = pos1.posInfo.id
      val p2 = pos2.posInfo.id

      if (p2 == 0) return@comparator 1
      if (p1 * p2 < 0) return@comparator if (p1 < p2) -1 else 1
      if (p1 > 0) return@comparator if (p1 < p2) -1 else 1
      if (p1 >= p2) -1 else 1
    }

  /**
   * Called only after a tap changes the selection, with the current selected list. Loading a list
   * through setVoiceChatMember does not call it.
   */
  private var onChooseChangeListener: ((List<BeanVoiceChatMic>) -> Unit)? = null

  fun setOnChooseChangeListener(listener: (List<BeanVoiceChatMic>) -> Unit) {
    onChooseChangeListener = listener
  }

  private var isOnly = true  // 单选还是多选
  var binding: LayoutVoiceChatWheatChooseBinding
  private lateinit var mAdapter: BaseAdapter<BeanVoiceChatMic, LayoutItemVoiceChatWheatBinding>
  /**
   * Holds the info ids of chosen members. An entry whose info is null is never reported as
   * selected, because isSelected looks up null while setSelected stores 0.
   */
  private var selectWheatHashSet = hashSetOf<Long>()
  private var conversationType = MOConversationType.VoiceRoom

  init {
    val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    binding = LayoutVoiceChatWheatChooseBinding.inflate(inflate, this, true)

    initOnClick()
    initAdapter()
  }

  fun setVoiceChatMember(
    conversationType: MOConversationType,
    voiceChat: List<BeanVoiceChatMic>,
    isOnly: Boolean,
  ) {
    this.conversationType = conversationType

    if (conversationType == MOConversationType.GameRoom) {
      binding.ivWheatMic.setImageResource(R.drawable.selector_game_wheat_mic)
    }
    this.isOnly = isOnly
    // Drops the selection from any earlier list before the new one is preselected.
    selectWheatHashSet = hashSetOf()

    // Skips entries with no user and the current user, unless that user has userType 30. Every
    // remaining entry starts selected.
    val micInfo = voiceChat.filter { it.info != null }.filter { it.info!!.id != UserInfoUtils.instance.userId || it.info!!.userType == 30 }
    micInfo.forEach {
      it.setSelected(true)
    }
    mAdapter.setList(micInfo)

    checkAllBtnState()
  }

  private fun initOnClick() {
    binding.ivWheatFull.setOnDebouncedClickListener {
      if (isOnly) return@setOnDebouncedClickListener

      mAdapter.data.forEach {
        // The new state is the opposite of the button's current state, so a partly selected list
        // becomes fully selected.
        it.setSelected(!binding.ivWheatFull.isSelected)
      }
      mAdapter.notifyDataSetChanged()

      checkAllBtnState()
      onChooseChangeListener?.invoke(getSelectedList())
    }

    binding.ivWheatMic.setOnDebouncedClickListener {
      if (isOnly) return@setOnDebouncedClickListener

      // Entries at position 0 are left out of the mic toggle and keep their state.
      mAdapter.data.filter { it.posInfo.id != 0 }.forEach {
        it.setSelected(!binding.ivWheatMic.isSelected)
      }
      mAdapter.notifyDataSetChanged()

      checkAllBtnState()
      onChooseChangeListener?.invoke(getSelectedList())
    }
  }

  private fun checkAllBtnState() {
    val dataList = mAdapter.data
    binding.ivWheatFull.visible()
    binding.ivWheatMic.visible()

    // The isNotEmpty check keeps the mic button off when no entry has a nonzero position. The full
    // button uses all(), which is true for an empty list.
    binding.ivWheatMic.isSelected =
      dataList.filter { it.posInfo.id != 0 }.isNotEmpty() && dataList.filter { it.posInfo.id != 0 }.all { it.isSelected() }
    binding.ivWheatFull.isSelected = dataList.all { it.isSelected() }
  }

  private fun initAdapter() {
    mAdapter = object :
      BaseAdapter<BeanVoiceChatMic, LayoutItemVoiceChatWheatBinding>(arrayListOf()) {

      override fun convert(holder: BindViewHolder<LayoutItemVoiceChatWheatBinding>, item: BeanVoiceChatMic) {
        holder.viewBinding.apply {
          val position = item.posInfo.id
          if (isOnly) {
            holder.viewBinding.tvVoiceChatName.visible()
            holder.viewBinding.tvVoiceChatName.text = item.info?.nickname ?: ""

            holder.viewBinding.ivBackground.gone()
            holder.viewBinding.tvPosition.gone()
          } else {
            holder.viewBinding.tvVoiceChatName.gone()

            holder.viewBinding.ivBackground.visible()
            holder.viewBinding.tvPosition.visible()

            holder.viewBinding.tvPosition.apply {
              // -1 and -2 get text labels, 0 gets an icon with no text, and any other id shows its
              // number.
              when (position) {
                -2, -1 -> {
                  text = when (position) {
                    -1 -> context.getString(R.string.message_voice_chat_mic_zc)
                    else -> context.getString(R.string.message_voice_chat_mic_jb)
                  }

                  setTextSize(TypedValue.COMPLEX_UNIT_PX, ppx(6).toFloat())
                  setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }

                0 -> {
                  text = ""
                  setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_message_voice_chat_bottom_online, 0, 0, 0)
                }

                else -> {
                  text = position.toString()
                  setTextSize(TypedValue.COMPLEX_UNIT_PX, ppx(7).toFloat())
                  setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
              }
            }
          }

          holder.viewBinding.ivAvatarRing.visibleOrGone(item.isSelected())
          holder.viewBinding.ivBackground.isSelected = item.isSelected()

          // The click listener is set again on every bind, so it always acts on the item bound to
          // this holder.
          holder.viewBinding.clVoiceInfo.setOnDebouncedClickListener {
            if (isOnly) return@setOnDebouncedClickListener

            item.setSelected(!item.isSelected())

            // bindingAdapterPosition is read at click time, so it still points at the right row if
            // the list has shifted since binding.
            notifyItemChanged(holder.bindingAdapterPosition)

            checkAllBtnState()
            onChooseChangeListener?.invoke(getSelectedList())
          }

          item.info?.apply {
            qmuiAvatar.loadImage(avatar, null, com.obnetra.gochat.lib.common.R.drawable.icon_global_default_avatar)
          }
        }
      }
    }

    binding.rvWheat.also {
      it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
      it.adapter = mAdapter
      // With no animator, notifyItemChanged redraws the row without the default change animation.
      it.itemAnimator = null
    }

    // Fills the layout preview with 8 empty items.
    if (isInEditMode) {
      mAdapter.setList(arrayListOf<BeanVoiceChatMic>().also { list ->
        repeat(8) {
          list.add(BeanVoiceChatMic())
        }
      })
    }
  }

  /**
   * Keeps adapter order. Members who share a user id are selected or cleared together.
   */
  fun getSelectedList(): List<BeanVoiceChatMic> = mAdapter.data.filter { selectWheatHashSet.contains(it.info?.id) }

  internal fun BeanVoiceChatMic.isSelected() = selectWheatHashSet.contains(info?.id)
  internal fun BeanVoiceChatMic.setSelected(selected: Boolean) {
    when (selected) {
      true -> selectWheatHashSet.add(info?.id ?: 0)
      else -> selectWheatHashSet.remove(info?.id ?: 0)
    }
  }

  // 获取礼物对象范围
  fun getGiftTargetScope(): Int {
    // Returns 0 when nothing is chosen, 1 for one member, 4 when all are chosen, 3 when every
    // nonzero-position member is chosen, and 2 otherwise.
    val selectedList = getSelectedList()
    val data = mAdapter.data

    var result = 0

    when {
      selectedList.isEmpty() -> result = 0
      // This check comes before the full button's, so a one-item list that is fully selected still
      // gives 1.
      selectedList.size == 1 -> result = 1
      binding.ivWheatFull.isSelected -> result = 4
      binding.ivWheatMic.isSelected -> {
        val filterList = data.filter { it.posInfo.id != 0 }
        // With 4 nonzero-position members chosen and the position-0 member unchosen, the size is
        // 4, which is at most 4, so the result is 3.
        result = if (selectedList.size <= filterList.size) 3 else 2
      }
      else -> result = 2
    }

    return result
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    // After detaching, every item counts as unselected until setVoiceChatMember runs again.
    selectWheatHashSet.clear()
  }
}
