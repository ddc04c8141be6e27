/*
 * Sends the account logout request through httpFlow and hands its result to handleAccountLogout
 * through next.
 */
package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

suspend fun confirmAccountCancel() {
    httpFlow { accountLogoutRequest() }.next { result ->
        handleAccountLogout(result)
    }
}
