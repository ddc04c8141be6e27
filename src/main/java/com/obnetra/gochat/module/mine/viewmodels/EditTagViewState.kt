/*
 * Lists the outcomes the tag editing screen observes, from submit success or failure to the loaded
 * tag list or its failure, each failure carrying the server message and code.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.mine.bean.BeanPersonalLabel

sealed class EditTagViewState : BaseViewState() {

    object SubmitMyTagsSuccessful : EditTagViewState()
    class SubmitMyTagsFailed(val errMsg: String, val code: Int) : EditTagViewState()

    class ReqTagList(val tags: List<BeanPersonalLabel>) : EditTagViewState()
    class ReqTagListFailed(val errMsg: String, val code: Int) : EditTagViewState()

    class ReqMyselfTagList(val myLabels: List<BeanPersonalLabel>) : EditTagViewState()
}
