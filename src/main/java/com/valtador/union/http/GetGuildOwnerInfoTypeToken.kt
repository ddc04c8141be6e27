/*
 * Gives Gson the GuildMemberInfoReply type for parsing owner info replies.
 */
package com.valtador.union.http

import com.google.gson.reflect.TypeToken
import com.valtador.union.bean.GuildMemberInfoReply

class GetGuildOwnerInfoTypeToken : TypeToken<GuildMemberInfoReply>()
