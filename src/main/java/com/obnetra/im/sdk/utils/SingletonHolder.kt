package com.obnetra.im.sdk.utils

/**
 * Base for a companion object that holds the one instance of a class whose constructor takes an
 * argument: the first getInstance call creates it from that argument, later calls return it and
 * ignore theirs.
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {

    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }
    }
}
