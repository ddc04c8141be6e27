package com.obnetra.gochat.lib.framework.https

open abstract class BaseApi<T> {
    protected abstract val service: Class<T>
    protected val apiService: T = create(service)
}
