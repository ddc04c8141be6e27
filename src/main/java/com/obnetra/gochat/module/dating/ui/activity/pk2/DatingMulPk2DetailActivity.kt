/*
 * Shows the details of one finished multi-player PK record passed in through the intent. The
 * header (room info, both scores, and win/lose/draw labels) is drawn straight from the intent item
 * in loadHeaderPkResult. The contributor list, the player groups and the start and end times
 * arrive later through the view model's detail state, which initObserver watches. initUI wires
 * both adapters, then the header, then the observer, and only then sends the request keyed by the
 * record id, so any state emitted for that request finds the adapters and observer ready. Four
 * colour helpers map a result type to header colours.
 */
package com.obnetra.gochat.module.dating.ui.activity.pk2

import androidx.activity.viewModels
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.visibleOrInvisible
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.adapter.DatingMulPk2DetailUserAdapter
import com.obnetra.gochat.module.dating.bean.BeanMulPk2HistoryItem
import com.obnetra.gochat.module.dating.bean.BeanMulPk2HistoryPlayerItem
import com.obnetra.gochat.module.dating.bean.BeanMulPk2HistoryUsers
import com.obnetra.gochat.module.dating.bean.BeanPk2ContributionItem
import com.obnetra.gochat.module.dating.databinding.ActivityDatingRoomPk2DetailBinding
import com.obnetra.gochat.module.dating.databinding.ItemMulPk2DetialSenderBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.DatingPk2RecordViewModel
import com.obnetra.gochat.module.dating.viewmodels.MulPk2HistoryDetailViewState
import kotlin.math.max
import org.jetbrains.anko.textColor

class DatingMulPk2DetailActivity : BaseActivity<ActivityDatingRoomPk2DetailBinding>() {
    /**
     * Null when the intent has no extra or one of another type; then the header keeps its layout
     * defaults and no detail request is sent.
     */
    private val pk2Data by lazy { intent?.getExtraData() as? BeanMulPk2HistoryItem }
    private val viewModel: DatingPk2RecordViewModel by viewModels()
    private val receiverAdapter by lazy { DatingMulPk2DetailUserAdapter() }
    /**
     * Each row pairs one left and one right contributor, and either side may be null; a missing
     * side is made invisible, not gone, so the other side keeps its position.
     */
    private val mAdapter = object : BaseAdapter<BeanPk2ContributionItem, ItemMulPk2DetialSenderBinding>() {
        override fun convert(
            holder: BindViewHolder<ItemMulPk2DetialSenderBinding>,
            item: BeanPk2ContributionItem
        ) {
            with(holder.viewBinding) {
                clLeftContainer.visibleOrInvisible(item.leftUser != null)
                clRightContainer.visibleOrInvisible(item.rightUser != null)
                // A crown appears only on the first row of the list, and only for a side that has
                // a user.
                ivTopCrown.visibleOrGone(item.leftUser != null && holder.bindingAdapterPosition == 0)
                ivRightTopCrown.visibleOrGone(item.rightUser != null && holder.bindingAdapterPosition == 0)
                item.leftUser?.let {
                    qivLeftAvatar.loadImage(it.avatar)
                    mtvLeftNickname.setNicknameText(it, 0, color(R.color.white))
                    // The contribution value is divided by 100 before cutQian formats it; the
                    // right side does the same with rightValue.
                    ftvLeftNum.text = GoChatUtlis.cutQian(item.leftValue / 100)
                }
                item.rightUser?.let {
                    qivRightAvatar.loadImage(it.avatar)
                    mtvRightNickname.setNicknameText(it, 0, color(R.color.white))
                    ftvRightNum.text = GoChatUtlis.cutQian(item.rightValue / 100)
                }
                // Listeners are set again on every bind, so a recycled holder always acts on its
                // current item; tapping a side with no user does nothing.
                qivLeftAvatar.setOnDebouncedClickListener {
                    item.leftUser?.let {
                        AroHelper.Mine.goPersonalDetail(it.id)
                    }
                }
                qivRightAvatar.setOnDebouncedClickListener {
                    item.rightUser?.let {
                        AroHelper.Mine.goPersonalDetail(it.id)
                    }
                }
            }
        }

    }

    override fun initUI() {
        binding.rvPk2Sender.adapter = mAdapter
        // The user strips of the result header stay hidden here; players are shown in rvReceivers
        // instead.
        binding.incResult.llUsersLeft.gone()
        binding.incResult.llUsersRight.gone()

        binding.rvReceivers.adapter = receiverAdapter

        loadHeaderPkResult()

        initObserver()

        // The request goes out only when the intent item exists, using its id as the record key.
        pk2Data?.let {
            viewModel.reqMulPk2Detail(it.id)
        }
    }

