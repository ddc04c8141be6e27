/*
 * Binds each couple ranking entry to a couple card in a list row and sends its taps outward. An
 * avatar tap opens that user's personal page, and the action tap passes the right-hand user to the
 * callback given to the constructor.
 */
package com.obnetra.gochat.module.mine.ui.adapter.couple

import android.view.View

import com.obnetra.gochat.lib.album.activity_transition.core.TransitionBundleFactory
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankLastTopItem
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankUser
import com.obnetra.gochat.lib.api.arouter.bean.PictureItem
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.module.mine.databinding.ItemCoupleIntimacyFriendsBinding

class CoupleIntimacyAdapter(val itemActionClick:(CoupleRankUser)->(Unit)) : BaseAdapter<CoupleRankLastTopItem, ItemCoupleIntimacyFriendsBinding>() {

  override fun convert(holder: BindViewHolder<ItemCoupleIntimacyFriendsBinding>, item: CoupleRankLastTopItem) {
    holder.viewBinding.run {
      uccvFriend.coupleInfo=item
      uccvFriend.avatarClick={
        it?.let { user -> AroHelper.Mine.goPersonalDetail(user.userId) }
      }
      // This reads coupleInfo from the view at tap time instead of capturing item, so a recycled
      // row reports the couple it now shows. A null rightUser makes the tap do nothing.
      uccvFriend.actionClick={
        uccvFriend.coupleInfo?.rightUser?.let { itemActionClick(it) }
      }
    }
  }

  /**
   * Opens the picture preview on a one-item list holding the avatar, starting at index 0, with a
   * transition bundle built from the tapped view.
   */
  private fun goPhotoPreview(transitionView: View, avatar: String) {
    AroHelper.Preview.goPreviewAct(arrayListOf(PictureItem(avatar, 0, 0)),index = 0,transitionBundle = TransitionBundleFactory.createTransitionBundle(context,transitionView,null))
  }

}
