/*
 * Drives the album picker end to end. A content provider under the "media" authority serves the
 * rows. The chat activity asks AlbumProvider to choose a photo, and the picker is built from the
 * intent that was started. Permissions are granted by hand. The test then waits for the grid,
 * ticks its first cell, presses next and reads the picked ids from the result intent. The provider
 * is registered before the picker starts, so the loader's query reaches it.
 */
package com.obnetra.gochat.lib.album.lib.model

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.album.AlbumProvider
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.PictureSelectorTabActivity
import com.obnetra.gochat.lib.tool.R
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** P1: the picker (PictureSelectorTabActivity) shows the gallery that LocalMediaLoader reads from MediaStore (rows given
 *  by a stand-in provider) and returns the photos ticked in it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocalMediaLoaderTest {

    /** MediaStore's files table: the rows whose media_type is among the selection args and whose size > 0, newest id first. */
    class Gallery : ContentProvider() {
        // _id, _data, mime_type, width, height, duration, _size, bucket, name, bucket_id, media_type
        private val rows = listOf(
            arrayOf<Any?>(1L, "/dcim/a.jpg", "image/jpeg", 100, 80, 0L, 500L, "Camera", "a.jpg", 7L, MEDIA_TYPE_IMAGE),
            arrayOf<Any?>(2L, "/dcim/b.gif", "image/gif", 10, 10, 0L, 400L, "Camera", "b.gif", 7L, MEDIA_TYPE_IMAGE),
            arrayOf<Any?>(3L, "/movies/c.mp4", "video/mp4", 640, 360, 4000L, 9000L, "Movies", "c.mp4", 9L, MEDIA_TYPE_VIDEO),
            arrayOf<Any?>(4L, "/movies/broken.mp4", "video/mp4", 640, 360, 0L, 9000L, "Movies", "broken.mp4", 9L, MEDIA_TYPE_VIDEO),
            arrayOf<Any?>(5L, "/dcim/d.jpg", "image/jpeg", 100, 80, 0L, 700L, "Camera", "d.jpg", 7L, MEDIA_TYPE_IMAGE),
            arrayOf<Any?>(6L, "/dcim/empty.jpg", "image/jpeg", 100, 80, 0L, 0L, "Camera", "empty.jpg", 7L, MEDIA_TYPE_IMAGE))

        /**
         * Ignores uri, selection and sort. It keeps rows whose media_type (column 10) is among
         * args and whose _size (column 6) is positive, sorted by descending _id. Each row is cut
         * to its first ten columns, so the projection must have ten columns. With only the image
         * type in args, rows 5, 2 and 1 remain (row 6 has size 0). That gives d.jpg, b.gif, a.jpg.
         * A null args throws.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                rows.filter { it[10].toString() in args!! && it[6] as Long > 0 }.sortedByDescending { it[0] as Long }
                    .forEach { addRow(it.copyOf(10)) }
            }
        /**
         * Returning true marks the provider as started.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        /**
         * The write methods change nothing and report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun thePickerShowsTheGalleryAsAGridAndReturnsThePhotoTickedThere() {
        val app = RuntimeEnvironment.getApplication()
        // Registered before anything queries, so MediaStore reads under this authority reach
        // Gallery.
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        val chat = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The picker is started for a result from chat. Robolectric only records that start, so
        // the next step builds the picker from the recorded intent.
        AlbumProvider().choosePhoto(chat, 7, 9, 1)
        val screen = Robolectric.buildActivity(PictureSelectorTabActivity::class.java, shadowOf(chat).nextStartedActivityForResult.intent).setup()
        Launcher.settle(500)   // the picker shows and asks for the photos
        val picker = screen.get()
        val media = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // Permissions are granted before the callback runs, so a permission check made from the
        // callback sees them as held.
        shadowOf(app).grantPermissions(*media)   // the user allows it
        picker.onRequestPermissionsResult(1, media, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        val grid = picker.findViewById<RecyclerView>(R.id.rv_picture_list)
        SignedIn.until { grid.childCount == 3 }   // d.jpg, b.gif and a.jpg, newest first
        Screens.draw(picker, "picture_selector")
        // The first cell holds the highest id, d.jpg, so ticking it should return id 5.
        Rows.press(grid.getChildAt(0).findViewById(R.id.btnCheck))
        Rows.press(picker.findViewById(R.id.tv_album_next))
        SignedIn.until { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The !! fails the test if the result intent carries no list.
        assertEquals(listOf(5L), PictureSelector.obtainMultipleResult(shadowOf(picker).resultIntent)!!.map { it.id })   // d.jpg
    }
}
