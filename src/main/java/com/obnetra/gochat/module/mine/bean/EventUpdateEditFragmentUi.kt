/*
 * Event payload telling the edit screen which UI update to apply.
 */
package com.obnetra.gochat.module.mine.bean

data class EventUpdateEditFragmentUi constructor(
    val type: UpdateEditFragmentUiType
)
