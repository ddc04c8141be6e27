/*
 * Decides whether to show the gift-pack dialog. Every path leads to onDismiss, either directly or
 * through the dialog's dismiss listener, so callers can rely on it to continue their flow.
 */
package com.obnetra.gochat.module.mine.provider

import android.content.Context
import android.os.Bundle
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.module.mine.bean.BeanGiftPackInfo
import com.obnetra.gochat.module.mine.ui.dialog.giftpack.PropGiftPackDialog

/**
 * 大礼包获取结果处理：成功且有数据则展示礼包弹窗（[onDismiss] 在弹窗关闭时回调），
 * 否则直接触发 [onDismiss]。
 */
fun handleGiftPackResult(
    result: BeanResult<BeanPage<BeanGiftPackInfo>>,
    context: Context,
    onDismiss: () -> Unit,
) {
    if (result.ok) {
        val list = result.data?.items
        // Null data, null items or an empty list are treated like a failed request and call
        // onDismiss at once.
        if (!list.isNullOrEmpty()) {
            // Only the first recommended pack is shown; any further items are ignored.
            val packInfo = list[0]
            val dialog = PropGiftPackDialog().apply {
                this.setOnDismissListener { onDismiss() }
            }
            // The pack reaches the dialog through its arguments Bundle via setExtraData, which is
            // set before show.
            dialog.arguments = Bundle().apply {
                setExtraData(packInfo)
            }
            dialog.show(context)
        } else {
            onDismiss()
        }
    } else {
        onDismiss()
    }
}
