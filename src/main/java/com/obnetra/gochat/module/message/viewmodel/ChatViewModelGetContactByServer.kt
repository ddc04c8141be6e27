/*
 * A null response leaves both targetInfo and chatModel.targetInfo unchanged, so the old contact
 * stays.
 */
package com.obnetra.gochat.module.message.viewmodel

import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo

 fun ChatViewModel.setContactByServer(res: BeanContactInfo?) {
    if (res != null) {
        targetInfo.value = res
        chatModel.targetInfo = res
    }
}
