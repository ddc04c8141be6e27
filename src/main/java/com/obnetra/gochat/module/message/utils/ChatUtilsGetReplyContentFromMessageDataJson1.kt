/*
 * Gson type token that captures MOMsgReply for reading reply message JSON.
 */
package com.obnetra.gochat.module.message.utils

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.MOMsgReply

class ChatUtilsGetReplyContentFromMessageDataJson1 : TypeToken<MOMsgReply>()
