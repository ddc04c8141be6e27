/*
 * Gson type token that captures MOMsgDatingInvite for parsing message JSON.
 */
package com.obnetra.gochat.module.message.utils

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.MOMsgDatingInvite

class ChatUtilsGetMessageSummaryDataJson1 : TypeToken<MOMsgDatingInvite>()
