/*
 * One medal tab: its type, display name and optional medal list.
 */
package com.obnetra.gochat.module.mine.bean

data class BeanMedalTab(
    val tabType: Int = 0,
    val tabName: String = "",
    val medals: List<BeanMedal>? = null,
)
