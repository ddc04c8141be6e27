/*
 * Top background view whose image comes from the global picture config: on construction it
 * inflates its layout into itself and loads the file of the entry with id 1, using
 * icon_fragment_top as placeholder and on error.
 */
package com.obnetra.gochat.lib.common.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.ViewFragmentTopBgBinding
import com.obnetra.gochat.lib.imgload.glide.loadImage

class AppTopBgView : FrameLayout {

    private lateinit var viewBinding: ViewFragmentTopBgBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = ViewFragmentTopBgBinding.inflate(layoutInflater, this)

        // If the config is null, has no entry with id 1, or that entry has no file, no load is
        // started and the layout's own image stays.
        GlobalConfig.instance.getPicConfig()?.let {
            it.find { it.id == 1 }?.file?.let {
                viewBinding.ivTopBg.loadImage(
                    load = it,
                    placeHolderResId = R.drawable.icon_fragment_top,
                    errorResId = R.drawable.icon_fragment_top
                )
            }
        }
    }
}
