/*
 * Popup for a single medal that is handed in through setMedalInfo before the dialog is shown.
 * convertView reads that medal once to set its name and feed the animated medal view, and wires
 * two buttons: one opens the medal wall and then closes, the other only closes. With no medal set,
 * the name and medal view keep their layout defaults.
 */
package com.obnetra.gochat.module.mine.ui.dialog.medal

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.displayName
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.databinding.DialogMedalNotifyBinding

/**
 * 获得新勋章弹窗
 */
class MedalNotifyDialog : BaseNiceDialog() {

    override fun intLayoutId(): Int {
        return R.layout.dialog_medal_notify
    }

    private lateinit var binding: DialogMedalNotifyBinding

    private var medalInfo: BeanMedal? = null

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        binding = DialogMedalNotifyBinding.bind(holder.convertView)

        binding.tvMedalUse.setOnDebouncedClickListener {
            mLaunch(mMain) {
                AroHelper.Mine.goMedalWall()
                dismiss()
            }

        }
        binding.tvMedalKnow.setOnDebouncedClickListener {
            dismiss()
        }

        medalInfo?.medal?.let {
            binding.tvMedalName.text = it.displayName
            // The medal's exp value is passed along with the medal to the medal view.
            binding.cmvMedal.addMedal(it, it.exp)
        }

    }

    override fun onDestroyView() {
        // Animation is cancelled before super tears the view down, while the binding still points
        // at a live view.
        binding.cmvMedal.cancelAnimation()
        super.onDestroyView()
    }

    /**
     * Must run before the view is built, since medalInfo is read only in convertView; returns this
     * for chaining.
     */
    fun setMedalInfo(medal: BeanMedal?): MedalNotifyDialog {
        this.medalInfo = medal
        return this
    }

}
