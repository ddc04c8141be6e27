/*
 * Shows a user's couple partner and relationship ring inside a ConstraintLayout. setData stores
 * the user id, fills the couple section from the given item, then calls refreshFriendsMap.
 * refreshFriendsMap fetches the relationship list on the IO dispatcher and returns to the main
 * dispatcher. There the list colours the ring and is passed to the UserRelationPlay helper built
 * in init.
 */
package com.obnetra.gochat.module.mine.ui.widget.relation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetra.gochat.lib.album.activity_transition.core.TransitionBundleFactory
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankLastTopItem
import com.obnetra.gochat.lib.api.arouter.bean.PictureItem
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanRelationshipReply
import com.obnetra.gochat.module.mine.bean.RelationshipItem
import com.obnetra.gochat.module.mine.databinding.ViewUserFriendMapBinding
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.obnetra.gochat.module.mine.utils.RelationshipUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.obnetra.gochat.lib.common.R as CommonR

/**
 * 用户关系视图
 */
class UserFriendMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private var mUserId = 0L
    /**
     * Zero means no partner; the partner avatar click only navigates when this is positive.
     */
    private var cpUserId = 0L
    private lateinit var binding: ViewUserFriendMapBinding

    /**
     * Created once in init around the two container views, and fed each fetched list by
     * loadFriendsMap.
     */
    private var mUserRelationshipPlay: UserRelationPlay? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_user_friend_map, this)
        // The inflate call attaches the layout's children to this view, so binding to this finds
        // them.
        binding = ViewUserFriendMapBinding.bind(this)
        mUserRelationshipPlay =
            UserRelationPlay(panel = binding.llContainer, rlPanel = binding.rlContainer)
        binding.qivAvatar.setOnDebouncedClickListener {
        }
        binding.qivCpAvatar.setOnDebouncedClickListener {
            if (cpUserId > 0L) {
                goPersonalDetail(cpUserId)
            }
        }
    }

    //初始化数据
    fun setData(userId: Long, cpInfo: CoupleRankLastTopItem?) {
        // Must be set before refreshFriendsMap runs, because reqRelationList reads mUserId;
        // otherwise the request goes out with 0.
        mUserId = userId
        refreshCouple(cpInfo)
        refreshFriendsMap()
    }

    //请求关系列表
    suspend fun reqRelationList(): BeanResult<BeanRelationshipReply> {
        // Passes the fixed values 10 and 0 along with the stored user id.
        return MineSocketApi.reqRelationshipList(mUserId, 10, 0)
    }

    //关系列表
    private fun loadFriendsMap(list: List<RelationshipItem>) {
        // The ring is painted at once, while the list reaches mUserRelationshipPlay only after a
        // 50 ms pause on the main dispatcher.
        loadColorfulRing(list)
        mLaunch(mMain) {
            delay(50)
            mUserRelationshipPlay?.addRelationList(list)
        }
    }

    private var mAvatarUrl: String? = null

    fun loadUserAvatar(avatar: String?) {
        mAvatarUrl = avatar
        binding.qivAvatar.loadImage(load = avatar, ossSize = 300)
    }

    /**
     * 加载彩色环
     */
    private fun loadColorfulRing(list: List<RelationshipItem>) {
        val ringColorList = mutableListOf<Int>()
        // Pink opens and closes the ring, with relationship colours in between. For types A, B, A,
        // groupBy keeps first-seen key order, giving pink, A1, A2, B1, pink. An empty list gives
        // just two pinks.
        ringColorList.add(color(CommonR.color.theme_design_Pink_color))
        list.groupBy {
            it.type
        }.values.forEach { itemList ->
            itemList.forEach { item ->
                val color = RelationshipUtils.getRelationshipColor(item.type, item.relationName)
                ringColorList.add(color)
            }
        }
        ringColorList.add(color(CommonR.color.theme_design_Pink_color))

        binding.crvRing.setColors(ringColorList)
        binding.crvRing.visible()
    }

    //刷新CP
    fun refreshCouple(cpInfo: CoupleRankLastTopItem?) {
        // The day label is shown only when a partner exists, though the null branch still resets
        // its text.
        binding.ftvRelationTime.visibleOrGone(cpInfo != null)
        if (null == cpInfo) {
            cpUserId = 0
            binding.qivCpAvatar.setImageResource(CommonR.drawable.icon_global_default_avatar)
            binding.ftvRelationTime.text = "0 ${string(CommonR.string.common_day)}"
            binding.ftvCpName.text = string(R.string.mine_personal_cp_empty)
        } else {
            // A missing right user leaves the id at 0, which keeps the avatar click from
            // navigating.
            cpUserId = cpInfo.rightUser?.userId ?: 0L
            binding.ftvCpName.text = string(R.string.mine_personal_cp)
            binding.qivCpAvatar.loadImage(cpInfo.rightUser?.icon)
            // Day count is measured against the server clock, not the device clock.
            val relationDay = MTimeUtils.diffDay(cpInfo.relationTime, MTimeUtils.getServerMillis())
            binding.ftvRelationTime.text = "$relationDay ${string(CommonR.string.common_day)}"
        }
    }

    //刷新关系列表
    fun refreshFriendsMap() {
        mLaunch(mMain) {
            val res = withContext(mIO) {
                reqRelationList()
            }
            // On a failed result nothing is redrawn, so the previous ring and list stay. Null data
            // or items become an empty list.
            if (res.ok) {
                val list = res.data?.items ?: listOf()
                loadFriendsMap(list)
            }
        }
    }

    private fun goPersonalDetail(userId: Long) {
        AroHelper.Mine.goPersonalDetail(userId)
    }

    //预览照片
    private fun goPhotoPreview(view: View, url: String?) {
        val imageList = arrayListOf<PictureItem>()
        imageList.add(PictureItem(url ?: "", 0, 0))
        AroHelper.Preview.goPreviewAct(
            pictures = imageList,
            index = 0,
            transitionBundle = TransitionBundleFactory.createTransitionBundle(context, view, null),
        )
    }
}
