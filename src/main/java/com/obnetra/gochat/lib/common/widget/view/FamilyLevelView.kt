/*
 * Shows a family level badge: the view inflates view_family_level into itself, and setLevel
 * replaces the image's background with the icon that UniversalBadgeUtils.getFamilyLevelIcon
 * returns for the level.
 */
package com.obnetra.gochat.lib.common.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.badge.UniversalBadgeUtils

class FamilyLevelView(context: Context, attrs: AttributeSet) :
  FrameLayout(context, attrs) {

  lateinit var ivLevel: ImageView

  init {
    LayoutInflater.from(context).inflate(R.layout.view_family_level, this)
    ivLevel = findViewById<ImageView>(R.id.iv_level)!!
  }

  fun setLevel(level: Int) {
    // The icon goes on the background, not the image source.
    ivLevel.background = ContextCompat.getDrawable(context, UniversalBadgeUtils.getFamilyLevelIcon(level))
  }

}
