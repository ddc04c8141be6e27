/*
 * Provides the family module's app lifecycle hook, found by the router through its route path.
 * Only onAccountMain does any work: it starts an IO coroutine that waits two seconds and reads the
 * cached user family. If the member type is 20 or higher, it fetches apply records and sends a
 * family apply message when any applicant is returned. The other callbacks are empty or call the
 * interface defaults.
 */
package com.valtador.hlah.module.family

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.provider.IAppLifecycle
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.valtador.hlah.module.family.http.FamilySocketApi
import kotlinx.coroutines.delay

@Route(path = "/i_family/app")
class FamilyLifecycle :IAppLifecycle{
    override fun attachBaseContext(base: Context) {

    }

    override fun onCreate(app: Application) {
    }

    override fun onConnectState(code: Int) {
        super.onConnectState(code)
    }

    override fun onMainSocketAuth() {
        super.onMainSocketAuth()
    }

    override fun onAccountLogin(userId: Long) {

    }

    override fun onAccountOutLogin() {

    }

    override fun onAccountMain() {
        // Each arrival at the main account state launches its own independent check.
        getIsHaveFamilyApplyData()
    }

    override fun onAgreePolicy(app: Application) {
    }

    override fun init(context:Context) {

    }
    override fun onFront() {

    }

    override fun onBack() {


    }
    /**
     * 获取是否有成员申请加入家族列表消息
     */
    private fun getIsHaveFamilyApplyData(){
        mLaunch(mIO){
            // The family is read only after this 2000 ms wait.
            delay(2000)
            val userFamily = UserInfoUtils.instance.userFamily
            userFamily?.let {
                // 成员类型 20 及以上才检查申请记录
                if (it.memberType>= 20){
                    // A null data or users list skips the message, and so does an empty list.
                    FamilySocketApi.getApplyRecord(0,1,it.id)
                        .data?.users?.let {users->
                            if(users.isNotEmpty()){
                                // Here "it" is still the family, so the message carries the family
                                // id.
                                ProHelper.message.sendFamilyApplyMessage(it.id)
                            }
                        }
                }
            }
        }
    }


}
