package com.obnetra.gochat.lib.imgload.glide.localf

/**
 * An image kept in a local file that stands for a remote url: Glide reads the file (local), while
 * the pair, url included, is the cache key.
 */
data class LocalWithUrl(val local: String, val url: String = "")
