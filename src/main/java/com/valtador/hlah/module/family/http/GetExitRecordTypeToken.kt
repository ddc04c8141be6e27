/*
 * Type token that lets Gson build FamilyExitRecordReply from the reply data.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.FamilyExitRecordReply

class GetExitRecordTypeToken : TypeToken<FamilyExitRecordReply>() {
}
