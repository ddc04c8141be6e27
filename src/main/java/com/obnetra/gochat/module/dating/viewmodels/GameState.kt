/*
 * Sealed view states reporting a successful dice or lucky number send. Each case carries the
 * server reply object for the observer to render.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.im.sdk.core.bean.BeanDice
import com.obnetra.im.sdk.core.bean.BeanLuckyNumber

sealed class GameState : BaseViewState() {
    class SendDiceSuccess(val reply: BeanDice) : GameState()
    class SendLuckyNumberSuccess(val reply: BeanLuckyNumber) : GameState()
}
