package com.valtador.props.utils.preview

import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.props.bean.BeanPreview
import com.valtador.props.bean.MOResType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J4 prize preview: what PrizePreviewDialog shows for a reward, from the cached catalogues. */
@RunWith(RobolectricTestRunner::class)
class PrizePreviewTest {

    private fun preview(type: Int, id: Long = 0, pic: String? = null): List<BeanPreview?> {
        val got = mutableListOf<BeanPreview?>()
        PreviewTypeParser.Builder().setType(type).setPreviewId(id).setDiyRewardBig(pic).build().asyncPreviewInfo { got += it }
        Launcher.settle(300)
        return got
    }

    @Test
    fun aGiftShowsItsStaticPictureACustomRewardItsImageAndUnknownsNothing() {
        val gift = SignedIn.gift { it.dynamicSrc.isNullOrEmpty() }
        assertEquals(listOf(BeanPreview(MOResType.TYPE_IMG, url = gift.staticSrc)), preview(1, gift.id))
        assertEquals(listOf(BeanPreview(MOResType.TYPE_IMG, url = "https://cdn.example/reward.webp")), preview(10, pic = "https://cdn.example/reward.webp"))
        // A gift the catalogue does not hold answers null; a type the dialog does not know never answers.
        assertEquals(listOf<BeanPreview?>(null), preview(1, 987654321L))
        assertEquals(emptyList<BeanPreview?>(), preview(0, gift.id))
    }
}
