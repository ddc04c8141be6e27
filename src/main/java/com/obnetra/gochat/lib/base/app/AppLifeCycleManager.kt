/*
 * Collects the lifecycle providers registered under a fixed set of router paths and passes
 * application, policy, account, foreground and socket events to each of them in path order. The
 * provider list is built once, on first access to the object, so the router must be initialised
 * before any method here is called. Policy, login and main-screen events are delivered once each,
 * guarded by flags under the object's lock. Logging out clears the login and main flags so the
 * next session notifies again.
 */
package com.obnetra.gochat.lib.base.app

import android.app.Application
import android.content.Context
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.provider.IAppLifecycle
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.model.MSocketConnectState
import com.tencent.mars.xlog.Mloger

object AppLifeCycleManager {

    /**
     * Each path is resolved through the router; results that are null or do not implement
     * IAppLifecycle are dropped, so a missing module simply has no entry.
     */
    private val list = ArrayList<IAppLifecycle>().let {
        arrayOf(
            "/i_main/app",
            "/i_base/app",
            "/i_common/app",
            "/i_login/app",
            "/i_message/app",
            "/i_moment/app",
            "/i_mine/app",
            "/i_task/app",
            "/i_dating/app",
            "/i_family/app",
            "/i_game_main/app",
        ).forEach { path ->
            AroHelper.get(path)
                .navigation().takeIf { p ->
                    p is IAppLifecycle
                }.let { p ->
                    p as IAppLifecycle?
                }.takeIf { p ->
                    null != p
                }?.let { p ->
                    it.add(p)
                }
        }
        return@let it
    }

    fun attachBaseContext(base: Context) {
        listFor { iAppLifecycle ->
            iAppLifecycle.attachBaseContext(base)
        }
    }


    fun onCreate(app: Application) {
        listFor { iAppLifecycle ->
            iAppLifecycle.onCreate(app)
        }
    }

    private var isInitAgreePolicy = false
    /**
     * This flag is never cleared, so providers see onAgreePolicy at most once per process.
     */
    fun onAgreePolicy(app: Application) {
        synchronized(this) {
            if (!isInitAgreePolicy) {
                Mloger.D("隐私政策通过")
                isInitAgreePolicy = true

                listFor { iAppLifecycle ->
                    iAppLifecycle.onAgreePolicy(app)
                }
            }
        }
    }

    private var isInitAccount = false
    @Synchronized
    fun onAccountLogin(userId: Long) {
        synchronized(this) {
            if (!isInitAccount) {
                isInitAccount = true
                listFor { iAppLifecycle ->
                    iAppLifecycle.onAccountLogin(userId)
                }
            }
        }
    }

    private var isInitMain = false
    /**
     * The connection state is checked per provider after onAccountMain; if it is already
     * CONNECT_AUTH, onMainSocketAuth is sent here, because onSocketConnectState skips that call
     * while isInitMain is false.
     */
    fun onAccountMain() {
        synchronized(this) {
            if (!isInitMain) {
                isInitMain = true
                listFor { iAppLifecycle ->
                    iAppLifecycle.onAccountMain()
                    if (SocketProxy.getSocketConnectState() == MSocketConnectState.CONNECT_AUTH) {
                        onMainSocketAuth(iAppLifecycle)
                    }
                }
            }
        }
    }

    /**
     * Clears only the login and main flags, not the policy flag, then notifies every provider.
     */
    fun onAccountOutLogin() {
        isInitAccount = false
        isInitMain = false
        listFor { iAppLifecycle ->
            iAppLifecycle.onAccountOutLogin()
        }
    }

    fun onFront() {
        listFor { iAppLifecycle ->
            iAppLifecycle.onFront()
        }
    }

    fun onBack() {
        listFor { iAppLifecycle ->
            iAppLifecycle.onBack()
        }
    }

    fun onSocketConnectState(state: Int) {
        // Only providers whose own class declares a method named onConnectState receive the state,
        // since declaredMethods excludes inherited members. Once isInitMain is set, each such
        // provider also gets onMainSocketAuth whenever SocketProxy reports CONNECT_AUTH.
        listFor { iAppLifecycle ->
            if (iAppLifecycle::class.java.declaredMethods.any { method ->
                    method.name == "onConnectState"
                }) {
                iAppLifecycle.onConnectState(state)
                if (isInitMain && (SocketProxy.getSocketConnectState() == MSocketConnectState.CONNECT_AUTH)) {
                    onMainSocketAuth(iAppLifecycle)
                }
            }
        }

    }

    private fun onMainSocketAuth(iAppLifecycle: IAppLifecycle) {
        if (iAppLifecycle::class.java.declaredMethods.any { method ->
                method.name == "onMainSocketAuth"
            }) {
            iAppLifecycle.onMainSocketAuth()
        }
    }


    private fun listFor(back: (IAppLifecycle) -> Unit) {
        list.forEach {
            back(it)
        }
    }


}
