/*
 * Shows one voice chat's daily or weekly ranking, split into a three-slot podium header and a
 * scrolling list of the remaining entries, with the current user's own rank in a bottom bar.
 * initUI reads the chat id and the two selectors from the arguments, builds the adapter and
 * header, and registers the observer. It also fills the bottom bar from the locally stored
 * profile, then requests data 500 ms later. When VoiceRankViewModel publishes a success state, the
 * reply's list is split: the first three go to initTopThree, the rest to the adapter, and the
 * reply's own `mine` row repaints the bottom bar.
 */
package com.obnetra.gochat.module.dating.ui.voice

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnetra.gochat.lib.api.arouter.bean.BeanNoble
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.Charm
import com.obnetra.gochat.lib.api.arouter.bean.Wealth
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.badge.RookieBadge
import com.obnetra.gochat.lib.common.badge.UnionBadge
import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup
import com.obnetra.gochat.lib.common.textview.MTextView
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.SuperManagerOpDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.bean.VoiceRoomRankItem
import com.obnetra.gochat.lib.message.bean.VoiceRoomRankReply
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.FragmentVoiceDailyAndWeekRankBinding
import com.obnetra.gochat.module.dating.viewmodels.VoiceRankViewModel
import com.obnetra.gochat.module.message.ui.adapter.voicechat.VoiceRankAdapter
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.jetbrains.anko.textColor

class VoiceDailyAndWeekRankFragment : BaseFragment<FragmentVoiceDailyAndWeekRankBinding>() {
    /**
     * Variant selector. A value of 1 passes true to the adapter and shows wealth level badges; any
     * other value shows charm level badges. requestData only recognises 1 and 2.
     */
    private var type: Int = 1
    /**
     * Combined with type to choose the request code in requestData.
     */
    private var rankType: Int = PARAMS_RANK_TYPE_DAILY
    /**
     * Sent with every rank request; stays 0 if no arguments were given.
     */
    private var chatId: Long = 0L
    private var rankListAdapter: VoiceRankAdapter? = null
    /**
     * Inflated once in initUI and refilled on every successful reply, so its views keep listeners
     * from earlier replies.
     */
    private var headView: View? = null

    private val viewModel by viewModels<VoiceRankViewModel>()

