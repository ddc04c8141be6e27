/*
 * Subclassing TypeToken records BeanSticker as its generic type, for Gson to read.
 */
package com.obnetra.gochat.module.dating.utils.voice

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.BeanSticker

class StickerTypeToken : TypeToken<BeanSticker>() {

}
