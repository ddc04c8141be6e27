/*
 * Gson type token that captures MsgTips as a full generic type for deserialization.
 */
package com.obnetra.gochat.module.message.model

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.MsgTips

class MsgTipsTypeToken : TypeToken<MsgTips>()
