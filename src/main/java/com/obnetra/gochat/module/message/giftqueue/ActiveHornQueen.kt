/*
 * Holds a shared first-in, first-out list of BeanActiveHorn items. Pushes are accepted only
 * between startQueue and endQueue, and endQueue also throws away anything still waiting. Pushing,
 * polling and clearing all take the same write lock, and pollHorn returns null when the list is
 * empty.
 */
package com.obnetra.gochat.module.message.giftqueue

import com.obnetra.gochat.lib.message.bean.BeanActiveHorn

import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

object ActiveHornQueen {

    private val readWriteLock = ReentrantReadWriteLock()
    private val activeList = LinkedList<BeanActiveHorn>()
    private val addAble = AtomicBoolean(false)

    internal fun pushHorn(activeHorn: BeanActiveHorn) {
        readWriteLock.write {
            if (addAble.get()) {
                activeList.add(activeHorn)
            }
        }
    }

    internal fun pollHorn(): BeanActiveHorn? {
        return readWriteLock.write {
            activeList.pollFirst()
        }
    }

    internal fun startQueue() {
        addAble.set(true)
    }

    /**
     * The flag is turned off and the list cleared under one write lock, so no push can land
     * between the two steps and survive the clear.
     */
    internal fun endQueue() {
        readWriteLock.write {
            addAble.set(false)
            activeList.clear()
        }
    }

}
