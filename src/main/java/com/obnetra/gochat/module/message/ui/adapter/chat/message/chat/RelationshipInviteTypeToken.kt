/*
 * Carries the MOMsgRelationshipInvite type so Gson can parse invite content into it.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.MOMsgRelationshipInvite

class RelationshipInviteTypeToken : TypeToken<MOMsgRelationshipInvite>()
