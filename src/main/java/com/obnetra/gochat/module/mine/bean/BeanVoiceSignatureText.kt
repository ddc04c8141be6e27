/*
 * Holds the list of strings found under the text key.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanVoiceSignatureText(@SerializedName("text")val text:List<String>)
