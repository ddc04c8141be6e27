/*
 * Declares an ARouter service for families. It loads details, opens the join apply and manager
 * screens, joins a family and signs in to it.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

interface IFamilyProvider: IProvider {
    fun requestFamilyDetail(familyId: Long)
    fun goFamilyJoinApply( familyId: Long?)
    /**
     * Every method returns Unit, so the outcome reaches the caller only through the optional
     * successCallback. showFamilyErrorDialog defaults to true.
     */
    fun joinFamily(
        context: Context,
        familyId: Long,
        showFamilyErrorDialog: Boolean = true,
        successCallback: ((type: Int) -> Unit)? = null
    )

    fun familySign(
        context: Context, familyId: Long, successCallback: ((Long, Long) -> Unit)? = null
    )
    fun goFamilyManager(familyId: Long?,)
}
