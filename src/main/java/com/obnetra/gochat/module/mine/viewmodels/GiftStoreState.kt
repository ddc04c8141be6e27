/*
 * Sealed state type for the gift store view model; it declares no subtypes.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class GiftStoreState : BaseViewState() {
}
