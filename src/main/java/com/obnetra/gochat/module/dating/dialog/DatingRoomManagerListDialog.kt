/*
 * Shows a room's manager list for a given room id and lets the user add a manager by account or
 * cancel an existing one. convertView binds the layout, attaches the state observer, starts the
 * first list request and wires the clicks. Every result arrives as a view state in initObserver,
 * which redraws the list, swaps in an empty or network-error view, or shows a toast. After each
 * successful add or cancel the list is requested again, so it is redrawn from a fresh load.
 * Keyboard listening is interrupted while the dialog is open and released when it is dismissed.
 */
package com.obnetra.gochat.module.dating.dialog

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.NormalEditDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.adapter.DatingRoomManagerAdapter
import com.obnetra.gochat.module.dating.databinding.DialogDatingRoomManagerListBinding
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomManagerViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomManagerViewState

/**
 * 房主管理员列表弹框
 */
class DatingRoomManagerListDialog(val roomId: Long) : BaseNiceDialog() {

    /**
     * Assigned in convertView; the empty and error views inflate against rvRoomManager, so they
     * need this set first.
     */
    private lateinit var binding: DialogDatingRoomManagerListBinding

    private val viewModel:DatingRoomManagerViewModel by viewModels()
    private val mAdapter by lazy { DatingRoomManagerAdapter() }
    /**
     * Built on the first add request and reused afterwards, so its confirm callback is set only
     * once.
     */
    private var accountEditDialog : NormalEditDialog? = null

    override fun intLayoutId(): Int {
        return R.layout.dialog_dating_room_manager_list
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        binding = DialogDatingRoomManagerListBinding.bind(holder.convertView)
        // The observer is attached before the first list request below, so that request's result
        // is handled here.
        initObserver()
        // Posts true while the dialog is open; the dismiss listener below posts false to undo it.
        VoiceChatEvent.interruptKeyboardListen().postValue(true)
        binding.rvRoomManager.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        viewModel.getRoomManagerList(roomId)
        binding.tvAddManager.setOnDebouncedClickListener {
            showAddManagerDialog()
        }
        binding.rlRoot.setOnDebouncedClickListener {
            this.dismiss()
        }
        mAdapter.setOnCancelManagerClickListener(object : DatingRoomManagerAdapter.OnCancelManagerClickListener{
            override fun onClick(account: String) {
                // Sends op 2, which the observer treats as a cancel when it shows the success
                // toast.
                viewModel.roomManagerOperate(roomId,2,account)
            }
        })
        setOnDismissListener {
            VoiceChatEvent.interruptKeyboardListen().postValue(false)
        }
    }

    private fun initObserver(){
        viewModel.viewState.observe(this) {
            when (it) {
                is DatingRoomManagerViewState.CreateRoomSuccess -> {
                    // Null or empty items: the title is formatted with 0, the top add button is
                    // hidden and the empty view's own add button takes over. With 3 items, the
                    // title is formatted with 3 and the adapter list is replaced.
                    if(it.data.items.isNullOrEmpty()){
                        binding.tvTitle.text = getString(R.string.dating_manager_count,0).toNormalNumber()
                        gone(binding.tvAddManager)
                        mAdapter.data.clear()
                        mAdapter.setEmptyView(getEmptyDataView())
                    }else{
                        binding.tvTitle.text = getString(R.string.dating_manager_count,it.data.items.size).toNormalNumber()
                        visible(binding.tvAddManager)
                        mAdapter.setList(it.data.items)
                    }
                    mAdapter.notifyDataSetChanged()
                }
                is DatingRoomManagerViewState.CreateRoomError -> {
                    // On a load failure the list area shows the network-error view, whose confirm
                    // button retries the load.
                    mAdapter.setEmptyView(getNetworkErrorView())
                    toast(it.msg)
                }
                is DatingRoomManagerViewState.RoomManagerOperateSuccess ->{
                    // Op 0 is the add sent from the edit dialog; its input is cleared and the
                    // dialog closed only after the server succeeds.
                    if(it.op == 0){
                        toast(string(R.string.dating_add_success))
                        accountEditDialog?.clearEtReason()
                        accountEditDialog?.dismiss()
                    }
                    if(it.op == 2){
                        toast(string(R.string.dating_cancel_success))
                    }
                    // Runs for every successful op, including values other than 0 and 2, which
                    // show no toast.
                    viewModel.getRoomManagerList(roomId)
                }
                is DatingRoomManagerViewState.RoomManagerOperateError ->{
                    toast(it.msg)
                }
            }
        }
    }

    private fun getEmptyDataView(): View {
        return getNoDataView()
    }

    private fun getNetworkErrorView(): View {
        return getNotNetworkView()
    }

    /**
     * Inflated with rvRoomManager as parent but not attached, so the adapter can place it; its add
     * button opens the same edit dialog as tvAddManager.
     */
    private fun getNoDataView(): View {
        val view = layoutInflater.inflate(R.layout.view_room_manager_empty, binding.rvRoomManager, false)
        val tvAddManager = view.findViewById<View>(R.id.tv_add_manager)
        tvAddManager.setOnDebouncedClickListener {
            showAddManagerDialog()
        }
        return view
    }
    private fun showAddManagerDialog(){
        if(accountEditDialog == null){
            accountEditDialog = NormalEditDialog()
                .setTitle(string(R.string.dating_add_manager))
                .setSubtitle(string(R.string.dating_input_qx_account))
                .setHintText(string(R.string.dating_input_qx_account))
                .setCancelText(string(com.obnetra.gochat.lib.common.R.string.tv_cancel))
                .setConfirmText(string(com.obnetra.gochat.lib.common.R.string.tv_queren))
                .setIsMinLengthMode(true,6)
                .setInputType(EditorInfo.TYPE_CLASS_NUMBER)
                .setConfirmCallback {
                    // Empty input only shows the prompt and leaves the edit dialog open.
                    if(it.isEmpty()){
                        toast(string(R.string.dating_input_qx_account))
                        return@setConfirmCallback
                    }
                    // The dialog stays open until the observer sees the op 0 success and dismisses
                    // it.
                    viewModel.roomManagerOperate(roomId,0,it)
                }
        }
        accountEditDialog?.show(requireContext())
    }

    private fun getNotNetworkView(): View {
        // The layout comes from the common library, and its confirm button reloads the list for
        // the same roomId.
        val view = layoutInflater.inflate(com.obnetra.gochat.lib.common.R.layout.view_network_error, binding.rvRoomManager, false)
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            viewModel.getRoomManagerList(roomId)
        }
        return view
    }
}
