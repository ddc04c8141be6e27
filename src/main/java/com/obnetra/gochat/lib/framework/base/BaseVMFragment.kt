/*
 * Fragment base that connects a StateViewModel to the UI: initOther observes the view model's
 * viewState, with the fragment as lifecycle owner, and passes each state to onStateChange for the
 * subclass to render.
 */
package com.obnetra.gochat.lib.framework.base

import androidx.viewbinding.ViewBinding
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel

abstract class BaseVMFragment<VB : ViewBinding, VM : StateViewModel<VS>, VS : BaseViewState> : BaseFragment<VB>() {

    override fun initUI() {

    }


    override fun initOther() {
        observeState { state -> onStateChange(state) }
    }

    protected abstract fun onStateChange(state: VS)

    private fun observeState(callback: (VS) -> Unit) {
        viewModels.viewState.observe(this) { state -> callback(state) }
    }

    protected abstract val viewModels: VM
}
