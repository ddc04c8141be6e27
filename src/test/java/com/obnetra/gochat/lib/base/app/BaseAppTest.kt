/*
 * Checks that the application Robolectric starts is BaseApp. It also checks that a lookup by route
 * path returns a BaseLifecycle for a known path and null for an unregistered one.
 */
package com.obnetra.gochat.lib.base.app

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.BaseLifecycle
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: BaseApp from the manifest, with ARouter's route tables handed over at init. */
@RunWith(RobolectricTestRunner::class)
class BaseAppTest {
    @Test
    fun appStartsFromTheManifestAndModuleRoutesResolve() {
        assertTrue(RuntimeEnvironment.getApplication() is BaseApp)
        assertTrue(AroHelper.get("/i_base/app").navigation() is BaseLifecycle)
        // An unknown path yields null instead of throwing.
        assertNull(AroHelper.get("/i_nowhere/app").navigation())
    }
}
