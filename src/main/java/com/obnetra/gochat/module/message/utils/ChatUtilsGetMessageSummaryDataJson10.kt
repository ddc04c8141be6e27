/*
 * Gson type token that captures Question for parsing message JSON.
 */
package com.obnetra.gochat.module.message.utils

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.Question

class ChatUtilsGetMessageSummaryDataJson10 : TypeToken<Question>()
