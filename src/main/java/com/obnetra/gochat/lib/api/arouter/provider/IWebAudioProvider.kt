/*
 * Declares the ARouter service for web audio: playback and stop by path, upload, and recording
 * with a maximum and callbacks.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import com.alibaba.android.arouter.facade.template.IProvider
import org.json.JSONObject

interface IWebAudioProvider : IProvider {

    fun playWebVoice(path: String)

    fun stopWebVoice()

    fun uploadWebVoice()

    fun startWebRecord(max: Int, startR: ((Boolean) -> Unit))

    /**
     * The stop callback receives a JSONObject together with the audio path.
     */
    fun stopWebRecord(stopR: (jsonObject: JSONObject, audioPath: String) -> Unit)


}
