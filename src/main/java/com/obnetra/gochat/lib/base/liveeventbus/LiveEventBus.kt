package com.obnetra.gochat.lib.base.liveeventbus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * In-process event bus made of one LiveData per key. The key alone names the channel: every
 * with(key, type) call for the same key returns the same Observable, whatever the type.
 * Observers are not sticky: an observer sees only the values set or posted after it was added
 * (observeSticky also gets the current value).
 */
class LiveEventBus private constructor() {

    private val bus = HashMap<String, Observable<Any>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>?): Observable<T> {
        return bus.getOrPut(key) { Observable() } as Observable<T>
    }

    fun with(key: String): Observable<Any> = with(key, Any::class.java)

    @JvmName("withTyped")
    fun <T> with(key: String): Observable<T> = with(key, null)

    /**
     * A MutableLiveData whose observers receive only the values that arrive after they subscribe.
     * setValue must be called on the main thread; postValue may be called from any thread.
     */
    class Observable<T> : MutableLiveData<T>() {
        private var version = 0
        private val wrappers = HashMap<Observer<in T>, Observer<T>>()

        @Volatile
        private var paused = false
        private var held: T? = null
        private var hasHeld = false

        override fun setValue(value: T?) {
            // While paused the value is held instead of delivered; resume() delivers the last one.
            if (paused) {
                held = value
                hasHeld = true
                return
            }
            version++
            super.setValue(value)
        }

        /** post(value): the same as postValue(value). */
        fun post(value: T?) = postValue(value)

        /** Each posted value is delivered in turn (LiveData's own postValue keeps only the last one not yet delivered). */
        override fun postValue(value: T?) {
            Handler(Looper.getMainLooper()).post { setValue(value) }
        }

        /** Posts value to the main thread after delay milliseconds. */
        fun postValueDelay(value: T?, delay: Long) {
            Handler(Looper.getMainLooper()).postDelayed({ postValue(value) }, delay)
        }

        /** Stops delivery until resume(); values set meanwhile are held, only the last one kept. */
        fun pause() {
            paused = true
        }

        /** Delivers again; the last value held while paused is posted to the main thread. */
        fun resume() {
            paused = false
            if (hasHeld) {
                val value = held
                held = null
                hasHeld = false
                postValue(value)
            }
        }

        /** Like observe, but the observer also gets the current value if one was already set. */
        fun observeSticky(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, observer)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, wrap(observer))
        }

        override fun observeForever(observer: Observer<in T>) {
            super.observeForever(wrap(observer))
        }

        override fun removeObserver(observer: Observer<in T>) {
            val wrapper = synchronized(wrappers) {
                wrappers.remove(observer) ?: wrappers.entries.firstOrNull { it.value === observer }?.let { wrappers.remove(it.key) }
            }
            if (wrapper != null) super.removeObserver(wrapper) else super.removeObserver(observer)
        }

        private fun wrap(observer: Observer<in T>): Observer<T> {
            synchronized(wrappers) { wrappers[observer]?.let { return it } }
            val start = version
            val wrapper = Observer<T> { if (version > start) deliver(observer, it) }
            synchronized(wrappers) { wrappers[observer] = wrapper }
            return wrapper
        }
    }

    companion object {
        /**
         * Observer is a Kotlin interface now, so a lambda with a non-null parameter refuses a posted null before its
         * body runs; such observers took the post as a bare "changed" signal, and get Unit instead (a typed one that
         * cannot take Unit skips it).
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> deliver(observer: Observer<in T>, value: T) {
            try {
                observer.onChanged(value)
            } catch (e: NullPointerException) {
                if (value != null || e.message?.startsWith("Parameter specified as non-null is null") != true) throw e
                try { (observer as Observer<Any>).onChanged(Unit) } catch (ignored: ClassCastException) { }
            }
        }

        private val instance by lazy { LiveEventBus() }

        @JvmStatic
        fun get(): LiveEventBus = instance
    }
}
