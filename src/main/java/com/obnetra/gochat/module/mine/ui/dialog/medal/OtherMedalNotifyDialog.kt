/*
 * Popup for a single medal using the union notify layout, filled from a medal passed in through
 * setMedalInfo. Tapping either the root view or the button dismisses it. The title string depends
 * on the first entry of the medal's lvContent: an empty displayDesc selects the rookie medal
 * title, anything else the union logo title.
 */
package com.obnetra.gochat.module.mine.ui.dialog.medal

import com.obnetra.gochat.lib.base.utils.displayDesc
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.databinding.DialogUnionNotifyBinding

/**
 * 获得新勋章弹窗
 */
class OtherMedalNotifyDialog : BaseNiceDialog() {

    override fun intLayoutId(): Int {
        return R.layout.dialog_union_notify
    }

    private lateinit var binding: DialogUnionNotifyBinding

    private var medalInfo: BeanMedal? = null

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        binding = DialogUnionNotifyBinding.bind(holder.convertView)

        binding.clRoot.setOnDebouncedClickListener {
            dismiss()
        }
        binding.tvMedalKnow.setOnDebouncedClickListener {
            dismiss()
        }

        medalInfo?.medal?.let {
            // With lvContent null or empty neither text is set, but the medal view below is still
            // filled.
            it.lvContent?.firstOrNull()?.let {
                binding.tvUnionName.text = it.displayDesc
                // For example, a displayDesc of "" shows an empty union name and the rookie title.
                if (it.displayDesc.isEmpty()) {
                    binding.tvMedalName.text = getString(R.string.mine_rookie_medal)
                } else {
                    binding.tvMedalName.text = getString(R.string.mine_union_logo)
                }
            }
            binding.cmvMedal.addMedal(it)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Takes a non-null medal; it is read only in convertView, so this call must come before the
     * view is built.
     */
    fun setMedalInfo(medal: BeanMedal): OtherMedalNotifyDialog {
        this.medalInfo = medal
        return this
    }

}
