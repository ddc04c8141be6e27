/*
 * Downloads an image with Coil on the IO dispatcher and redraws it into a same-size ARGB_8888
 * bitmap with rounded corners through a clamped bitmap shader. It returns that bitmap, or null
 * when the result has no drawable or any exception is thrown.
 */
package com.obnetra.gochat.module.dating.ui.mainguide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.Transformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadRoundedBitmapFromUrl(context: Context, url: String,cornerRadius:Float): Bitmap?= withContext(Dispatchers.IO) {
    try {

        // A new ImageLoader is built on every call instead of being shared.
        val loader = ImageLoader(context)
        // 加载图片并裁切成圆角
        val request = ImageRequest.Builder(context)
            .data(url)
            .transformations(object :Transformation{
                override suspend fun transform(input: Bitmap, size: Size): Bitmap {
                    val save = Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(save)
                    val paint = Paint().apply {
                        isAntiAlias = true
                        shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    }
                    val rectF = RectF(0f, 0f, input.width.toFloat(), input.height.toFloat())
                    // Areas outside the rounded rectangle stay transparent, because a freshly
                    // created ARGB_8888 bitmap starts cleared.
                    canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
                    return save
                }

                // The key combines the url and the radius, so the same image at another radius is
                // cached separately.
                override val cacheKey: String
                    get() = "${url}_${cornerRadius}"

            })

            .build()
        val result = loader.execute(request)
        result.drawable?.toBitmap()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
