/*
 * Queues a medal dialog for a received medal reply by wrapping it in BeanMedal and then
 * BeanDialogPlay.
 */
package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.utils.BeanDialogPlay
import com.obnetra.gochat.module.mine.utils.DialogPlayQueue

/**
 * 展示获得徽章弹窗
 * @param medalReply BeanMedalsReply
 */
internal fun showUnionMedal(medalReply: BeanMedalsReply) {
    // Only medalReply and the last flag carry data; the other arguments are null, false or 0.
    val beanMedal = BeanMedal(medalReply, null, false, false, false, false, 0, true)
    val playDialog = BeanDialogPlay(beanMedal)
    DialogPlayQueue.pushPop(playDialog)
}
