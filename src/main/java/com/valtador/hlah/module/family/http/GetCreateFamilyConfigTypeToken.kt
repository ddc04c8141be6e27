/*
 * Gives Gson the BeanFamilyCreateCoinReply type for parsing family creation config replies.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.reflect.TypeToken
import com.valtador.hlah.module.family.bean.BeanFamilyCreateCoinReply

class GetCreateFamilyConfigTypeToken : TypeToken<BeanFamilyCreateCoinReply>() {
}
