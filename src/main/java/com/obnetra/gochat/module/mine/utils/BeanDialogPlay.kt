/*
 * Carries one medal to show as a queued notification dialog.
 */
package com.obnetra.gochat.module.mine.utils

import com.obnetra.gochat.module.mine.bean.BeanMedal

data class BeanDialogPlay(
    val medal: BeanMedal? = null
)
