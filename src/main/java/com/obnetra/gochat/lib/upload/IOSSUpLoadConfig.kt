/*
 * Suspending source of the upload configuration, which may return null.
 */
package com.obnetra.gochat.lib.upload

interface IOSSUpLoadConfig {

    suspend fun onUpLoadConfig(): BeanUpLoadConfig?

}
