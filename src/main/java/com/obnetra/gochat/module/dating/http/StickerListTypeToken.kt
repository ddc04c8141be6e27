/*
 * Captures BeanPage<BeanSticker> for Gson so the element type survives erasure.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.message.bean.BeanSticker

class StickerListTypeToken : TypeToken<BeanPage<BeanSticker>>()
