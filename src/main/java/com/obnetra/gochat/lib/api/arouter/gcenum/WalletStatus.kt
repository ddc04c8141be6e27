package com.obnetra.gochat.lib.api.arouter.gcenum

/**
 * Lists wallet-status Int codes under a source-only annotation, which leaves unlisted values
 * unchecked at runtime.
 */
@Target(AnnotationTarget.FIELD,AnnotationTarget.FUNCTION,AnnotationTarget.PROPERTY,AnnotationTarget.VALUE_PARAMETER,AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class WalletStatus {
    companion object {
        /**
         * NONE is 0, separate from NORMAL at 1.
         */
        const val NONE = 0
        const val NORMAL = 1
        const val FREEZE = 2
    }
}
