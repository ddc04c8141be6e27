/*
 * Wraps Instant.ofEpochSecond, building an Instant from epoch seconds plus a nanosecond
 * adjustment.
 */
package com.squareup.wire

import java.time.Instant

fun ofEpochSecond(epochSecond: Long, nano: Long): Instant = Instant.ofEpochSecond(epochSecond, nano)
