/*
 * Wraps a newly earned rookie medal in a BeanMedal flagged isNewGetMedal and pushes it onto
 * DialogPlayQueue. Unlike showRecMedal, it leaves exp untouched and takes a non-null reply.
 */
package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.utils.BeanDialogPlay
import com.obnetra.gochat.module.mine.utils.DialogPlayQueue

/**
 * 将新获得的新手徽章弹窗加入播放队列。
 */
fun showRookieMedal(medalReply: BeanMedalsReply) {
    // Here let only renames the value; because medalReply is non-null, the block always runs.
    medalReply.let { medalsReply ->
        val beanMedal = BeanMedal(
            medal = medalsReply,
            isNewGetMedal = true
        )
        val beanDialogPlay = BeanDialogPlay(beanMedal)
        DialogPlayQueue.pushPop(beanDialogPlay)
    }
}
