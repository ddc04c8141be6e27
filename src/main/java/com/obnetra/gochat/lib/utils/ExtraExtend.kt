/*
 * Gives each shared key the same set of accessors: a Bundle and an Intent property, set functions,
 * untyped and generic get functions, and top-level getters that accept null. Every write goes
 * through bundleOfAny, which lets bundleOf choose the typed slot and falls back to a Carried
 * binder. Every read goes through Bundle.extra, which unwraps that binder. The Suppress covers the
 * deprecated Bundle.get and the unchecked casts to T. The JvmName annotations give distinct JVM
 * names to declarations that would otherwise compile to the same signature, such as the extraData
 * property getter and the getExtraData() function.
 */
@file:Suppress("DEPRECATION", "UNCHECKED_CAST")

package com.obnetra.gochat.lib.utils

import android.content.Intent
import android.os.Binder
import android.os.Bundle
import androidx.core.os.bundleOf
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream

/*
 * Intent and Bundle extras under the shared keys "extraId", "extraData", "extraType", "extraValue",
 * "extraStatus", "extraUrl" and "extraTime". A value is stored by its own type (as bundleOf does);
 * one a Bundle has no type for (a plain data class) is carried within the app's process in a
 * Binder. It is read back as the stored object: callers cast it, or name the type they expect.
 */

private class Carried(val value: Any?) : Binder()

/**
 * Writes value to a discarded buffer. A NotSerializableException from any element is an
 * IOException and gives false, while other exceptions propagate to the caller.
 */
private fun serializes(value: Any?): Boolean =
    try { ObjectOutputStream(ByteArrayOutputStream()).writeObject(value); true } catch (e: IOException) { false }

private fun bundleOfAny(key: String, value: Any?): Bundle =
    try {
        // bundleOf accepts any Serializable collection or map without looking at its elements, so
        // one holding plain objects would only fail when the Bundle is written out; throwing here
        // sends it to the Carried path instead.
        if ((value is Collection<*> || value is Map<*, *>) && !serializes(value)) throw IllegalArgumentException()
        // For a type bundleOf has no slot for, it throws IllegalArgumentException, which the catch
        // turns into a binder entry; a null value is stored as a null entry.
        bundleOf(key to value)
    } catch (e: IllegalArgumentException) { Bundle().apply { putBinder(key, Carried(value)) } }

/**
 * Merging a one-entry Bundle replaces any earlier value under the key, whatever its type.
 */
private fun Bundle.putExtra(key: String, value: Any?) = putAll(bundleOfAny(key, value))

/**
 * Returns the Intent so the public Intent setters can be chained.
 */
private fun Intent.putExtra(key: String, value: Any?): Intent = putExtras(bundleOfAny(key, value))

/**
 * Only a Carried entry is unwrapped; every other value comes back as stored, and a missing key
 * gives null.
 */
private fun Bundle.extra(key: String): Any? = get(key).let { if (it is Carried) it.value else it }

/**
 * An Intent without extras reads as null for every key.
 */
private fun Intent.extra(key: String): Any? = extras?.extra(key)

// extraData
var Bundle.extraData: Any?
    @JvmName("bundleData") get() = extra("extraData")
    @JvmName("bundleData") set(value) = putExtra("extraData", value)

var Intent.extraData: Any?
    @JvmName("intentData") get() = extra("extraData")
    /**
     * A block body is needed because Intent.putExtra returns the Intent and a setter must return
     * Unit.
     */
    @JvmName("intentData") set(value) { putExtra("extraData", value) }

fun Bundle.setExtraData(value: Any?) = putExtra("extraData", value)

fun Intent.setExtraData(value: Any?): Intent = putExtra("extraData", value)

fun Bundle.getExtraData(): Any? = extra("extraData")

fun Intent.getExtraData(): Any? = extra("extraData")

/**
 * T is erased, so as? does not check the type here; a wrong T shows up as a ClassCastException
 * where the caller uses the result.
 */
@JvmName("getExtraDataAs")
fun <T> Bundle.getExtraData(): T? = extra("extraData") as? T

@JvmName("getExtraDataAs")
fun <T> Intent.getExtraData(): T? = extra("extraData") as? T

/**
 * Named extraDataOf on the JVM because getExtraData(Bundle) is already the extension function's
 * signature; a null bundle gives null.
 */
@JvmName("extraDataOf")
fun getExtraData(bundle: Bundle?): Any? = bundle?.extra("extraData")

@JvmName("extraDataOf")
fun getExtraData(intent: Intent?): Any? = intent?.extra("extraData")

// extraId
var Bundle.extraId: Any?
    @JvmName("bundleId") get() = extra("extraId")
    /**
     * Setting null leaves the key present with a null entry rather than removing it.
     */
    @JvmName("bundleId") set(value) = putExtra("extraId", value)

var Intent.extraId: Any?
    @JvmName("intentId") get() = extra("extraId")
    @JvmName("intentId") set(value) { putExtra("extraId", value) }

fun Bundle.setExtraId(value: Any?) = putExtra("extraId", value)

fun Intent.setExtraId(value: Any?): Intent = putExtra("extraId", value)

fun Bundle.getExtraId(): Any? = extra("extraId")

fun Intent.getExtraId(): Any? = extra("extraId")

@JvmName("getExtraIdAs")
fun <T> Bundle.getExtraId(): T? = extra("extraId") as? T

@JvmName("getExtraIdAs")
fun <T> Intent.getExtraId(): T? = extra("extraId") as? T

