package com.valtador.hlah.module.family.event

/**
 * EventBus参数，用以更新家族申请角标
 */
data class FamilyApplyBadgeUpdateParams(val canSelectCount: Long)
