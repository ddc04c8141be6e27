package com.obnetra.gochat.module.mine.bean

import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanUseMedal
import java.io.Serializable

/**
 * Every field is mutable with a default, so BeanMedal() is valid and medal or use may be null.
 */
data class BeanMedal(
    var medal: BeanMedalsReply? = null,
    var use: BeanUseMedal? = null,
    var isOwns: Boolean = false,
    var isLock: Boolean = false,
    var isMyself: Boolean = false,
    var isHonor: Boolean = false,
    var lv: Int = 0,
    var isUnion: Boolean = false,
    /** Set when the medal popup reports a level-up. */
    var isUpEd: Boolean = false,
    /** Set when the popup may offer to wear the medal. */
    var showGoToWear: Boolean = false,
    /** Set when the popup reports a medal just received. */
    var isNewGetMedal: Boolean = false,
) : Serializable
