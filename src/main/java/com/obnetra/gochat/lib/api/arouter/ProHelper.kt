/*
 * Resolves feature provider objects by path. Each accessor passes a ProviderCons constant to
 * AroHelper.get, calls navigation() on the result and casts it to the matching provider interface.
 * Nothing is cached, so every call, including every read of the property forms, repeats the
 * lookup. If navigation() yields null or an object of another type, the cast throws rather than
 * returning.
 */
package com.obnetra.gochat.lib.api.arouter

import com.obnetra.gochat.lib.api.arouter.provider.ICallProvider
import com.obnetra.gochat.lib.api.arouter.provider.IDatingProvider
import com.obnetra.gochat.lib.api.arouter.provider.IGameRoomProvider
import com.obnetra.gochat.lib.api.arouter.provider.IGuardProvider
import com.obnetra.gochat.lib.api.arouter.provider.IMedalProvider
import com.obnetra.gochat.lib.api.arouter.provider.IMessageProvider
import com.obnetra.gochat.lib.api.arouter.provider.IMineProvider
import com.obnetra.gochat.lib.api.arouter.provider.IOpenThirdProvider
import com.obnetra.gochat.lib.api.arouter.provider.IPayProvider
import com.obnetra.gochat.lib.api.arouter.provider.IPropProvider
import com.obnetra.gochat.lib.api.arouter.provider.IShareProvider
import com.obnetra.gochat.lib.api.arouter.provider.IStoreProvider
import com.obnetra.gochat.lib.api.arouter.provider.IUnionProvider
import com.obnetra.gochat.lib.api.arouter.provider.IWebAudioProvider

object ProHelper {

    fun getMessage() = AroHelper.get(ProviderCons.Message.MESSAGE_PRO).navigation() as IMessageProvider

    /**
     * CALL_PRO is "/i_call/message_pro". It shares the message_pro suffix with Message.MESSAGE_PRO
     * but is a different string, so it resolves separately.
     */
    fun getCall() = AroHelper.get(ProviderCons.Call.CALL_PRO).navigation() as ICallProvider

    fun getDating() = AroHelper.get(ProviderCons.Dating.DATING_PRO).navigation() as IDatingProvider

    fun getMine() = AroHelper.get(ProviderCons.Mine.MINE).navigation() as IMineProvider

    /**
     * STORE and GUARD sit in the same Mine group as MINE, but each is cast to its own interface.
     */
    fun getStore() = AroHelper.get(ProviderCons.Mine.STORE).navigation() as IStoreProvider

    fun getShare() = AroHelper.get(ProviderCons.Share.SHARE).navigation() as IShareProvider

    fun getGuard() = AroHelper.get(ProviderCons.Mine.GUARD).navigation() as IGuardProvider

    fun getOpenThird() = AroHelper.get(ProviderCons.OpenThird.OPEN_THIRD).navigation() as IOpenThirdProvider

    /**
     * Uses Props.PROVIDER, "/i_props/prop_provider", not Mine.PROP_PROVIDER. The two differ only
     * in their prefix.
     */
    fun getProp() = AroHelper.get(ProviderCons.Props.PROVIDER).navigation() as IPropProvider

    fun getPay() = AroHelper.get(ProviderCons.Pay.PAY_PROVIDER).navigation() as IPayProvider

    /**
     * getMedal and getHonorMedal both cast to IMedalProvider but look up different paths, so they
     * can return different objects.
     */
    fun getMedal() = AroHelper.get(ProviderCons.Props.PROVIDER_MEDAL).navigation() as IMedalProvider

    fun getHonorMedal() = AroHelper.get(ProviderCons.Props.PROVIDER_HONOR_MEDAL).navigation() as IMedalProvider

    fun getUnion() = AroHelper.get(ProviderCons.Union.PROVIDER).navigation() as IUnionProvider

    fun getWebAudio() = AroHelper.get(ProviderCons.Web.PROVIDER).navigation() as IWebAudioProvider

    fun getGameRoom() = AroHelper.get(ProviderCons.GameRoom.PROVIDER).navigation() as IGameRoomProvider

    // Property forms of the accessors above, as most callers read them.
    val message @JvmName("message") get() = getMessage()
    val call @JvmName("call") get() = getCall()
    val dating @JvmName("dating") get() = getDating()
    val mine @JvmName("mine") get() = getMine()
    val share @JvmName("share") get() = getShare()
    val prop @JvmName("prop") get() = getProp()
    val medal @JvmName("medal") get() = getMedal()
    val honorMedal @JvmName("honorMedal") get() = getHonorMedal()
    /**
     * Only these nine providers have property forms. Store, guard, openThird, pay, webAudio and
     * gameRoom are reached through their get functions alone.
     */
    val union @JvmName("union") get() = getUnion()

}
