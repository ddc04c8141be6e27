/*
 * Suspending wrapper that fetches the voice signature record status from MineSocketApi for
 * checkVoiceSignature.
 */
package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.bean.BeanVoiceSignatureRecordStatus
import com.obnetra.gochat.module.mine.http.MineSocketApi

suspend fun voiceSignatureStatusRequest(): BeanResult<BeanVoiceSignatureRecordStatus> = MineSocketApi.getVoiceSignatureStatus()
