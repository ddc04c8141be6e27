/*
 * Gson TypeToken that captures the MsgTips type for deserializing.
 */
package com.obnetra.gochat.module.message.ui.chat

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.MsgTips

class MsgTipsTypeToken : TypeToken<MsgTips>()
