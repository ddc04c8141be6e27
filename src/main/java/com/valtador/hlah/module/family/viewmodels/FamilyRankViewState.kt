/*
 * Outcomes of a rank page request, posted to FamilyRankViewModel.viewState. Both carry isRefresh
 * so the view can tell a replaced list from an appended page.
 */
package com.valtador.hlah.module.family.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.valtador.hlah.module.family.bean.BeanFamilyRankItem

sealed class FamilyRankViewState : BaseViewState() {
    class GetRankSuccess(val data: List<BeanFamilyRankItem>, val isRefresh: Boolean, val hasNext: Boolean) :
        FamilyRankViewState()

    class GetRankFailure(val code: Int, val msg: String, val isRefresh: Boolean) : FamilyRankViewState()
}
