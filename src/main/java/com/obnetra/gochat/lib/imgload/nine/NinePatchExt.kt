package com.obnetra.gochat.lib.imgload.nine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import com.bumptech.glide.Registry
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Loads a compiled nine-patch image (a PNG that carries its npTc chunk) as a NinePatchDrawable.
 * A bitmap without a valid chunk is stretched as a whole.
 */
fun RequestManager.asNinePatchDrawable(): RequestBuilder<NinePatchDrawable> = `as`(NinePatchDrawable::class.java)

internal fun registerNinePatch(context: Context, registry: Registry) {
    val resources = context.applicationContext.resources
    registry.register(Bitmap::class.java, NinePatchDrawable::class.java, object : ResourceTranscoder<Bitmap, NinePatchDrawable> {
        override fun transcode(toTranscode: Resource<Bitmap>, options: Options): Resource<NinePatchDrawable> {
            val bitmap = toTranscode.get()
            val chunk = bitmap.ninePatchChunk
            val drawable = if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                NinePatchDrawable(resources, bitmap, chunk, Rect(), null)
            } else {
                NinePatchDrawable(resources, bitmap, stretchAllChunk(bitmap.width, bitmap.height), Rect(), null)
            }
            return SimpleResource(drawable)
        }
    })
}

/** A serialized nine-patch chunk with one stretch area covering the whole bitmap. */
private fun stretchAllChunk(width: Int, height: Int): ByteArray {
    val buffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder())
    buffer.put(1.toByte())                 // wasDeserialized
    buffer.put(2.toByte())                 // numXDivs
    buffer.put(2.toByte())                 // numYDivs
    buffer.put(9.toByte())                 // numColors
    buffer.putInt(0).putInt(0)             // xDivs / yDivs offsets
    buffer.putInt(0).putInt(0).putInt(0).putInt(0) // padding
    buffer.putInt(0)                       // colors offset
    buffer.putInt(0).putInt(width)         // xDivs
    buffer.putInt(0).putInt(height)        // yDivs
    repeat(9) { buffer.putInt(1) }         // no color
    return buffer.array()
}
