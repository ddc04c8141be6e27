/*
 * A dialog that takes the user's answer to an invite. Refuse passes false to the registered
 * listener and closes. Accept passes true, calls the view model's cancelPk2Invite, posts true to
 * EventHelper's Pk2 invite status, and then closes.
 */
package com.valtador.game.ui.dialog

import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.bean.Pk2InviteInfo
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.valtador.game.viewmodels.GameViewModel
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.DialogPk2InviteDownMicBinding

class Pk2InviteDownMicDialog:BaseNiceDialog() {
    private var params: Pk2InviteInfo? = null
    private var roomId: Long?=null
    private lateinit var binding:DialogPk2InviteDownMicBinding
    /**
     * The view model is scoped to this dialog fragment and is first created when Accept is
     * clicked.
     */
    private val viewModel: GameViewModel by viewModels()
    override fun intLayoutId(): Int {
        return R.layout.dialog_pk2_invite_down_mic
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding=DialogPk2InviteDownMicBinding.bind(holder.convertView)
        binding.flUpWheatRefuse.setOnDebouncedClickListener {
            listener?.invoke(false)
            dismiss()
        }
        binding.flUpWheatAccept.setOnDebouncedClickListener {
            listener?.invoke(true)
            viewModel.cancelPk2Invite()
            EventHelper.notifyPk2InviteStatus().postValue(true)
            dismiss()
        }
    }
    /**
     * While this is null, both buttons still do everything except the callback.
     */
    private var listener:((Boolean)->Unit)?=null
    /**
     * Returns the same dialog, so the call can be chained before the dialog is shown.
     */
    fun setConfirmListener(listener:(Boolean)->Unit):Pk2InviteDownMicDialog{
        this@Pk2InviteDownMicDialog.listener=listener
        return this@Pk2InviteDownMicDialog
    }
}
