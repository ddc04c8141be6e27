/*
 * Holds the caller's own family rank item, which may be null; FamilyRankViewModel fills in its
 * maxRank before posting.
 */
package com.valtador.hlah.module.family.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.valtador.hlah.module.family.bean.BeanFamilyRankItem

class MyFamilyRankViewState(val rank: BeanFamilyRankItem?) : BaseViewState()