    private fun initObserver() {
        viewModel.mulPk2DetailViewState.observe(this) {
            when (it) {
                is MulPk2HistoryDetailViewState.ReqMulPk2Detail -> {
                    // The list is hidden when items is null or empty, but setList still receives
                    // the value so old rows are replaced.
                    binding.rvPk2Sender.visibleOrGone(!it.info.items.isNullOrEmpty())
                    mAdapter.setList(it.info.items)
                    // The receivers list is shown when at least one side has players;
                    // dealPlayerAvatar then builds its groups.
                    binding.rvReceivers.visibleOrGone(!it.info.leftPlayer.isNullOrEmpty()||!it.info.rightPlayer.isNullOrEmpty())
                    dealPlayerAvatar(it.info.leftPlayer,it.info.rightPlayer)
                    // The start and end times come from the view state itself, not from info, and
                    // are formatted as date plus hour and minute.
                    binding.tvPkStartTime.text = TimeUtils.millis2String(it.startTime, MTimeUtils.DATE_FORMATE_yyyyMMddHHmm)
                    binding.tvPkEndTime.text = TimeUtils.millis2String(it.endTime, MTimeUtils.DATE_FORMATE_yyyyMMddHHmm)
                }

                is MulPk2HistoryDetailViewState.ReqMulPk2DetailFailed -> {
                    // A failed request only shows its message; the header drawn from the intent
                    // stays as it is.
                    it.errMsg.toastShort()
                }
            }
        }
    }

    private fun loadHeaderPkResult() {
        // Without the intent item the header is left untouched and no room click is wired.
        val data = pk2Data?: return

        // Tapping the room block opens its voice chat by roomId, passing 0 as the last argument.
        binding.incResult.llRoomInfo.setOnDebouncedClickListener {
            VoiceChatHelper.getInstance().goVoiceChat(this@DatingMulPk2DetailActivity, data.roomId, 0)
        }

        binding.incResult.tvRoomName.text = data.roomName
        binding.incResult.qivRoomAvatar.loadImage(data.roomCover)
        // Both scores are divided by 100 before formatting, with tvLeftNum taking rightScore and
        // tvRightNum taking leftScore.
        binding.incResult.tvLeftNum.text = GoChatUtlis.cutQian(data.rightScore / 100)
        binding.incResult.tvRightNum.text = GoChatUtlis.cutQian(data.leftScore / 100)
        // If winner is 1, the left side gets type 2 styling with the lose text and the right side
        // gets type 1 with the win text. Winner 2 swaps them. Any other value styles both sides as
        // type 3 with the draw text.
        when (data.winner) {
            1 -> {
                binding.incResult.tvLeftNum.setTextColor(getNumTextColor(2))
                binding.incResult.stvLeftResult.setStrokeColor(getTextStrokeColor(2))
                binding.incResult.stvLeftResult.textColor = getTextColor(2)
                // The shadow uses a radius of 8 scaled pixels, no horizontal offset and a vertical
                // offset of 1 scaled pixel, in the type's shadow colour.
                binding.incResult.stvLeftResult.setStrokeShadowLayer(ppx(8).toFloat(), 0f, ppx(1).toFloat(),getTextShadowColor(2))
                binding.incResult.stvLeftResult.text = string(com.valtador.lib.games.R.string.games_pk2_lose)
                binding.incResult.tvRightNum.setTextColor(getNumTextColor(1))
                binding.incResult.stvRightResult.setStrokeColor(getTextStrokeColor(1))
                binding.incResult.stvRightResult.textColor = getTextColor(1)
                binding.incResult.stvRightResult.setStrokeShadowLayer(ppx(8).toFloat(), 0f, ppx(1).toFloat(),getTextShadowColor(1))
                binding.incResult.stvRightResult.text = string(com.valtador.lib.games.R.string.games_pk2_win)
            }

            2 -> {
                binding.incResult.tvLeftNum.setTextColor(getNumTextColor(1))
                binding.incResult.stvLeftResult.setStrokeColor(getTextStrokeColor(1))
                binding.incResult.stvLeftResult.textColor = getTextColor(1)
                binding.incResult.stvLeftResult.setStrokeShadowLayer(ppx(8).toFloat(), 0f, ppx(1).toFloat(),getTextShadowColor(1))
                binding.incResult.stvLeftResult.text = string(com.valtador.lib.games.R.string.games_pk2_win)
                binding.incResult.tvRightNum.setTextColor(getNumTextColor(2))
                binding.incResult.stvRightResult.setStrokeColor(getTextStrokeColor(2))
                binding.incResult.stvRightResult.textColor = getTextColor(2)
                binding.incResult.stvRightResult.setStrokeShadowLayer(ppx(8).toFloat(), 0f, ppx(1).toFloat(),getTextShadowColor(2))
                binding.incResult.stvRightResult.text = string(com.valtador.lib.games.R.string.games_pk2_lose)
            }

            // 0,其他:平局
            else -> {
                binding.incResult.tvLeftNum.setTextColor(getNumTextColor(3))
                binding.incResult.stvLeftResult.setStrokeColor(getTextStrokeColor(3))
                binding.incResult.stvLeftResult.textColor = getTextColor(3)
                binding.incResult.stvLeftResult.setStrokeShadowLayer(ppx(8).toFloat(), 0f, ppx(1).toFloat(),getTextShadowColor(3))
                binding.incResult.stvLeftResult.text = string(com.valtador.lib.games.R.string.games_pk2_draw)
                binding.incResult.tvRightNum.setTextColor(getNumTextColor(3))
                binding.incResult.stvRightResult.setStrokeColor(getTextStrokeColor(3))
                binding.incResult.stvRightResult.textColor = getTextColor(3)
                binding.incResult.stvRightResult.setStrokeShadowLayer(ppx(8).toFloat(), 0f, ppx(1).toFloat(),getTextShadowColor(3))
                binding.incResult.stvRightResult.text = string(com.valtador.lib.games.R.string.games_pk2_draw)

            }
        }
    }