    override fun initUI() {
        // Bundle getters return 0 for missing keys, and 0 matches neither rank type, so
        // requestData would then send no request.
        arguments?.let {
            type = it.getInt(PARAMS_TYPE)
            chatId = it.getLong(PARAMS_GROUP_CHAT_ID)
            rankType = it.getInt(PARAMS_RANK_TYPE)
        }
        binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context)
        // The adapter receives only whether type is 1.
        rankListAdapter = VoiceRankAdapter(type == 1)
        binding.rvList.adapter = rankListAdapter
        // Tapping a list row posts that row's user id to the shared profile dialog event.
        rankListAdapter?.setItemClickListener(object : VoiceRankAdapter.OnItemClickListener {
            override fun onClick(item: VoiceRoomRankItem) {
                VoiceChatEvent.showPersonalProfileDialog().postValue(item.userId)
            }
        })
        // Inflated with attachToRoot false, so it takes layout params from the list but is
        // attached only later, by setHeaderView in initTopThree.
        headView =
            layoutInflater.inflate(R.layout.view_voice_rank_head_top_three, binding.rvList, false)
        // The observer and the placeholder bottom bar are both in place before the delayed request
        // can produce a reply.
        initObserver()
        initDefaultMineRank()
        // The request runs on the main thread after a 500 ms delay.
        mLaunch {
            delay(500)
            withContext(Dispatchers.Main) { requestData() }
        }
    }

    /**
     * Maps (rankType, type) to a request code: daily+1 gives 3, daily+2 gives 4, week+1 gives 5,
     * and week+2 gives 6. For example, rankType 2 with type 2 sends 6. Any other pair sends
     * nothing, so no state ever arrives.
     */
    fun requestData() {
        when (rankType) {
            PARAMS_RANK_TYPE_DAILY -> {
                when (type) {
                    1 -> {
                        viewModel.getVoiceRankList(
                            chatId,
                            3
                        )
                    }

                    2 -> {
                        viewModel.getVoiceRankList(
                            chatId,
                            4
                        )
                    }
                }
            }

            PARAMS_RANK_TYPE_WEEK -> {
                when (type) {
                    1 -> {
                        viewModel.getVoiceRankList(
                            chatId,
                            5
                        )
                    }

                    2 -> {
                        viewModel.getVoiceRankList(
                            chatId,
                            6
                        )
                    }
                }
            }
        }
    }

    private fun initObserver() {
        viewModel.rankState.observe(this) {
            when (it) {
                is VoiceRankViewModel.VoiceRankState.GetRankListSuccess -> {
                    // take(3) copies the first three entries into a new list before the reply list
                    // is trimmed below, so the podium keeps them after the removals.
                    val topThreeList = arrayListOf<VoiceRoomRankItem>()
                    val topList = it.reply.rankList
                    if (topList != null && topList.isNotEmpty()) {
                        topThreeList.addAll(topList.take(3))
                    }
                    // Called even with an empty list, so the podium is repainted with placeholders
                    // when the ranking is empty.
                    initTopThree(topThreeList)
                    //移除前三名的数据
                    if (it.reply.rankList != null && it.reply.rankList!!.isNotEmpty() && it.reply.rankList!!.size >= 4) {
                        //移除前3名，然后设置给adapter
                        for (i in 0..2) {
                            // Each removeAt(0) shifts the rest forward, so three removals drop
                            // ranks 1 to 3. For example, 10 entries leave 7, starting with the
                            // fourth. This mutates the reply's own list, and it happens only when
                            // at least four entries arrived.
                            it.reply.rankList!!.removeAt(0)
                        }
                        rankListAdapter?.setList(it.reply.rankList)
                    }
                    // Runs after the list handling, so the bottom bar reflects the server's `mine`
                    // row instead of the placeholder.
                    initMineRank(it.reply)
                    binding.rlBottom.visible()
                }

                is VoiceRankViewModel.VoiceRankState.GetRankListError -> {
                    // On failure the list shows a network error view, the message is toasted, and
                    // the bottom bar is still revealed with whatever the placeholder put there.
                    rankListAdapter?.setEmptyView(getNetworkEmptyView())
                    it.msg.toast()
                    binding.rlBottom.visible()
                }
                else -> {}
            }
        }
    }

    /**
     * Fills the three podium slots from a list of at most three entries. A filled slot gets the
     * avatar, nickname, coin value, tag badges, medal badge and tap-to-profile listeners. An empty
     * slot gets the placeholder avatar and the no-user text, with coin and badge groups hidden.
     * All six avatar and nickname views get long-press listeners in every case.
     */
    private fun initTopThree(list: ArrayList<VoiceRoomRankItem>) {
        // The header is built in initUI, so this guard only matters if a state arrives before
        // that.
        if (headView == null) return
        val qivAvatar1 =
            headView!!.findViewById<QMUIRadiusImageView2>(R.id.qiv_avatar1)
        val qivAvatar2 = headView!!.findViewById<QMUIRadiusImageView2>(R.id.qiv_avatar2)
        val qivAvatar3 = headView!!.findViewById<QMUIRadiusImageView2>(R.id.qiv_avatar3)
        val tvNickName1 = headView!!.findViewById<MTextView>(R.id.tv_nickname1)
        val tvNickName2 = headView!!.findViewById<MTextView>(R.id.tv_nickname2)
        val tvNickName3 = headView!!.findViewById<MTextView>(R.id.tv_nickname3)
        val tvCoin1 = headView!!.findViewById<TextView>(R.id.tv_coin1)
        val tvCoin2 = headView!!.findViewById<TextView>(R.id.tv_coin2)
        val tvCoin3 = headView!!.findViewById<TextView>(R.id.tv_coin3)

        val ubg1 = headView!!.findViewById<UniversalBadgeGroup>(R.id.ubg1)
        val ubg2 = headView!!.findViewById<UniversalBadgeGroup>(R.id.ubg2)
        val ubg3 = headView!!.findViewById<UniversalBadgeGroup>(R.id.ubg3)

        val ubg1Medal = headView!!.findViewById<UniversalBadgeGroup>(R.id.ubg1_medal)
        val ubg2Medal = headView!!.findViewById<UniversalBadgeGroup>(R.id.ubg2_medal)
        val ubg3Medal = headView!!.findViewById<UniversalBadgeGroup>(R.id.ubg3_medal)


        val unionBadge1 = headView!!.findViewById<UnionBadge>(R.id.union_badge1)
        val unionBadge2 = headView!!.findViewById<UnionBadge>(R.id.union_badge2)
        val unionBadge3 = headView!!.findViewById<UnionBadge>(R.id.union_badge3)

        val rookieBadge1 = headView!!.findViewById<RookieBadge>(R.id.rookie_badge1)
        val rookieBadge2 = headView!!.findViewById<RookieBadge>(R.id.rookie_badge2)
        val rookieBadge3 = headView!!.findViewById<RookieBadge>(R.id.rookie_badge3)

        // With an empty list, all three slots get the placeholder treatment.
        if (list.isEmpty()) {
            qivAvatar1.loadImage(com.obnetra.gochat.lib.common.R.drawable.icon_voice_rank_empty_avatar)
            tvNickName1.text = string(R.string.dating_voice_rank_no_user)
            tvCoin1.gone()
            ubg1.gone()
            ubg1Medal.gone()
            qivAvatar2.loadImage(com.obnetra.gochat.lib.common.R.drawable.icon_voice_rank_empty_avatar)
            tvNickName2.text = string(R.string.dating_voice_rank_no_user)
            tvCoin2.gone()
            ubg2.gone()
            ubg2Medal.gone()
            qivAvatar3.loadImage(com.obnetra.gochat.lib.common.R.drawable.icon_voice_rank_empty_avatar)
            tvNickName3.text = string(R.string.dating_voice_rank_no_user)
            tvCoin3.gone()
            ubg3.gone()
            ubg3Medal.gone()
        } else {
            // The size picks how many leading slots are filled; the remaining slots fall back to
            // placeholders.
            when (list.size) {
                1 -> {
                    //第一名
                    val user1Info = prepareUserInfo(list[0])
                    qivAvatar1.loadImage(list[0].avatar)
                    tvNickName1.setNicknameText(user1Info)
                    // The coin is divided by 100 with integer division before formatting. For
                    // example, 123456 becomes 1234, and 99 becomes 0.
                    tvCoin1.text = GoChatUtlis.cutQian(list[0].coin.div(100L))
                    setUserTag(list[0], ubg1, unionBadge1, rookieBadge1)
                    setUserMedals(list[0], ubg1Medal)
                    //第二名
                    qivAvatar2.loadImage(com.obnetra.gochat.lib.common.R.drawable.icon_voice_rank_empty_avatar)
                    tvNickName2.text = string(R.string.dating_voice_rank_no_user)
                    tvCoin2.gone()
                    ubg2.gone()
                    ubg2Medal.gone()
                    //第三名
                    qivAvatar3.loadImage(com.obnetra.gochat.lib.common.R.drawable.icon_voice_rank_empty_avatar)
                    tvNickName3.text = string(R.string.dating_voice_rank_no_user)
                    tvCoin3.gone()
                    ubg3.gone()
                    ubg3Medal.gone()
                    // Tap listeners are attached only to filled slots.
                    qivAvatar1.setOnDebouncedClickListener {
                        VoiceChatEvent.showPersonalProfileDialog().postValue(list[0].userId)
                    }
                    tvNickName1.setOnDebouncedClickListener {
                        VoiceChatEvent.showPersonalProfileDialog().postValue(list[0].userId)
                    }
                }

                2 -> {
                    //第一名
                    val user1Info = prepareUserInfo(list[0])
                    qivAvatar1.loadImage(list[0].avatar)
                    tvNickName1.setNicknameText(user1Info)
                    tvCoin1.text = GoChatUtlis.cutQian(list[0].coin.div(100L))
                    setUserTag(list[0], ubg1, unionBadge1, rookieBadge1)
                    setUserMedals(list[0], ubg1Medal)
                    
                    qivAvatar1.setOnDebouncedClickListener {
                        VoiceChatEvent.showPersonalProfileDialog().postValue(list[0].userId)
                    }
                    tvNickName1.setOnDebouncedClickListener {
                        VoiceChatEvent.showPersonalProfileDialog().postValue(list[0].userId)
                    }
                    //第二名
                    val user2Info = prepareUserInfo(list[1])
                    qivAvatar2.loadImage(list[1].avatar)
                    tvNickName2.setNicknameText(user2Info)
                    tvCoin2.text = GoChatUtlis.cutQian(list[1].coin.div(100L))
                    setUserTag(list[1], ubg2, unionBadge2, rookieBadge2)
                    setUserMedals(list[1], ubg2Medal)
                    qivAvatar2.setOnDebouncedClickListener {
                        VoiceChatEvent.showPersonalProfileDialog().postValue(list[1].userId)
                    }
                    tvNickName2.setOnDebouncedClickListener {
                        VoiceChatEvent.showPersonalProfileDialog().postValue(list[1].userId)
                    }
                    //第三名
                    qivAvatar3.loadImage(com.obnetra.gochat.lib.common.R.drawable.icon_voice_rank_empty_avatar)
                    // Same effect as assigning text in the other placeholder branches.
                    tvNickName3.setText(string(R.string.dating_voice_rank_no_user))
                    tvCoin3.gone()
                    ubg3.gone()
                    ubg3Medal.gone()
                }

                3 -> {
                    //第一名
                    val user1Info = prepareUserInfo(list[0])
                    qivAvatar1.loadImage(list[0].avatar)
                    tvNickName1.setNicknameText(user1Info)
                    tvCoin1.text = GoChatUtlis.cutQian(list[0].coin.div(100L))
                    setUserTag(list[0], ubg1, unionBadge1, rookieBadge1)
                    setUserMedals(list[0], ubg1Medal)
                    qivAvatar1.setOnDebouncedClickListener {
                        VoiceChatEvent.showPersonalProfileDialog().postValue(list[0].userId)
                    }
                    tvNickName1.setOnDebouncedClickListener {
                        VoiceChatEvent.showPersonalProfileDialog().postValue(list[0].userId)
                    }
                    //第二名
                    val user2Info = prepareUserInfo(list[1])
                    qivAvatar2.loadImage(list[1].avatar)
                    tvNickName2.setNicknameText(user2Info)
                    tvCoin2.text = GoChatUtlis.cutQian(list[1].coin.div(100L))
                    setUserTag(list[1], ubg2, unionBadge2, rookieBadge2)
                    setUserMedals(list[1], ubg2Medal)
                    qivAvatar2.setOnDebouncedClickListener {
                        VoiceChatEvent.showPersonalProfileDialog().postValue(list[1].userId)
                    }
                    tvNickName2.setOnDebouncedClickListener {
                        VoiceChatEvent.showPersonalProfileDialog().postValue(list[1].userId)
                    }
                    //第三名
                    val user3Info = prepareUserInfo(list[2])
                    qivAvatar3.loadImage(list[2].avatar)
                    tvNickName3.setNicknameText(user3Info)
                    tvCoin3.text = GoChatUtlis.cutQian(list[2].coin.div(100L))
                    setUserTag(list[2], ubg3, unionBadge3, rookieBadge3)
                    setUserMedals(list[2], ubg3Medal)
                    qivAvatar3.setOnDebouncedClickListener {
                        VoiceChatEvent.showPersonalProfileDialog().postValue(list[2].userId)
                    }
                    tvNickName3.setOnDebouncedClickListener {
                        VoiceChatEvent.showPersonalProfileDialog().postValue(list[2].userId)
                    }
                }
            }
        }

        // The lookups use getOrNull, so a slot without a user opens the dialog with a null name
        // and id. For example, with a one-entry list, slots 2 and 3 pass (null, null). Returning
        // true consumes the long press so no tap follows.
        qivAvatar1.setOnLongClickListener {
            SuperManagerOpDialog.show(
                list.getOrNull(
                    0
                )?.nickname, list.getOrNull(0)?.userId
            )
            true
        }
        tvNickName1.setOnLongClickListener {
            SuperManagerOpDialog.show(
                list.getOrNull(
                    0
                )?.nickname, list.getOrNull(0)?.userId
            )
            true
        }
        qivAvatar2.setOnLongClickListener {
            SuperManagerOpDialog.show(
                list.getOrNull(
                    1
                )?.nickname, list.getOrNull(1)?.userId
            )
            true
        }
        tvNickName2.setOnLongClickListener {
            SuperManagerOpDialog.show(
                list.getOrNull(
                    1
                )?.nickname, list.getOrNull(1)?.userId
            )
            true
        }
        qivAvatar3.setOnLongClickListener {
            SuperManagerOpDialog.show(
                list.getOrNull(
                    2
                )?.nickname, list.getOrNull(2)?.userId
            )
            true
        }
        tvNickName3.setOnLongClickListener {
            SuperManagerOpDialog.show(
                list.getOrNull(
                    2
                )?.nickname, list.getOrNull(2)?.userId
            )
            true
        }

        // Attached after every slot is filled; the non-null assertion relies on the guard at the
        // top.
        rankListAdapter?.setHeaderView(headView!!)

    }

    /**
     * Builds the badge code list in this order: 8 always, then 6 when nobleId is nonzero, then 3
     * when type is 1 and wealthLevel is nonzero, otherwise 2 when charmLevel is nonzero. For
     * example, type 2 with nobleId 5 and charmLevel 0 gives [8, 6]. Rookie and union badges are
     * loaded separately at 20 px converted by ppx.
     */
    private fun setUserTag(
        item: VoiceRoomRankItem,
        ubg: UniversalBadgeGroup,
        unionBadge: UnionBadge,
        rookieBadge: RookieBadge
    ) {
        val users = arrayListOf<Int>()
        //展示国籍
        users.add(8) //国籍
        if (item.nobleId != 0)
            users.add(6)//贵族
        if (type == 1) {
            //财富等级
            if (item.wealthLevel != 0) {
                users.add(3)
            }
        } else {
            //魅力等级
            if (item.charmLevel != 0) {
                users.add(2)
            }
        }

        ubg.setBadges(users)
        ubg.setUserInfo(prepareUserInfo(item))

        rookieBadge.loadBadge(item.newUserMedalInfo, ppx(20))
        unionBadge.loadUnion(item.guildLogoInfo, ppx(20))
    }

    /**
     * Uses a second badge group that shows only code 10, so medals sit apart from the tag badges.
     */
    private fun setUserMedals(
        item: VoiceRoomRankItem,
        ubg: UniversalBadgeGroup
    ) {
        //勋章
        ubg.setBadges(intArrayOf(10))
        ubg.setUserInfo(prepareUserInfo(item))
    }

    /**
     * Converts a rank row into a BeanUserInfo so badge groups and nickname views can render it.
     * Only the level and noble id fields carry row data; the other Charm, Wealth and BeanNoble
     * fields are zeros, empty strings, an empty list or -1. A null nickname or avatar becomes an
     * empty string, and null medals become a new empty list.
     */
    private fun prepareUserInfo(item: VoiceRoomRankItem): BeanUserInfo {
        return BeanUserInfo().apply {
            id = item.userId
            nickname = item.nickname ?: ""
            avatar = item.avatar ?: ""
            gender = item.gender
            countryCode = item.countryCode
            // The row's age is stored in birthDay as a Long.
            birthDay = item.age.toLong()
            charm = Charm(
                0L, "", item.charmLevel, "", 0L
            )
            wealth = Wealth(
                0L, "", item.wealthLevel, "", 0L
            )
            noble = BeanNoble(
                arrayListOf(), "", item.nobleId, "", -1L, "", ""
            )
            medals = item.medals ?: mutableListOf()

            guildLogoInfo = item.guildLogoInfo

            newUserMedalInfo = item.newUserMedalInfo
        }
    }

    /**
     * Replaces the placeholder bottom bar with the reply's `mine` row. Tapping the bar opens the
     * locally stored user's profile, and does nothing if none is stored. The main badge group gets
     * 6, then 3 or 2 by the same rules as setUserTag, then 10. Nationality (code 8) goes into the
     * separate ubgCountry group instead.
     */
    private fun initMineRank(reply: VoiceRoomRankReply) {
        binding.rlBottom.setOnDebouncedClickListener {
            //跳转到自己个人详情
            UserInfoUtils.instance.getUserInfo()?.let { userInfo ->
                VoiceChatEvent.showPersonalProfileDialog().postValue(userInfo.id)
            }
        }
        binding.qivAvatar.loadImage(reply.mine.avatar)
        val users = arrayListOf<Int>()
        if (reply.mine.nobleId != 0)
            users.add(6)//贵族
        if (type == 1) {
            //财富等级
            if (reply.mine.wealthLevel != 0) {
                users.add(3)
            }
        } else {
            //魅力等级
            if (reply.mine.charmLevel != 0) {
                users.add(2)
            }
        }

        val beanUserInfo = prepareUserInfo(reply.mine)

        binding.tvNickanme.setNicknameText(beanUserInfo)
        //勋章
        users.add(10)

        binding.ubg.setBadges(users)
        binding.ubg.setUserInfo(beanUserInfo)
        //展示国籍
        binding.ubgCountry.setBadges(intArrayOf(8))
        binding.ubgCountry.setUserInfo(beanUserInfo)

        // The rookie and union badges here are loaded at 16 px, smaller than the podium's 20 px.
        binding.rookieBadge.loadBadge(beanUserInfo.newUserMedalInfo, ppx(16))
        binding.unionBadge.loadUnion(beanUserInfo.guildLogoInfo, ppx(16))

        // Hidden first so that only ranks 1 to 3 show it again.
        binding.ivNumberOne.gone()
        if (reply.inRank) {
            //排名内
            binding.ivCoin.visible()
            // Inside the ranking, the coin value is always shown, again divided by 100.
            binding.tvCharmOrWealthValue.text =
                GoChatUtlis.cutQian(reply.mine.coin.div(100L))
            binding.tvCharmOrWealthValue.textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1)
            binding.tvRank.text = reply.mine.rank.toString()
            // Ranks 1 to 3 clear the rank text and show an image background instead; rank 1's
            // drawable comes from the message module. Other ranks show the number in grey, so rank
            // 7 shows "7".
            if (reply.mine.rank == 1) {
                binding.tvRank.text = ""
                binding.ivNumberOne.visible()
                binding.ivNumberOne.setBackgroundResource(com.obnetra.gochat.module.message.R.drawable.icon_group_chat_rank_number_one)
                binding.tvRank.textColor = color(R.color.white)

            } else if (reply.mine.rank == 2) {
                binding.tvRank.text = ""
                binding.ivNumberOne.visible()
                binding.ivNumberOne.setBackgroundResource(R.drawable.icon_voice_rank_two)
                binding.tvRank.textColor = color(R.color.white)
            } else if (reply.mine.rank == 3) {
                binding.tvRank.text = ""
                binding.ivNumberOne.visible()
                binding.ivNumberOne.setBackgroundResource(R.drawable.icon_voice_rank_three)
                binding.tvRank.textColor = color(R.color.white)
            } else {
                binding.tvRank.textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color4)
            }
        } else {
            //排名外，展示默认
            if (reply.mine.coin != 0L) {
                binding.ivCoin.visible()
                binding.tvCharmOrWealthValue.text =
                    GoChatUtlis.cutQian(reply.mine.coin.div(100L))
                binding.tvCharmOrWealthValue.textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1)
            } else {
                binding.ivCoin.gone()
                binding.tvCharmOrWealthValue.text = string(R.string.dating_no_in_rank)
                binding.tvCharmOrWealthValue.textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color4)
            }
            binding.tvRank.text = "-"
            binding.tvRank.textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color4)
        }
    }

    /**
     * Placeholder bottom bar drawn from the locally stored profile before any reply arrives; if no
     * profile is stored, the bar is left untouched. Unlike initMineRank, it puts nationality (8)
     * into the main group and adds no medal code. It decides noble, wealth and charm badges by
     * null checks and the level field instead of row ids.
     */
    private fun initDefaultMineRank() {
        UserInfoUtils.instance.getUserInfo()?.apply {
            binding.rlBottom.setOnDebouncedClickListener {
                VoiceChatEvent.showPersonalProfileDialog().postValue(this.id)
            }
            binding.qivAvatar.loadImage(this.avatar, 20)
            binding.tvNickanme.setText(this.nickname)
            val users = arrayListOf<Int>()

            //展示国籍
            users.add(8)
            if (this.noble != null)
                users.add(6)//贵族
            if (type == 1) {
                //财富等级
                if (this.wealth != null) {
                    if (this.wealth!!.level != 0) {
                        users.add(3)
                    }
                }
            } else {
                //魅力等级
                if (this.charm != null) {
                    if (this.charm!!.level != 0) {
                        users.add(2)
                    }
                }
            }

            binding.ubg.setBadges(users)
            binding.ubg.setUserInfo(this)

            binding.ivNumberOne.gone()

            // The placeholder always shows the not-in-rank state until a successful reply replaces
            // it.
            binding.ivCoin.gone()
            binding.tvCharmOrWealthValue.text = string(R.string.dating_no_in_rank)
            binding.tvCharmOrWealthValue.textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color4)

            binding.tvRank.text = "-"
            binding.tvRank.textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color4)

        }
    }

    private fun getEmptyDataView(): View {
        // Inflated against the list with attachToRoot false, like the other list views.
        return layoutInflater.inflate(
            com.obnetra.gochat.module.message.R.layout.view_group_chat_rank_empty, binding.rvList, false
        )
    }

    private fun getNetworkEmptyView(): View {
        val view =
            layoutInflater.inflate(com.obnetra.gochat.lib.common.R.layout.view_network_error, binding.rvList, false)
        // The error view's confirm control is hidden, so the view offers no retry.
        view.findViewById<View>(R.id.tv_confirm).gone()
        return view
    }

    companion object {
        /**
         * Argument keys read in initUI; the two rank type values are compared against rankType in
         * requestData.
         */
        const val PARAMS_TYPE = "params_type"

        const val PARAMS_RANK_TYPE = "params_rank_type"
        const val PARAMS_RANK_TYPE_DAILY = 1
        const val PARAMS_RANK_TYPE_WEEK = 2

        const val PARAMS_GROUP_CHAT_ID = "params_group_chat_id"
        /**
         * Packs the three arguments into the fragment's bundle; infoType becomes type and is
         * expected to be 1 or 2 for a request to be made.
         */
        fun newInstant(infoType: Int, groupChatId: Long, rankType: Int): VoiceDailyAndWeekRankFragment {
            val fragment = VoiceDailyAndWeekRankFragment().apply {
                arguments = bundleOf(
                    PARAMS_TYPE to infoType,
                    PARAMS_GROUP_CHAT_ID to groupChatId,
                    PARAMS_RANK_TYPE to rankType
                )
            }
            return fragment
        }
    }
}
