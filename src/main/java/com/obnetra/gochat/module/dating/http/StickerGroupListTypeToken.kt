/*
 * Captures BeanPage<BeanSticker> so Gson keeps the page's generic element type.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.message.bean.BeanSticker

class StickerGroupListTypeToken : TypeToken<BeanPage<BeanSticker>>()
