/*
 * Gson type token that captures MOMsgNobleGive for parsing message JSON.
 */
package com.obnetra.gochat.module.message.utils

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.MOMsgNobleGive

class ChatUtilsGetMessageSummaryDataJson4 : TypeToken<MOMsgNobleGive>()
