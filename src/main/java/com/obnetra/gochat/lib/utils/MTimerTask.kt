/*
 * Runs one java.util.Timer at a time, either as a countdown that ticks each second or as an
 * open-ended interval. A call is ignored while a Timer is held, and cancel() clears it. Callbacks
 * run on the Timer's own thread, not the UI thread.
 */
package com.obnetra.gochat.lib.utils

import java.util.Timer
import java.util.TimerTask

class MTimerTask {
    private var task: Timer?=null
    @Synchronized
    fun timer(milliSeconds: Long, next: (Long) -> Unit, complete: () -> Unit) {
        if (task == null) {
            // Each tick takes 1000 off, so 3000 reports 2000, 1000, 0 and then completes, while
            // 2500 reports 1500, 500, -500 and then completes.
            var downTimer = milliSeconds
            val current = Timer(System.currentTimeMillis().toString(), false)
            task = current

            task?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    downTimer -= 1000
                    next.invoke(downTimer)
                    if (downTimer <= 0) {
                        // Stops and clears this Timer from its own thread before complete, so
                        // timer() or interval() can start again, also from complete.
                        current.cancel()
                        // The identity check keeps a Timer started after cancel() from being
                        // cleared by this older one.
                        synchronized(this@MTimerTask) {
                            if (task === current) task = null
                        }
                        complete.invoke()
                    }
                }
            }, 1000, 1000)
        }

    }
    @Synchronized
    fun interval(milliSeconds: Long, initialDelay :Long =0,timer: (Long) -> Unit) {
        if (task == null) {
            // Reports elapsed time, so 500 gives 500, 1000, 1500 and so on until cancel();
            // java.util.Timer rejects a period that is not positive.
            var downTimer :Long = 0

            task = Timer(System.currentTimeMillis().toString(), false)
            task?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    downTimer += milliSeconds
                    timer.invoke(downTimer)
                }
            }, initialDelay, milliSeconds)

        }

    }

    @Synchronized
    fun cancel() {
        task?.cancel()
        task=  null

    }
}
