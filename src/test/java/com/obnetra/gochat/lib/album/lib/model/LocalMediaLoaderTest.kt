package com.obnetra.gochat.lib.album.lib.model

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
import com.obnetra.gochat.lib.album.lib.config.PictureMimeType
import com.obnetra.gochat.lib.album.lib.config.PictureSelectionConfig
import com.obnetra.gochat.lib.album.lib.entity.LocalMediaFolder
import com.valtador.hlah.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** P1: the picker's gallery, as LocalMediaLoader reads it from MediaStore (rows given by a stand-in provider). */
@RunWith(RobolectricTestRunner::class)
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

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                rows.filter { it[10].toString() in args!! && it[6] as Long > 0 }.sortedByDescending { it[0] as Long }
                    .forEach { addRow(it.copyOf(10)) }
            }
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private fun load(mode: Int): List<LocalMediaFolder> {
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        val config = PictureSelectionConfig.getCleanInstance().apply { chooseMode = mode }
        var folders: List<LocalMediaFolder>? = null
        LocalMediaLoader(RuntimeEnvironment.getApplication(), config).apply {
            setCompleteListener(object : LocalMediaLoader.LocalMediaLoadListener {
                override fun loadComplete(f: List<LocalMediaFolder>) { folders = f }
                override fun loadMediaDataError() { folders = emptyList() }
            })
            loadAllMedia()
        }
        SignedIn.until { folders != null }
        return folders!!
    }

    @Test
    fun galleryIsGroupedIntoAnAllFolderAndItsAlbumsLeavingOutGifsEmptyFilesAndVideosWithoutLength() {
        val folders = load(PictureMimeType.ofAll())
        assertEquals(listOf("Picture camera roll" to listOf(5L, 3L, 1L), "Camera" to listOf(5L, 1L), "Movies" to listOf(3L)),
            folders.map { f -> f.name to f.images.map { it.id } })
        assertEquals(listOf(3, 2, 1), folders.map { it.imageNum })
        assertEquals(listOf(listOf(3L)), load(PictureMimeType.ofVideo()).map { f -> f.images.map { it.id } }.drop(1))
    }
}
