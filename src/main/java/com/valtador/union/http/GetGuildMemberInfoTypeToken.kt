/*
 * Gives Gson the GuildMemberInfoReply type for parsing member info replies.
 */
package com.valtador.union.http

import com.google.gson.reflect.TypeToken
import com.valtador.union.bean.GuildMemberInfoReply

class GetGuildMemberInfoTypeToken : TypeToken<GuildMemberInfoReply>()
