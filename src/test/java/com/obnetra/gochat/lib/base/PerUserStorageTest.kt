package com.obnetra.gochat.lib.base

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.utils.MMKVHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Q9: on account login BaseLifecycle moves per-user MMKV storage to a folder of that user, so accounts keep apart;
 *  the app-wide store is shared. */
@RunWith(RobolectricTestRunner::class)
class PerUserStorageTest {

    @Test
    fun eachAccountSeesOnlyItsOwnUserStore() {
        val base = AroHelper.get("/i_base/app").navigation() as BaseLifecycle
        base.onAccountLogin(1001)
        MMKVHelper.getUser().put("draft", "from 1001")
        MMKVHelper.get().put("shared", "app")

        base.onAccountLogin(1002)
        assertEquals("", MMKVHelper.getUser().getString("draft"))
        assertEquals("app", MMKVHelper.get().getString("shared"))
        MMKVHelper.getUser().put("draft", "from 1002")

        base.onAccountLogin(1001)
        assertEquals("from 1001", MMKVHelper.getUser().getString("draft"))
    }
}
