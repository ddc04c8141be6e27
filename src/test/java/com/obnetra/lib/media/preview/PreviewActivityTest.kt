/*
 * Checks that a preview request for three pictures at index 2 starts PreviewActivity, and that the
 * launched page has all three pictures with the third one showing. The intent is captured first
 * and launched afterwards, so the routing target and the pager state are checked separately.
 */
package com.obnetra.lib.media.preview

import androidx.viewpager.widget.ViewPager
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.PictureItem
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** P4: the full-screen preview opened the way moments/profile open it shows every picture, starting at the tapped one. */
@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {

    @Test
    fun previewOpensOnTheTappedPictureOfTheList() {
        val pictures = arrayListOf(PictureItem("https://cdn.example/a.jpg", 100, 80),
            PictureItem("https://cdn.example/b.jpg", 100, 80), PictureItem("https://cdn.example/c.jpg", 100, 80))
        // The index is zero-based like the pager's currentItem, so 2 names the third picture,
        // c.jpg.
        AroHelper.Preview.goPreviewAct(pictures, index = 2)
        val intent = SignedIn.nextStarted()
        assertEquals(PreviewActivity::class.java.name, intent.component!!.className)

        val activity = Launcher.launch(intent)
        val pager = activity.findViewById<ViewPager>(R.id.viewpage)
        // One pager page per PictureItem, so the count must equal the list size.
        assertEquals(3, pager.adapter!!.count)
        assertEquals(2, pager.currentItem)
    }
}
