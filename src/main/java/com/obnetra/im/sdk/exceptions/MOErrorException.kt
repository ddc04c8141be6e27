/*
 * Exception that can carry an integer error code and a message along with the usual message and
 * cause.
 */
package com.obnetra.im.sdk.exceptions

class MOErrorException : Exception {

    var errorMsg: String = ""
    var errorCode: Int = 0

    constructor() : super()

    /**
     * Only this constructor sets errorCode and errorMsg; the other constructors leave both at
     * their field defaults.
     */
    constructor(errorCode: Int = 0, errorMsg: String = "") : super(errorMsg) {
        this.errorCode = errorCode
        this.errorMsg = errorMsg
    }

    constructor(errorMsg: String) : super(errorMsg)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)
}
