/*
 * Captures BeanChargeRuleList as a generic Type for Gson deserialization.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.mine.bean.BeanChargeRuleList

class GetUserSettingFeeListType: TypeToken<BeanChargeRuleList>(){
}
