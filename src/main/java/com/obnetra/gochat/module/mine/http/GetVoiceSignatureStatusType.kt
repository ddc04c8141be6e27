/*
 * Supplies the BeanVoiceSignatureRecordStatus Type that Gson needs to parse the status payload.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.mine.bean.BeanVoiceSignatureRecordStatus

class GetVoiceSignatureStatusType: TypeToken<BeanVoiceSignatureRecordStatus>(){
}
