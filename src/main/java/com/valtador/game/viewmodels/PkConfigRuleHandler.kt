/*
 * On an ok result, emits the rule text to _ruleStateFlow, with an empty string when missing;
 * failures emit nothing.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.valtador.game.bean.BeanPkConfigReply

/**
 * 处理pk配置规则返回
 */
internal suspend fun GameViewModel.handlePkConfigResult(result: BeanResult<BeanPkConfigReply>) {
    if (result.ok) {
        _ruleStateFlow.emit(result.data?.rule ?: "")
    }
}
