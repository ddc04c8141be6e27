/*
 * Gives Gson the MOMsgGift type for deserializing gift message content.
 */
package com.obnetra.gochat.module.message.viewmodel

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.MOMsgGift

class MsgGiftTypeToken : TypeToken<MOMsgGift>() {
}
