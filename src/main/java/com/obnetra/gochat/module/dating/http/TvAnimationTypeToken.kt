package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.message.bean.BeanSticker

/**
 * Same captured type as StickerListTypeToken: BeanPage<BeanSticker>, with elements built as
 * BeanSticker.
 */
class TvAnimationTypeToken : TypeToken<BeanPage<BeanSticker>>()