    /**
     * Splits both player lists into groups of up to nine rows, one group per receiverAdapter item,
     * pairing the left and right players by index. Null and empty lists count as empty.
     */
    private fun dealPlayerAvatar(leftPlayers: ArrayList<BeanMulPk2HistoryPlayerItem>?,
                                 rightPlayers: ArrayList<BeanMulPk2HistoryPlayerItem>?) {
        // maxSize is the longer list's length, so every index of the longer side is visited. For
        // example, 12 left and 5 right players give 12.
        val maxSize = when {
            leftPlayers.isNullOrEmpty() && rightPlayers.isNullOrEmpty() -> 0
            // This branch is reached only when the left side is empty and the right is not, so
            // rightPlayers is non-null here.
            leftPlayers.isNullOrEmpty() -> rightPlayers!!.size
            rightPlayers.isNullOrEmpty() -> leftPlayers.size
            else -> max(leftPlayers.size, rightPlayers.size)
        }

        val tempReceiverList = ArrayList<BeanMulPk2HistoryUsers>()

        // This placeholder is always replaced at index 0 before anything is added, so it never
        // reaches the list.
        var currentItem: BeanMulPk2HistoryUsers = BeanMulPk2HistoryUsers(arrayListOf(),arrayListOf())

        // 每9个玩家分为一组
        for (index in 0 until  maxSize) {
            // getOrNull yields null once the shorter side runs out, so that side simply gets no
            // entry in later rows.
            val leftPlayerItem: BeanMulPk2HistoryPlayerItem? = if (!leftPlayers.isNullOrEmpty()) {
                leftPlayers.getOrNull(index)
            } else {
                null
            }
            val rightPlayerItem: BeanMulPk2HistoryPlayerItem? = if (!rightPlayers.isNullOrEmpty()) {
                rightPlayers.getOrNull(index)
            } else {
                null
            }

            // A fresh group starts at index 0 and at every multiple of 9 (0, 9, 18 and so on).
            if (index == 0 || index%9 ==0) {
                currentItem = BeanMulPk2HistoryUsers(arrayListOf(),arrayListOf())
            }

            leftPlayerItem?.let { currentItem.leftPlayer.add(it) }
            rightPlayerItem?.let { currentItem.rightPlayer.add(it) }

            // The group is added to the list as soon as it is created, and the next eight
            // iterations fill that same object. With 12 left and 5 right players, group one holds
            // left 0–8 and right 0–4, and group two holds left 9–11 and no right players.
            if (index == 0 || index%9 ==0) {
                tempReceiverList.add(currentItem)
            }

        }
        // An empty list is also set when both sides are empty, which clears any earlier groups.
        receiverAdapter.setList(tempReceiverList)
    }

    //1-胜利，2-失败，其他-平局
    private fun getNumTextColor(type: Long): Int {
        return when (type) {
            1L -> color(com.obnetra.gochat.lib.common.R.color.yellow_ffdf6f)
            2L -> color(com.obnetra.gochat.lib.common.R.color.blue_A9B9D0)
            else -> color(com.obnetra.gochat.lib.common.R.color.brown_9A887E)
        }
    }

    /**
     * Gives the stroke colour around the result label, using the same type mapping as
     * getNumTextColor.
     */
    private fun getTextStrokeColor(type: Long): Int {
        return when (type) {
            1L -> color(com.obnetra.gochat.lib.common.R.color.pink_FF3D00)
            2L -> color(com.obnetra.gochat.lib.common.R.color.blue_0f5df3)
            else -> color(com.obnetra.gochat.lib.common.R.color.brown_653825)
        }
    }

    /**
     * Gives the fill colour of the result label; each type maps to the same colours that
     * getNumTextColor uses for the score.
     */
    private fun getTextColor(type: Long): Int {
        return when (type) {
            1L -> color(com.obnetra.gochat.lib.common.R.color.yellow_ffdf6f)
            2L -> color(com.obnetra.gochat.lib.common.R.color.blue_A9B9D0)
            else -> color(com.obnetra.gochat.lib.common.R.color.brown_9A887E)
        }
    }

    /**
     * Gives the result label's shadow colour, using the _60 variant of each type's colour.
     */
    private fun getTextShadowColor(type: Long): Int {
        return  when (type) {
            1L -> color(com.obnetra.gochat.lib.common.R.color.pink_FF0F00_60)
            2L -> color(com.obnetra.gochat.lib.common.R.color.blue_6483BF_60)
            else -> color(com.obnetra.gochat.lib.common.R.color.brown_653825_60)
        }
    }

}
