/*
 * Names which personal-page section changed, such as guardian, voice signature or avatar; entries
 * carry no value, only a name and an ordinal.
 */
package com.obnetra.gochat.module.mine.bean

enum class PersonalRefreshType {
    /**
     * 守护
     */
    prt_guard_change,

    /**
     * 语音签名
     */
    prt_voice_signature,

    /**
     * 自我介绍
     */
    prt_self_introduct,

    /**
     * 头像
     */
    prt_avatar_change,

    /**
     * 家族
     */
    prt_family_change,

    /**
     * 情人
     */
    prt_couple_change
}
