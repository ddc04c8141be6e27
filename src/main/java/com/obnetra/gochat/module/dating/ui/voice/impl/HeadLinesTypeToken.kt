/*
 * Gson type token used to parse BeanHeadLines payloads from headline pushes.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.BeanHeadLines

internal class HeadLinesTypeToken : TypeToken<BeanHeadLines>()
