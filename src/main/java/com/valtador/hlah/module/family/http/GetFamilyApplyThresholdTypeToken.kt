/*
 * Carries the BeanFamilyApplyThreshold type for Gson when reading threshold query replies.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.reflect.TypeToken
import com.valtador.hlah.module.family.bean.BeanFamilyApplyThreshold

class GetFamilyApplyThresholdTypeToken : TypeToken<BeanFamilyApplyThreshold>() {
}
