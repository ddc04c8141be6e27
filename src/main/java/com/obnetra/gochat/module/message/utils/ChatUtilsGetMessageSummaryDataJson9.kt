/*
 * Gson type token that captures MsgTips, the same target as its sibling token.
 */
package com.obnetra.gochat.module.message.utils

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.MsgTips

class ChatUtilsGetMessageSummaryDataJson9 : TypeToken<MsgTips>()
