/*
 * Displays a relationship line image that rotates itself about its bottom centre by a stored
 * angle. The angle is only recorded by setRelationAngle. A one-time global-layout listener applies
 * it once width and height are known, then makes the image visible. setRelationshipType chooses
 * the image through RelationshipUtils from the type and name.
 */
package com.obnetra.gochat.module.mine.ui.widget.relation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ViewRelationshipLineBinding
import com.obnetra.gochat.module.mine.utils.RelationshipUtils

class RelationshipLine @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var binding: ViewRelationshipLineBinding
    private var angle = 0f

    init {
        LayoutInflater.from(context).inflate(R.layout.view_relationship_line, this)
        binding = ViewRelationshipLineBinding.bind(this)
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed on its first call, so the rotation is applied only once.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                startRotateAngle()
            }
        })
    }

    private fun startRotateAngle() {
        // For example, a 40x200 view pivots at (20, 200), so the line swings around its base.
        pivotY = height.toFloat()
        pivotX = width / 2f
        rotation = angle
        setRelationshipLineVisible(true)
    }


    fun setRelationshipType(type: Int, name: String) {
        binding.ivRelationshipLine.setImageResource(RelationshipUtils.getRelationshipLine(type, name))
    }


    fun setRelationAngle(angle: Float) {
        // The value takes effect only in startRotateAngle.
        this.angle = angle
    }


    fun setRelationshipLineVisible(isVisible: Boolean) {
        binding.ivRelationshipLine.visibleOrGone(isVisible)
    }
}
