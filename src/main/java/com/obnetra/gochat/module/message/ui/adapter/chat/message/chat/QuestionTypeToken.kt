/*
 * Carries the Question type so Gson can parse message content into it.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.Question

class QuestionTypeToken : TypeToken<Question>()
