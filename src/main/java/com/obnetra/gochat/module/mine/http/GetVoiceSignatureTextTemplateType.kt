/*
 * Captures BeanVoiceSignatureText as a runtime Type for Gson to deserialize into.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.mine.bean.BeanVoiceSignatureText

class GetVoiceSignatureTextTemplateType: TypeToken<BeanVoiceSignatureText>(){
}
