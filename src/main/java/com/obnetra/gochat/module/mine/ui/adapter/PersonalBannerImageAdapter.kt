/*
 * Feeds a banner carousel with photos and opens a full-screen preview when one is tapped. The
 * banner library calls onCreateHolder to inflate each page and onBindView to load the photo's src
 * and attach a click handler. The handler passes the page's position and view to goPhotoPreview.
 * goPhotoPreview turns every photo in the adapter's list into a preview item and opens the preview
 * screen at that index, with a transition bundle built from the tapped view.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obnetra.gochat.lib.album.activity_transition.core.TransitionBundleFactory
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPhoto
import com.obnetra.gochat.lib.api.arouter.bean.PictureItem
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ItemMinePersonalBannerImageBinding
import com.youth.banner.adapter.BannerAdapter

class PersonalBannerImageAdapter(
    val context: Context,
    imageUrls: List<BeanPhoto> = emptyList()
) :
    BannerAdapter<BeanPhoto, PersonalBannerImageAdapter.PersonalBannerViewHolder>(imageUrls) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): PersonalBannerViewHolder {
        val view =
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_mine_personal_banner_image, parent, false)
        return PersonalBannerViewHolder(view)
    }

    override fun onBindView(
        holder: PersonalBannerViewHolder?,
        data: BeanPhoto,
        position: Int,
        size: Int
    ) {
        // placeHolderResId -1 and a 150 ms cross-fade are passed to loadImage.
        holder?.binding?.ivBannerImage?.loadImage(data.src, placeHolderResId = -1, crossFadeDuration = 150)
        holder?.binding?.root?.setOnDebouncedClickListener {
            // position is the data index given by onBindView, and the preview opens at that index.
            goPhotoPreview(position, holder.itemView)
        }
    }


    class PersonalBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemMinePersonalBannerImageBinding.bind(view)
    }

    private fun goPhotoPreview(position: Int, transView: View) {
        // The whole list is converted in banner order, so position still points to the tapped
        // photo. Both sizes are passed as 0.
        val list = mDatas.map { net -> PictureItem(net.src, originWidth = 0, originHeight = 0) }
        AroHelper.Preview.goPreviewAct(
            list.toCollection(ArrayList()),
            index = position,
            transitionBundle = TransitionBundleFactory.createTransitionBundle(context, transView, null)
        )
    }


}
