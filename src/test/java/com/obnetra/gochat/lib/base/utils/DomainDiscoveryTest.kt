package com.obnetra.gochat.lib.base.utils

import com.blankj.utilcode.util.SPUtils
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Q2: DomainHelper asks the gs address for /addrConfig and from then on takes H5/customer/socket domains and the
 *  client IP from the stored answer. */
@RunWith(RobolectricTestRunner::class)
class DomainDiscoveryTest {

    @Test
    fun addrConfigAnswerSuppliesDomains() {
        val domains = DomainHelper.getInstance()
        // Nothing discovered yet; while a discovery the app started itself is in flight, init() returns at once, and that
        // one may have stored its answer before the reset, so the reset and init() repeat until an answer is stored.
        SignedIn.until {
            SPUtils.getInstance("ht_domain").put("ht_domain", "")
            awaitOnMain { domains.init().await() }
            SPUtils.getInstance("ht_domain").getString("ht_domain").isNotEmpty()
        }

        val base = StandIn.server.httpUrl()
        assertEquals("127.0.0.1", domains.localIP)
        assertEquals(base, domains.getH5Url())
        assertEquals(base, domains.getCustomerUrl())
        assertEquals(StandIn.server.wsUrl(), domains.getSocketDomain(""))
    }
}
