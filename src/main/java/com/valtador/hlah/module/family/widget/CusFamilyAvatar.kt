/*
 * Shows a family's avatar with a level pendant over it: a static drawable, or for levels 4 and up
 * a looping PAG animation from assets. Every public loader loads the avatar first and then picks
 * the pendant path. The view's tag holds the level whose animated pendant is current, or null when
 * none is. Both the skip-if-same check and the resume/stop calls read that tag, and setPendantHide
 * or release clear it.
 */
package com.valtador.hlah.module.family.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.valtador.hlah.module.family.R
import com.valtador.hlah.module.family.databinding.ViewFamilyAvatarBinding
import org.libpag.PAGFile

class CusFamilyAvatar(context: Context, val attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val binding: ViewFamilyAvatarBinding

    init {
        val inflate =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewFamilyAvatarBinding.inflate(inflate, this)

        // Reads the optional corner_radius attribute, which is 0 when unset; recycle frees the
        // TypedArray once the value is read.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CusFamilyAvatar)
        val radius = attributes.getDimension(R.styleable.CusFamilyAvatar_corner_radius, 0f)
        binding.ivCusAvatar.setCornerRadius(radius.toInt())
        attributes.recycle()
    }

    /**
     * A null family shows the default avatar and hides both pendants. isList forces the static
     * pendant even for animated levels, and a missing level counts as 0.
     */
    fun setFamilyInfo(familyInfo: BeanFamily?, isList: Boolean = false) {
        familyInfo ?: run {
            setPendantHide()
            return
        }
        loadFamilyAvatar(familyInfo.avatar)
        if (isList) {
            loadFamilyStaticLevelPendant(familyInfo.level?.level ?: 0)
        } else {
            loadFamilyLevelPendant(familyInfo.level?.level ?: 0)
        }
    }

    fun loadFamilyAvatarAndLevel(familyLevel: Int, avatarUrl: String?) {
        loadFamilyAvatar(avatarUrl)
        loadFamilyLevelPendant(familyLevel)
    }

    fun loadFamilyAvatarAndStaticLevel(familyLevel: Int, avatarUrl: String?) {
        loadFamilyAvatar(avatarUrl)
        loadFamilyStaticLevelPendant(familyLevel)
    }

    private fun loadFamilyAvatar(avatarUrl: String?) {
        binding.ivCusAvatar.loadImage(avatarUrl, ossSize = 300)
    }

    private fun loadFamilyLevelPendant(familyLevel: Int) {
        // Returns early when the tag already holds this level, so binding the same level again
        // does not restart the animation. The tag is reset by setPendantHide, by release and by
        // static loads of levels 4 and up.
        if (tag == familyLevel) return
        tag = familyLevel
        if (isPlayPagRes(familyLevel)) {
            loadFamilyLevelPag(familyLevel)
        } else {
            loadFamilyStaticLevelPendant(familyLevel)
        }
    }

    private fun loadFamilyLevelPag(familyLevel: Int) {
        binding.ivCusPendant.gone()
        val file = PAGFile.Load(context.assets, getFamilyRes(familyLevel))
        binding.ivCusPag.apply {
            visible()
            composition = file
            // Zero makes the PAG loop without end until stop is called.
            repeatCount = 0
            play()
        }
    }

    private fun loadFamilyStaticLevelPendant(familyLevel: Int) {
        // For levels 4 and up the tag is cleared, so a later loadFamilyLevelPendant with the same
        // level still starts the animation. For example, a static level 5 followed by
        // loadFamilyAvatarAndLevel(5, url) plays the PAG.
        tag = if (isPlayPagRes(familyLevel)) null else familyLevel
        binding.ivCusPendant.visible()
        binding.ivCusPag.stop()
        binding.ivCusPag.gone()
        binding.ivCusPendant.setImageResource(getFamilyStaticRes(familyLevel))
    }

    /**
     * Only reached for levels 4 or above; 4 to 6 have their own asset, and 7 or any higher level
     * uses the level-7 file.
     */
    private fun getFamilyRes(familyId: Int): String {
        return when (familyId) {
            4 -> "icon_family_avatar_level4.pag"
            5 -> "icon_family_avatar_level5.pag"
            6 -> "icon_family_avatar_level6.pag"
            else -> "icon_family_avatar_level7.pag"
        }
    }

    @DrawableRes
    private fun getFamilyStaticRes(familyId: Int): Int {
        // Levels 0 to 7 map one to one, and negative or higher levels fall back to the level-7
        // drawable.
        return when (familyId) {
            0 -> R.drawable.icon_family_avatar_level0
            1 -> R.drawable.icon_family_avatar_level1
            2 -> R.drawable.icon_family_avatar_level2
            3 -> R.drawable.icon_family_avatar_level3
            4 -> R.drawable.icon_family_avatar_level4
            5 -> R.drawable.icon_family_avatar_level5
            6 -> R.drawable.icon_family_avatar_level6
            7 -> R.drawable.icon_family_avatar_level7
            else -> R.drawable.icon_family_avatar_level7
        }
    }

    /**
     * Unlike release, this also shows the default avatar and hides both pendant views.
     */
    fun setPendantHide() {
        tag = null
        binding.ivCusAvatar.setImageResource(com.obnetra.gochat.lib.common.R.drawable.icon_global_default_avatar)
        binding.ivCusPendant.setImageDrawable(null)
        binding.ivCusPag.apply {
            stop()
            freeCache()
        }
        binding.ivCusPendant.gone()
        binding.ivCusPag.gone()
    }

    /**
     * Clears the images and the PAG cache but leaves view visibility unchanged.
     */
    fun release() {
        tag = null
        binding.ivCusAvatar.setImageDrawable(null)
        binding.ivCusPendant.setImageDrawable(null)
        binding.ivCusPag.apply {
            stop()
            freeCache()
        }
    }

    fun resumePagAnim() {
        // A null or non-Int tag counts as level 0, so nothing plays after a static load, hide or
        // release.
        if (isPlayPagRes(tag as? Int ?: 0) && !binding.ivCusPag.isPlaying) {
            binding.ivCusPag.play()
        }
    }

    fun stopAndFreeCachePagAnim() {
        if (isPlayPagRes(tag as? Int ?: 0) && binding.ivCusPag.isPlaying) {
            binding.ivCusPag.apply {
                stop()
                freeCache()
            }
        }
    }

    // Levels 4 and above use an animated PAG pendant
    private fun isPlayPagRes(familyId: Int): Boolean {
        return familyId >= 4
    }
}
