/*
 * Gson type token for parsing BeanSticker payloads of sticker messages.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.BeanSticker

internal class StickerTypeToken : TypeToken<BeanSticker>()
