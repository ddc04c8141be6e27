package com.valtador.hlah

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program's start (README): BaseApp from the manifest, then the launcher activity, against the server stand-in;
 * prints the screen it reaches. Not part of the test run: `-Dtest=ProgramStart` runs it.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStart {
    @Test
    fun start() {
        val screen = Launcher.launch()
        println("Reached: ${screen.javaClass.name}")
        println("Shows: ${Launcher.texts(screen)}")
    }
}
