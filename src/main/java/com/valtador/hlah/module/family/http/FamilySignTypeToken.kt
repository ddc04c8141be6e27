/*
 * Supplies the reified FamilySignReply type that FamilySignTask hands to Gson.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.reflect.TypeToken
import com.valtador.hlah.module.family.bean.FamilySignReply

class FamilySignTypeToken : TypeToken<FamilySignReply>() {
}
