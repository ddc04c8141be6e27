package com.obnetra.gochat.module.message.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.message.ui.adapter.search.SearchLabel

/**
 * States of the search of the message tab.
 */
sealed class SearchViewState : BaseViewState() {

    /** Contacts and conversations matching the keyword. */
    class showSearchResult(val contacts: List<BeanContactInfo>, val conversations: List<MOMessage>) : SearchViewState()

    /** Nothing matches. */
    object showEmpty : SearchViewState()

    /** Show every result of one section. */
    class LoadLabelData(val label: SearchLabel) : SearchViewState()
}
