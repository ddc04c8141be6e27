/*
 * Activity base that links a StateViewModel to the screen. initOther, the last onCreate step,
 * subscribes to viewModels.viewState with the activity as owner and hands each emitted state to
 * onStateChange.
 */
package com.obnetra.gochat.lib.framework.base

import androidx.viewbinding.ViewBinding
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel

abstract class BaseVMActivity<VB : ViewBinding, VM : StateViewModel<VS>, VS : BaseViewState> : BaseActivity<VB>() {

    /**
     * Subclasses that override initOther must call super, or they stop receiving states.
     */
    override fun initOther() {
        observeState {
            onStateChange(it)
        }
    }


    /**
     * 观察 viewModel 的 ViewState
     */
    private fun observeState(callback: (state: VS) -> Unit) {
        viewModels.viewState.observe(this) {
            callback.invoke(it)
        }
    }

    /**
     * ViewModel
     */
    protected abstract val viewModels: VM

    /**
     * 接受 ViewState
     */
    protected abstract fun onStateChange(state: VS)


}
