/*
 * Gives the voice signature record states integer codes from 0 to 3: none, normal, review and
 * rejected.
 */
package com.obnetra.gochat.module.mine.bean

enum class VoiceSignRecordStatusType(val value: Int) {
    vsst_none(0),
    vsst_normal(1),//正常状态
    vsst_review(2),//审核状态
    vsst_reject(3),//拒绝状态
}
