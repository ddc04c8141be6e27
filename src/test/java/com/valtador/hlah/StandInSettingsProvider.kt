package com.valtador.hlah

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.valtador.hlah.stubserver.StubServer

/** The server stand-in of stubs/server, started once for the tests' JVM. */
object StandIn {
    val server: StubServer by lazy { StubServer.start(0, 0) }
}

/**
 * Test side only (the tests' manifest carries it): providers start before Application.onCreate, so this points the app
 * at the server stand-in on 127.0.0.1 through the settings the app itself reads, before BaseApp connects.
 */
class StandInSettingsProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        val ctx = context ?: return false
        val server = StandIn.server
        ctx.getSharedPreferences("im_info", 0).edit()
            .putString("im_info_last_socket", """{"socketType":1,"url":"${server.wsUrl()}"}""").commit()
        ctx.getSharedPreferences("ht_domain", 0).edit()
            .putString("gs_url", server.httpUrl())
            .putString("sync_url", server.httpUrl())
            .putString("socke_now", server.wsUrl()).commit()
        // ARouter.init runs once per JVM and keeps the first test's application for context-less navigation, so
        // activities it starts would land there; point it at this test's application.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, ctx.applicationContext)
        return true
    }

    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?): Int = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?): Int = 0
}
