/*
 * Gives each subclass one service proxy, made by the shared Retrofit instance from the class that
 * getService returns.
 */
package com.obnetra.gochat.lib.framework.https

open abstract class BaseApi<T> {
    protected abstract fun getService(): Class<T>
    @get:JvmName("apiServiceValue")
    protected val apiService: T = create(getService())

    /** getApiService(): the same as apiService. */
    protected fun getApiService(): T = apiService
}
