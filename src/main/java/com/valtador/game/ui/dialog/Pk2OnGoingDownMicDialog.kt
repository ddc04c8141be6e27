/*
 * Shows a two-button confirmation dialog and reports the user's choice through a single callback.
 * convertView binds the layout and wires both debounced buttons; each one passes a Boolean to the
 * listener stored by setConfirmListener and then dismisses. The listener must be set before the
 * user taps, or the choice is dropped.
 */
package com.valtador.game.ui.dialog

import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.valtador.game.viewmodels.GameViewModel
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.DialogPk2OnGoingDownMicBinding

class Pk2OnGoingDownMicDialog : BaseNiceDialog() {

    private val viewModel: GameViewModel by viewModels()
    private var params: BeanPk2Params? = null
    private var roomId: Long? = null

    /**
     * Receives true for accept and false for refuse; while null, a tap only dismisses.
     */
    private var listener: ((Boolean) -> Unit)? = null

    private lateinit var binding: DialogPk2OnGoingDownMicBinding

    override fun intLayoutId(): Int {
        return R.layout.dialog_pk2_on_going_down_mic
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        // binding is lateinit, so reading it before convertView runs throws.
        binding = DialogPk2OnGoingDownMicBinding.bind(holder.convertView)
        binding.flUpWheatRefuse.setOnDebouncedClickListener {
            listener?.invoke(false)
            dismiss()
        }
        // The listener is called before dismiss, so it runs while the dialog is still attached.
        binding.flUpWheatAccept.setOnDebouncedClickListener {
            listener?.invoke(true)
            dismiss()
        }
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setConfirmListener(listener: (Boolean) -> Unit): Pk2OnGoingDownMicDialog {
        this.listener = listener
        return this
    }

}
