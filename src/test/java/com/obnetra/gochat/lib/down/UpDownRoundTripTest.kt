package com.obnetra.gochat.lib.down

import com.obnetra.gochat.lib.down.queue.DownloadQueueManager
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.valtador.hlah.SignedIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Q8: a chat picture goes up through UpLoadClient (object store of the stand-in, named by its MD5) and comes back
 *  byte for byte through DownClient; a missing object reports "not exist" (101). */
@RunWith(RobolectricTestRunner::class)
class UpDownRoundTripTest {

    @Test
    fun uploadedFileDownloadsBackAndMissingOneFails() {
        SignedIn.signIn()
        // A PNG (by its signature) is uploaded as it is; other picture types would be re-encoded to JPEG first.
        val bytes = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10) + ByteArray(4096) { (it * 31).toByte() }
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val local = File(dir, "pic${System.nanoTime()}.png").apply { writeBytes(bytes) }
        var url: String? = null
        UpLoadClient.with().asChatImg().path(local.absolutePath).suss { url = it.url }.start()
        SignedIn.until { url != null }

        var path: String? = null
        DownClient.getInstance().down(url!!) { localPath = File(dir, "down").path; fileName = "back.png"; suss = { path = it } }
        SignedIn.until { path != null }
        assertArrayEquals(bytes, File(path!!).readBytes())

        var failed: Int? = null
        DownClient.getInstance().down(url!!.replaceAfterLast('/', "missing.aac")) {
            localPath = File(dir, "down").path; fileName = "none.png"; error = { failed = it }
        }
        SignedIn.until { failed != null }
        assertEquals(DownloadUtil.FAIL_NOT_EXIST, failed)

        // The download queue, once cleared, still takes what is added after it.
        DownloadQueueManager.INSTANCE.clearQueue()
        var queued: String? = null
        DownClient.getInstance().enqueueDownload(url!!) { localPath = File(dir, "queued").path; fileName = "again.png"; suss = { queued = it } }
        SignedIn.until { queued != null }
    }
}
