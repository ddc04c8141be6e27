/*
 * Copies the ice-break list into the view model's iceBreakList on the main thread, but only when
 * the result is ok and has data; otherwise nothing changes.
 */
package com.obnetra.gochat.module.message.viewmodel

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.message.bean.BeanIceBreakList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChatViewModel.handleIceBreakList(result: BeanResult<BeanIceBreakList?>) {
    if (result.ok && result.data != null) {
        val data = result.data ?: return
        withContext(Dispatchers.Main) {
            iceBreakList.value = data.list
        }
    }
}
