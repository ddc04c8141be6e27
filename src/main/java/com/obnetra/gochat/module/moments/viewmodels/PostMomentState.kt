/*
 * Progress and outcome of posting a moment. Success and Failure carry the result or error; the
 * object cases are stateless markers for each stage.
 */
package com.obnetra.gochat.module.moments.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class PostMomentState : BaseViewState() {
    class Success(val result: MomentBean?) : PostMomentState()
    class Failure(val code: Int, val msg: String) : PostMomentState()
    object Init : PostMomentState()
    object Uploading : PostMomentState()
    object Compressing : PostMomentState()
    object CutVideoFrameing : PostMomentState()
}
