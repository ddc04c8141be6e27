package com.obnetra.im.sdk.model

/**
 * Only groups nested enums and holds no state of its own.
 */
class MOEnums {

    enum class MOSearchDirection {
        UP, DOWN
    }

    enum class MOMessageEvent {
        EventSend, EventReceived, EventRecall, EventDelete
    }
}
