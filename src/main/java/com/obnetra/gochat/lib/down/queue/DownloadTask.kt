/*
 * Pairs a download URL with its options; duplicate checks match on url.
 */
package com.obnetra.gochat.lib.down.queue

import com.obnetra.gochat.lib.down.DownOptions

data class DownloadTask(val url: String, val option: DownOptions)