@JvmName("extraIdOf")
fun getExtraId(bundle: Bundle?): Any? = bundle?.extra("extraId")

@JvmName("extraIdOf")
fun getExtraId(intent: Intent?): Any? = intent?.extra("extraId")

// extraType
var Bundle.extraType: Any?
    @JvmName("bundleType") get() = extra("extraType")
    @JvmName("bundleType") set(value) = putExtra("extraType", value)

var Intent.extraType: Any?
    @JvmName("intentType") get() = extra("extraType")
    @JvmName("intentType") set(value) { putExtra("extraType", value) }

fun Bundle.setExtraType(value: Any?) = putExtra("extraType", value)

fun Intent.setExtraType(value: Any?): Intent = putExtra("extraType", value)

fun Bundle.getExtraType(): Any? = extra("extraType")

fun Intent.getExtraType(): Any? = extra("extraType")

@JvmName("getExtraTypeAs")
fun <T> Bundle.getExtraType(): T? = extra("extraType") as? T

@JvmName("getExtraTypeAs")
fun <T> Intent.getExtraType(): T? = extra("extraType") as? T

@JvmName("extraTypeOf")
fun getExtraType(bundle: Bundle?): Any? = bundle?.extra("extraType")

@JvmName("extraTypeOf")
fun getExtraType(intent: Intent?): Any? = intent?.extra("extraType")

// extraValue
var Bundle.extraValue: Any?
    @JvmName("bundleValue") get() = extra("extraValue")
    @JvmName("bundleValue") set(value) = putExtra("extraValue", value)

var Intent.extraValue: Any?
    @JvmName("intentValue") get() = extra("extraValue")
    @JvmName("intentValue") set(value) { putExtra("extraValue", value) }

fun Bundle.setExtraValue(value: Any?) = putExtra("extraValue", value)

fun Intent.setExtraValue(value: Any?): Intent = putExtra("extraValue", value)

/**
 * The value, status, url and time keys have only generic getters, so Kotlin callers name T, e.g.
 * getExtraValue<String>().
 */
fun <T> Bundle.getExtraValue(): T? = extra("extraValue") as? T

fun <T> Intent.getExtraValue(): T? = extra("extraValue") as? T

@JvmName("extraValueOf")
fun getExtraValue(bundle: Bundle?): Any? = bundle?.extra("extraValue")

@JvmName("extraValueOf")
fun getExtraValue(intent: Intent?): Any? = intent?.extra("extraValue")

// extraStatus
var Bundle.extraStatus: Any?
    @JvmName("bundleStatus") get() = extra("extraStatus")
    /**
     * An enum is Serializable, so bundleOf stores it as such and the getter returns that enum.
     */
    @JvmName("bundleStatus") set(value) = putExtra("extraStatus", value)

var Intent.extraStatus: Any?
    @JvmName("intentStatus") get() = extra("extraStatus")
    @JvmName("intentStatus") set(value) { putExtra("extraStatus", value) }

fun Bundle.setExtraStatus(value: Any?) = putExtra("extraStatus", value)

fun Intent.setExtraStatus(value: Any?): Intent = putExtra("extraStatus", value)

fun <T> Bundle.getExtraStatus(): T? = extra("extraStatus") as? T

fun <T> Intent.getExtraStatus(): T? = extra("extraStatus") as? T

@JvmName("extraStatusOf")
fun getExtraStatus(bundle: Bundle?): Any? = bundle?.extra("extraStatus")

@JvmName("extraStatusOf")
fun getExtraStatus(intent: Intent?): Any? = intent?.extra("extraStatus")

// extraUrl
var Bundle.extraUrl: Any?
    @JvmName("bundleUrl") get() = extra("extraUrl")
    @JvmName("bundleUrl") set(value) = putExtra("extraUrl", value)

var Intent.extraUrl: Any?
    @JvmName("intentUrl") get() = extra("extraUrl")
    @JvmName("intentUrl") set(value) { putExtra("extraUrl", value) }

fun Bundle.setExtraUrl(value: Any?) = putExtra("extraUrl", value)

fun Intent.setExtraUrl(value: Any?): Intent = putExtra("extraUrl", value)

fun <T> Bundle.getExtraUrl(): T? = extra("extraUrl") as? T

fun <T> Intent.getExtraUrl(): T? = extra("extraUrl") as? T

@JvmName("extraUrlOf")
fun getExtraUrl(bundle: Bundle?): Any? = bundle?.extra("extraUrl")

@JvmName("extraUrlOf")
fun getExtraUrl(intent: Intent?): Any? = intent?.extra("extraUrl")

// extraTime
var Bundle.extraTime: Any?
    @JvmName("bundleTime") get() = extra("extraTime")
    @JvmName("bundleTime") set(value) = putExtra("extraTime", value)

var Intent.extraTime: Any?
    @JvmName("intentTime") get() = extra("extraTime")
    @JvmName("intentTime") set(value) { putExtra("extraTime", value) }

fun Bundle.setExtraTime(value: Any?) = putExtra("extraTime", value)

fun Intent.setExtraTime(value: Any?): Intent = putExtra("extraTime", value)

fun <T> Bundle.getExtraTime(): T? = extra("extraTime") as? T

fun <T> Intent.getExtraTime(): T? = extra("extraTime") as? T

@JvmName("extraTimeOf")
fun getExtraTime(bundle: Bundle?): Any? = bundle?.extra("extraTime")

@JvmName("extraTimeOf")
fun getExtraTime(intent: Intent?): Any? = intent?.extra("extraTime")
