/*
 * Maps integer send-state codes to enum constants through a linear scan in convert.
 */
package com.obnetra.gochat.lib.message.model

enum class MOSendStatus(var type: Int) {

    SENDING(1), UPLOADING(2), SUCCESS(3), FAILED(4);

    companion object {
        internal fun convert(type: Int): MOSendStatus {
            MOSendStatus.values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            // Any unmatched code, such as 0 or 5, yields SENDING.
            return MOSendStatus.SENDING
        }
    }
}
