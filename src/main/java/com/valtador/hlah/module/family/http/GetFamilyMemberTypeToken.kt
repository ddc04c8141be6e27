/*
 * Type token describing FamilyMembersReply for Gson parsing of member replies.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.FamilyMembersReply

class GetFamilyMemberTypeToken : TypeToken<FamilyMembersReply>() {
}
