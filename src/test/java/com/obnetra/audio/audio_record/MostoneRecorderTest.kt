/*
 * Records a short clip into the app's cache folder and logs each recorder callback in order. A
 * second start while recording must neither switch the file nor add events. After stopping, the
 * recorder must report a length of one second.
 */
package com.obnetra.audio.audio_record

import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** P5: a voice clip recorded through the chat's recorder reports its seconds while recording and its length after. */
@RunWith(RobolectricTestRunner::class)
class MostoneRecorderTest {

    @Test
    fun recordingCountsSecondsIgnoresASecondStartAndMeasuresTheClip() {
        val path = File(RuntimeEnvironment.getApplication().cacheDir, "voice.amr").path
        val events = mutableListOf<String>()
        val recorder = MostoneRecorder()
        val callback = object : OnRecordCallback {
            override fun startRecord() { events += "start" }
            override fun call(s: Long) { events += "sec$s" }
            override fun startError() { events += "error" }
        }
        recorder.startRecording(path, callback)
        assertTrue(recorder.isRecordding)
        // This second start names another file. It must be ignored, so filePath still holds the
        // first path.
        recorder.startRecording(File(path).resolveSibling("other.amr").path, callback)
        assertEquals(path, recorder.filePath)

        // The test waits for second 1, then lets 200 ms pass before stopping. The log should then
        // hold exactly start, sec0 and sec1, and timeInterval should be 1.
        SignedIn.until { "sec1" in events }
        Launcher.settle(200)
        recorder.stopRecording()
        assertFalse(recorder.isRecordding)
        assertEquals(listOf("start", "sec0", "sec1"), events)
        assertEquals(1L, recorder.timeInterval)
    }
}
