/*
 * Shows one related user as an avatar with a relationship icon, name, colored border and
 * background, and the number of days the relationship has lasted; tapping it opens that user's
 * personal detail page. setData fills every field and sets the user id that the click handler
 * reads.
 */
package com.obnetra.gochat.module.mine.ui.widget.relation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.RelationshipItem
import com.obnetra.gochat.module.mine.databinding.ViewUserRelationBinding
import com.obnetra.gochat.module.mine.utils.RelationshipUtils

import org.jetbrains.anko.backgroundResource

class UserRelationView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding: ViewUserRelationBinding

    /**
     * Stays 0 until setData runs; the click handler reads it at tap time.
     */
    private var mUserId: Long = 0L
    init {
         // Inflating with this as the root attaches the layout's views to this view, and the
         // binding then binds to them.
         LayoutInflater.from(context).inflate(R.layout.view_user_relation,this)
        binding = ViewUserRelationBinding.bind(this)
        binding.root.setOnDebouncedClickListener {
            AroHelper.Mine.goPersonalDetail(mUserId)
        }
    }

    fun setData(data: RelationshipItem) {
        mUserId=data.target.id
        binding.ivRelationIcon.setImageResource(RelationshipUtils.getRelationshipTopIcon(data.type,data.relationName))
        binding.qivAvatar.loadImage(data.target.avatar)
        binding.qivAvatar.borderWidth=2.ppx()
        binding.qivAvatar.borderColor=RelationshipUtils.getRelationshipColor(data.type,data.relationName)
        binding.tvRelationshipName.text=data.relationName
        binding.llRelationContainer.backgroundResource = RelationshipUtils.getRelationshipBg(data.type,data.relationName)
        // Days between relationTime and the current server time, followed by the localized day
        // word.
        binding.ftvRelationTime.text="${MTimeUtils.diffDay(data.relationTime,MTimeUtils.serverMillis)} ${string(com.obnetra.gochat.lib.common.R.string.common_day)}"
    }
}
