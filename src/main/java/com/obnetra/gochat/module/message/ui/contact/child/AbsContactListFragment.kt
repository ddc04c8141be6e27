/*
 * Base fragment for paged contact lists, showing pages from a fragment-scoped ContactViewModel in
 * a pull-to-refresh list. Subclasses supply the adapter and loadData. A refresh resets the cursor
 * pos to 0 and reloads, while load-more reads from the current pos. onStateChange appends pages,
 * shows errors or removes items. Audio playback stops when the fragment hides or refreshes.
 */
package com.obnetra.gochat.module.message.ui.contact.child

import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.obnetra.audio.audio_player.MWAudioPlayer
import com.obnetra.gochat.lib.common.widget.dialog.NiceListDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseVMFragment
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.FragmentRecyclerviewBinding
import com.obnetra.gochat.module.message.ui.adapter.contact.NorContactAdapter
import com.obnetra.gochat.module.message.viewmodels.ContactViewModel
import com.obnetra.gochat.module.message.viewmodels.ContactViewState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 联系人列表基础界面
 *
 */

abstract class AbsContactListFragment: BaseVMFragment<FragmentRecyclerviewBinding, ContactViewModel, ContactViewState>()
    , OnRefreshLoadMoreListener {

    override val viewModels: ContactViewModel by viewModels()

    //下次取数据的开始位置
    protected var pos:Long = 0

    protected var loadViewHelper: LoadViewHelper? = null

    /**
     * The abstract adapter is read here, so a subclass must be able to supply it once initUI runs.
     */
    override fun initUI() {
        (binding.rv.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpx(10f)
        binding.srlList.setOnRefreshLoadMoreListener(this)
        binding.rv.adapter = adapter
        loadViewHelper = LoadViewHelper(binding.rv)
            .apply { setBackgroundTransparent() }
        loadViewHelper?.setEmptyMessage(getString(R.string.message_contact_list_not_friend))
    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        if(!isVisible){
            MWAudioPlayer.instance.stop()
        }
    }

    /**
     * The progress dialog and both refresh and load-more indicators are closed for every state
     * before branching.
     */
    override fun onStateChange(state: ContactViewState) {
        ProgressDialog.instance.dismiss()
        binding.srlList.finishRefresh()
        binding.srlList.finishLoadMore()
        when(state){
            is ContactViewState.GetList ->{
                loadViewHelper?.restore()
                // After onRefresh sets pos to 0, old rows are cleared so the new first page
                // replaces them.
                if(pos == 0L){
                    adapter.data.clear()
                }

                adapter.addData(state.data)

                // A nextPos of 0 or less marks the last page, so pos is kept and load-more stays
                // off until onRefresh turns it back on.
                if(state.nextPos > 0){
                    pos = state.nextPos
                }else{
                    binding.srlList.setEnableLoadMore(false)
                }
                if(adapter.data.size == 0){
                    loadViewHelper?.showEmpty()
                }
            }
            is ContactViewState.GetFail ->{
                if(fragmentVisible){
                    state.msg.toastLong()
                }

                // The retry view appears only when the first page failed and nothing is shown, so
                // loaded rows are never hidden.
                if(pos == 0L&&adapter.data.size == 0){
                    loadViewHelper?.showNetWorkError({
                        loadData()
                    }, true)
                }
            }
            is ContactViewState.RemoveUserSuss ->{
                // The default empty tip becomes null, so no toast is shown.
                onRemoveTip().ifEmpty { null }?.toastLong()
                adapter.removeItem(state.userId)
            }
            else -> {}
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        MWAudioPlayer.instance.stop()
        pos = 0
        loadData()
        binding.srlList.setEnableLoadMore(true)
    }

    abstract fun loadData()

    abstract val adapter: NorContactAdapter<*>

    /**
     * Rows that are already present just clear the loading overlay, while an empty list starts
     * autoRefresh, which reloads through onRefresh.
     */
    fun refreshAdapter(){
        if(adapter.data.size > 0){
            loadViewHelper?.restore()
        }else{
            binding.srlList.autoRefresh()
        }
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData()
    }
    open fun onRemoveTip():String{
        return ""
    }

    /**
     * The whole items text is the dialog content, and a tap on any item runs click.
     */
    protected fun showLongDialog(items:String, click:(()->Unit)){
        NiceListDialog(true).setTitle(string(com.obnetra.gochat.lib.common.R.string.tv_more)).setContent(items).setOnItemListener { _, _ ->
            click.invoke()
        }.show(context)
    }

}
