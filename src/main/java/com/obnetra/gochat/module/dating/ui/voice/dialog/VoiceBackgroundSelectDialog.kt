/*
 * Shows a bottom-anchored dialog for picking a voice room background from
 * VoiceChatUtils.chatRoomBg in a horizontal list. The constructor's pos preselects an entry, and
 * taps move a single checked flag while updating selectedBg and selectedPos. Confirming either
 * sends the position through the view model and closes only after the success state arrives (when
 * commit is true), or closes at once. Closing reports the selection to the listener before
 * dismissing.
 */
package com.obnetra.gochat.module.dating.ui.voice.dialog

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonGridItemDecoration
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatUtils
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.DialogSelectVoiceBgBinding
import com.obnetra.gochat.module.message.databinding.ItemVoiceBgBinding
import com.obnetra.gochat.module.message.viewmodels.VoiceCreateViewModel
import androidx.core.content.ContextCompat

/**
 * 语音房背景选择
 */
class VoiceBackgroundSelectDialog(
    private var listener: OnBgChange?,
    private val pos: Int,
    private val commit: Boolean = false
) : BaseNiceDialog() {

    /**
     * Holds a drawable resource id and stays -1 until convertView preselects an entry.
     */
    var selectedBg = -1 //选中的背景
    /**
     * Index into chatRoomBg; this is the value sent as a string when committing.
     */
    var selectedPos = 0 //选中的背景位置
    private lateinit var binding: DialogSelectVoiceBgBinding
    override fun intLayoutId(): Int {
        return R.layout.dialog_select_voice_bg
    }

    init {
        setShowBottom(true)
    }

    data class BeanBg(val resId: Int, var isChecked: Boolean = false)

    private val viewModel by viewModels<VoiceCreateViewModel>()
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogSelectVoiceBgBinding.bind(holder.convertView)
        binding.bgList.addItemDecoration(
            CommonGridItemDecoration(
                SizeUtils.dp2px(20f),
                SizeUtils.dp2px(10f),
                SizeUtils.dp2px(20f)
            )
        )
        val list = mutableListOf<BeanBg>()
        list.addAll(VoiceChatUtils.chatRoomBg.map { BeanBg(it) })
        /**
         * A pos at or past the list size falls back to the first entry, so pos 4 with 3
         * backgrounds selects index 0.
         */
        if (pos < list.size) {
            list[pos].isChecked = true
            selectedBg = list[pos].resId
            selectedPos = pos
        } else {
            // This fallback needs chatRoomBg to hold at least one entry.
            list[0].isChecked = true
            selectedBg = list[0].resId
            selectedPos = 0
        }


        binding.bgList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = object : BaseAdapter<BeanBg, ItemVoiceBgBinding>(list) {
            override fun convert(holder: BindViewHolder<ItemVoiceBgBinding>, item: BeanBg) {
                if (item.isChecked) {
                    holder.viewBinding.vChecked.visible()
                    // Every bind of the checked row posts its index, so the preview event fires
                    // again after each notifyDataSetChanged that follows a tap.
                    VoiceChatEvent.changeRoomBackground().postValue(getItemPosition(item))
                } else {
                    holder.viewBinding.vChecked.gone()
                }
                holder.viewBinding.ivBg.background = ContextCompat.getDrawable(requireContext(), item.resId)
                holder.viewBinding.cvRoot.setOnDebouncedClickListener {
                    // Every flag is cleared before this one is set, so exactly one row stays
                    // checked. The full rebind then moves the marker to the tapped row.
                    list.forEach { it.isChecked = false }
                    item.isChecked = true
                    selectedBg = item.resId
                    selectedPos = getItemPosition(item)
                    notifyDataSetChanged()
                }

            }
        }

        binding.bgList.adapter = adapter

        initObserver()
        binding.tvConfirm.setOnDebouncedClickListener {
            // On the commit path the dialog stays open until the observer sees success. If there
            // is no current room info, nothing happens.
            if (commit)
                VoiceChatHelper.getInstance().info?.let {
                    viewModel.updateVoiceRoom(it.id, 2, selectedPos.toString())
                }
            else {
                closeDialog()
            }
        }
    }

    private fun initObserver() {
        // The observer is bound to the dialog's lifecycle, so it only receives states while the
        // dialog is active.
        viewModel.state.observe(this) {
            when (it) {
                is VoiceCreateViewModel.VoiceCreateState.UpdateVoiceRoomSuccess -> {
                    VoiceChatHelper.getInstance().info?.let { voiceChatBean ->
                        voiceChatBean.bgPos = it.value.toInt()
                        closeDialog()
                    }
                }

                is VoiceCreateViewModel.VoiceCreateState.UpdateVoiceRoomError -> {
                    // An error only shows a toast, so the dialog stays open and the user can
                    // confirm again.
                    it.msg.toast()
                }

                else -> {}
            }
        }
    }

    private fun closeDialog() {
        // The listener may be null. If it is set, it receives both the resource id and the index.
        listener?.onChange(selectedBg, selectedPos)
        dismiss()
    }

    interface OnBgChange {
        fun onChange(resId: Int, pos: Int)
    }
}
