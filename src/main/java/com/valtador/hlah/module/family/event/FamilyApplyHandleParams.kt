package com.valtador.hlah.module.family.event

import com.obnetra.gochat.lib.api.arouter.bean.FamilyRecord

/**
 * EventBus参数，用以处理家族申请
 */
data class FamilyApplyHandleParams(val data: FamilyRecord)
