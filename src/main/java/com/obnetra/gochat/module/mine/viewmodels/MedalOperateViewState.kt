/*
 * Medal use outcome: a bag id paired with its in-use flag, or UseMedalNone.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class MedalOperateViewState : BaseViewState() {

    class UseMedalResult(val bagId: Long, val isUse: Boolean) : MedalOperateViewState()
    object UseMedalNone : MedalOperateViewState()
}
