/*
 * Queues an upgraded-medal popup. The reply's exp is overwritten with currentExp, then the reply
 * is wrapped in a BeanMedal marked as upgraded with a go-to-wear button and pushed onto
 * DialogPlayQueue.
 */
package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.utils.BeanDialogPlay
import com.obnetra.gochat.module.mine.utils.DialogPlayQueue

/**
 * 设置徽章当前经验值后，将获得徽章的弹窗加入播放队列。
 */
fun showRecMedal(medal: BeanMedalsReply?, isHonorMedal: Boolean, currentExp: Long) {
    // A null medal is ignored and nothing is queued. Otherwise the caller's object is changed in
    // place, so the new exp shows wherever that instance is shared.
    medal?.let { medalsReply ->
        medalsReply.exp = currentExp
        val beanMedal = BeanMedal(
            medal = medalsReply,
            isUpEd = true,
            showGoToWear = true,
            isHonor = isHonorMedal
        )
        val beanDialogPlay = BeanDialogPlay(beanMedal)
        DialogPlayQueue.pushPop(beanDialogPlay)
    }
}
