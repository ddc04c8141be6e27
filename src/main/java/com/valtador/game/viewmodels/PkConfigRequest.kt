/*
 * Asks for the PK2 rank configuration of the current user and returns the reply unchanged for the
 * caller to handle.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.valtador.game.bean.BeanPkConfigReply
import com.valtador.game.http.GamesSocketApi

internal class PkConfigRequest {
    suspend operator fun invoke(): BeanResult<BeanPkConfigReply> {
        // The user id is read from UserInfoUtils on each call, so it follows whichever user is
        // current at that moment.
        val userId: Long = UserInfoUtils.instance.userId
        return GamesSocketApi.reqPk2RankConfig(userId)
    }
}
