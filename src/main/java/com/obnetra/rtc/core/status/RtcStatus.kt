package com.obnetra.rtc.core.status

/**
 * The states of a 1:1 call, from the invite to its end.
 */
enum class RtcStatus {
    UNKNOWN,

    /** caller: the invite went out */
    CALLER_SEND_INVITE,

    /** caller: the callee is ringing, waiting for an answer */
    CALLER_WAITING,

    /** caller: nobody answered in time */
    CALLER_INVITE_TIMEOUT,

    /** callee: an invite arrived */
    CALLEE_RINGING,

    /** callee: the invite was accepted */
    CALLEE_ACCEPT_INVITE,

    /** the callee refused */
    CALLEE_REFUSED,

    /** the callee is in another call */
    CALLEE_BUSY,

    /** a random match was found */
    CALLEE_MATCH,

    /** joining the channel */
    RTC_CONNECTING,

    /** this side is in the channel */
    RTC_IN_ROOM,

    /** both sides are in the channel */
    RTC_CONNECTED,

    /** the call is over */
    RTC_END,

    /** the other side cancelled before it was answered */
    RTC_CANCELED,

    /** this side cancels its invite */
    CANCEL_RTC,

    /** this side refuses the invite */
    REFUSE_RTC,

    /** this side hangs up */
    HANGUP_RTC,

    /** the call failed to connect in time */
    RTC_ERROR_TRIGGER,

    /** the call ended because it could not be paid */
    RTC_ERROR_DEDUCTION
}
