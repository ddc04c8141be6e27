/*
 * Results an edit-family view model sends to its screen: the created family, or an error code and
 * message if creation fails; the four saved profile fields after an update; and the
 * BeanFamilyCreateCoinReply configuration.
 */
package com.valtador.hlah.module.family.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.valtador.hlah.module.family.bean.BeanFamilyCreateCoinReply

sealed class EditFamilyViewState : BaseViewState() {

    class CreateFamilySuss(val family: BeanFamily) : EditFamilyViewState()

    class CreateFamilyFail(val code: Int, val errMsg: String) : EditFamilyViewState()

    class UpdateFamilySuss(
        val avatarUrl: String,
        val coverUrl: String,
        val name: String,
        val declaration: String
    ) : EditFamilyViewState()

    class GetConfig(val data: BeanFamilyCreateCoinReply) : EditFamilyViewState()
}
