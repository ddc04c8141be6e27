package com.obnetra.gochat.module.mine.viewmodels

import android.graphics.Bitmap
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URI

/** Job F4: add a photo to my album (upload, then op 600), see it listed, reorder and delete it. */
@RunWith(RobolectricTestRunner::class)
class PersonalAlbumTest {

    private fun photoFile(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun PersonalPictureViewModel.add(name: String): String {
        viewState.value = null
        uploadPhotoFile(photoFile(name).path)
        SignedIn.until(30_000) { viewState.value is PersonalPictureViewState.ReqAddSuccess || viewState.value is PersonalPictureViewState.ReqActionFailed }
        return (viewState.value as PersonalPictureViewState.ReqAddSuccess).photos.photo!!.src
    }

    private fun PersonalPictureViewModel.album(userId: Long): List<String> {
        viewState.value = null
        refreshAlbumPhotos(userId)
        SignedIn.until { viewState.value is PersonalPictureViewState.ReqPhotos }
        // the first row is the list's header
        return (viewState.value as PersonalPictureViewState.ReqPhotos).photos.drop(1).map { it.photo!!.src }
    }

    @Test
    fun addReorderAndDeleteAlbumPhotos() {
        val me = SignedIn.signIn()
        val vm = PersonalPictureViewModel()
        val first = vm.add("one.png")
        val second = vm.add("two.png")
        assertNotNull("the photo was uploaded to the store", StandIn.server.uploaded(URI(first).path))
        assertEquals(listOf(first, second), vm.album(me.id))

        val secondPhoto = (vm.viewState.value as PersonalPictureViewState.ReqPhotos).photos[2].photo!!
        vm.movePicture(secondPhoto.photoId, 0)
        SignedIn.until { vm.album(me.id) == listOf(second, first) }

        vm.viewState.value = null
        vm.deletePicture(0, secondPhoto)
        SignedIn.until { vm.viewState.value is PersonalPictureViewState.ReqDeleteSuccess }
        assertEquals(listOf(first), vm.album(me.id))
    }
}
