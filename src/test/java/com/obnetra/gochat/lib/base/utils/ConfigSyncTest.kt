package com.obnetra.gochat.lib.base.utils

import com.obnetra.gochat.lib.api.arouter.bean.BeanLevelCfgItem
import com.valtador.hlah.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Q3: the login config (op 5011) is fetched after sign-in and the caller continues once it is stored; synced level
 *  colours merge into the cache by id and come back ordered by level. */
@RunWith(RobolectricTestRunner::class)
class ConfigSyncTest {

    @Test
    fun loginConfigIsStoredBeforeCallerContinues() {
        SignedIn.signIn()
        val asked = System.currentTimeMillis()
        var seenServerTime = -1L
        GlobalConfig.getInstance().initLoginConfig { seenServerTime = GlobalConfig.getInstance().loginConfig?.serverTime ?: 0 }
        SignedIn.until { seenServerTime >= 0 }
        assertTrue("server clock $seenServerTime", seenServerTime >= asked && seenServerTime <= System.currentTimeMillis())
    }

    @Test
    fun levelColoursMergeByIdAndSortByLevel() {
        val key = "test_level_${System.nanoTime()}"
        LevelConfigHelper.updateLevelList(key, listOf(
            BeanLevelCfgItem(id = 1, type = 1, level = 2, wordColorStart = "#111111"),
            BeanLevelCfgItem(id = 2, type = 1, level = 1, wordColorStart = "#222222")))
        val merged = LevelConfigHelper.updateLevelList(key, listOf(
            BeanLevelCfgItem(id = 1, type = 1, level = 3, wordColorStart = "#333333"),
            BeanLevelCfgItem(id = 4, type = 1, level = 0)))
        assertEquals(listOf(4 to 0, 2 to 1, 1 to 3), merged.map { it.id to it.level })
        assertEquals("#333333", merged.last().wordColorStart)
    }
}
