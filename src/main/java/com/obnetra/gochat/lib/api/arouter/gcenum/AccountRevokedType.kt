/*
 * Account deletion states as Int codes: 1 normal, 2 deletion in progress, 3 deleted. @IntDef makes
 * lint reject any other Int where the annotation is applied, so 0 is not a valid value here.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

//注销账户的状态 1:正常未注销 2:注销中 3:已注销
@IntDef(
    AccountRevokedType.arks_norma,
    AccountRevokedType.arks_revoking,
    AccountRevokedType.arks_revoked
)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class AccountRevokedType {
    companion object {
        const val arks_norma = 1
        const val arks_revoking = 2
        const val arks_revoked = 3
    }
}
