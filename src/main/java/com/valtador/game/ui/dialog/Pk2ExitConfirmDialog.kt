/*
 * Shows a confirmation dialog with refuse and accept buttons. Each tap reports false or true to an
 * optional callback and then closes the dialog. The caller registers the callback through
 * setConfirmListener, which returns the dialog for chaining.
 */
package com.valtador.game.ui.dialog

import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.valtador.game.viewmodels.GameViewModel
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.DialogPk2ExitConfirmBinding

class Pk2ExitConfirmDialog : BaseNiceDialog() {
    
    private var params: BeanPk2Params? = null
    private var roomId: Long? = null
    /**
     * If no listener is set, both buttons just close the dialog without reporting a choice.
     */
    private var listener: ((Boolean) -> Unit)? = null
    
    private val viewModel: GameViewModel by viewModels()
    
    private lateinit var binding: DialogPk2ExitConfirmBinding
    
    override fun intLayoutId(): Int = R.layout.dialog_pk2_exit_confirm
    
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        binding = DialogPk2ExitConfirmBinding.bind(holder.convertView)
        
        binding.flUpWheatRefuse.setOnDebouncedClickListener {
            // The callback runs before dismiss, so the caller gets the choice while the dialog is
            // still attached.
            listener?.invoke(false)
            dismiss()
        }
        
        binding.flUpWheatAccept.setOnDebouncedClickListener {
            listener?.invoke(true)
            dismiss()
        }
    }

    /**
     * 设置监听器
     */
    fun setConfirmListener(listener: (Boolean) -> Unit): Pk2ExitConfirmDialog {
        // Setting the listener again replaces the earlier one, and returning this lets the call
        // chain with show.
        this.listener = listener
        return this
    }
}
