/*
 * Implements the family provider registered at a router path. Each public method starts a
 * coroutine with mLaunch, calls FamilySocketApi, and then moves to the main thread to show toasts,
 * run callbacks or navigate. On errors, FamilyUtils.showFamilyDissolveDialog is tried first, and a
 * true result skips the message toast. Manager and join-apply navigation both go through
 * goFamilyInfoJp, which fetches the family info and checks the member type before running the
 * navigation lambda.
 */
package com.valtador.hlah.module.family

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.api.arouter.provider.IFamilyProvider
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.lib.utils.toastShort
import com.valtador.hlah.module.family.http.FamilySocketApi
import com.valtador.hlah.module.family.utils.FamilyUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Route(path = "/i_family/provider")
class FamilyProvider : IFamilyProvider {

    override fun joinFamily(
        context: Context,
        familyId: Long,
        showFamilyErrorDialog: Boolean,
        successCallback: ((Int) -> Unit)?
    ) {
        mLaunch {
            val result = FamilySocketApi.joinFamily(familyId)
            withContext(Dispatchers.Main) {
                // The callback gets 3 when audit is set and 1 when join is set. Audit is checked
                // first, so if both are true only 3 is sent. If neither is set, there is no
                // callback and no toast.
                if (result.ok && result.data != null) {
                    if (result.data!!.audit) {
                        successCallback?.also { it.invoke(3) }
                        string(R.string.family_apply_success).toastShort()
                    } else if (result.data!!.join) {
                        successCallback?.also { it.invoke(1) }
                        string(R.string.family_join_success).toastShort()
                    }
                } else {
                    // When showFamilyErrorDialog is false, the dialog is never tried and the
                    // server message is always toasted.
                    if (showFamilyErrorDialog) {
                        if (FamilyUtils.showFamilyDissolveDialog(context, familyId, result.code)) {
                            return@withContext
                        }
                    }
                    result.msg.toastShort()
                }
            }
        }
    }

    override fun familySign(context: Context, familyId: Long, successCallback: ((Long, Long) -> Unit)?) {
        mLaunch {
            val result = FamilySocketApi.familySign(familyId)
            withContext(Dispatchers.Main) {
                if (result.ok && result.data != null) {
                    // The tip string takes prestige and then index, but the callback receives
                    // index first and prestige second.
                    context.getString(
                        R.string.family_sign_success_tips,
                        result.data!!.prestige.toString(),
                        result.data!!.index.toString()
                    ).toast()
                    successCallback?.also { it.invoke(result.data!!.index, result.data!!.prestige) }
                } else {
                    // Unlike joinFamily, this dialog check always runs on failure.
                    if (FamilyUtils.showFamilyDissolveDialog(context, familyId, result.code)) {
                        return@withContext
                    }
                    result.msg.toastShort()
                }
            }
        }
    }

    override fun goFamilyManager(familyId: Long?) {
        goFamilyInfoJp(familyId) {
            AroHelper.Family.goFamilyManager(it)
        }
    }

    override fun goFamilyJoinApply(familyId: Long?) {
        goFamilyInfoJp(familyId) {
            AroHelper.Family.goFamilyApplyEdit(it)
        }
    }

    override fun requestFamilyDetail(familyId: Long) {
        mLaunch {
            val result = FamilySocketApi.requestFamilyInfo(familyId)
            // A failed request is silent: nothing is saved and nothing is shown.
            if (result.ok && result.data != null) {
                withContext(Dispatchers.Main) {
                    updateMyFamilyInfo(result.data)
                }
            }
        }
    }

    private fun updateMyFamilyInfo(beanFamily: BeanFamily?) {
        // A memberType of 0 stores nothing. A null bean also stores nothing, because null is not
        // equal to 0 and the also block below is skipped.
        if (beanFamily?.memberType == 0) {
            return
        }
        beanFamily?.also {
            UserInfoUtils.getInstance().saveUserFamily(it)
        }
    }

    /**
     * The provider needs no setup, so init does nothing.
     */
    override fun init(context: Context?) {

    }

    private fun goFamilyInfoJp(familyId: Long?, back: (BeanFamily) -> Unit) {
        // A null familyId does nothing: no request, no dialog and no toast.
        familyId?.also { id ->
            mLaunch {
                val result = FamilySocketApi.requestFamilyInfo(id)
                if (result.ok) {
                    withContext(mMain) {
                        val bean: BeanFamily? = result.data
                        // On a successful response, the dialog is given the family's status, or 0
                        // when data is null, instead of an error code.
                        if (FamilyUtils.showFamilyDissolveDialog(
                                ActivityUtils.getTopActivity(),
                                id,
                                bean?.status ?: 0,
                                false
                            )
                        ) {
                            return@withContext
                        }
                        // Only members with a member type of at least 20 may open these pages
                        if ((bean?.memberType ?: 0) >= 20) {
                            back.invoke(result.data!!)
                        } else {
                            toastLong(R.string.family_not_permissions)
                        }
                    }
                } else {
                    // Here the dialog's return value is ignored, so the message toast below is
                    // always shown after it.
                    FamilyUtils.showFamilyDissolveDialog(
                        ActivityUtils.getTopActivity(),
                        id,
                        result.code,
                        false
                    )
                    result.msg.toastShort()
                }
            }
        }
    }
}
