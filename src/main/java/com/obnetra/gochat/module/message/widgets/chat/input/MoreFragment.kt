/*
 * Builds the chat input's extra panel as a grid and forwards each tap to the attached ChatView.
 * initUI reads the conversation type from the arguments. Single chat gets a three-column grid with
 * two fixed actions, MORE_GUARD and MORE_NOBLES. Any other type gets a four-column grid: the games
 * passed in the arguments, then two built-in local games. Every tap is logged through MessageTrack
 * before the matching ChatView method runs; while mChatView is null, taps only log. onAttach reads
 * the contact, whose gender picks the pronoun in the guard label.
 */
package com.obnetra.gochat.module.message.widgets.chat.input

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.bean.BeanGame
import com.obnetra.gochat.module.message.databinding.FragmentInputMoreBinding
import com.obnetra.gochat.module.message.widgets.chat.ChatView
import com.obnetra.im.sdk.model.MOConversationType

import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.message.MessageTrack
import com.obnetra.gochat.module.message.databinding.ItemMessageInputGameBinding
import com.obnetra.gochat.module.message.databinding.ItemMessageInputMoreBinding

class MoreFragment : BaseFragment<FragmentInputMoreBinding>() {

    /**
     * Comes from the "extraData" argument; stays null if that extra is missing or is not a
     * BeanContactInfo.
     */
    private var contactInfo: BeanContactInfo? = null
    var gameList:ArrayList<BeanGame>?=null
    var mChatView: ChatView? = null
    /**
     * Defaults to single chat; initUI replaces it with the argument value, which decides between
     * initMore and initGame.
     */
    var conversationType =MOConversationType.SingleChat.type

    companion object {
        const val MORE_PARAMS_GAME="params_game"
        const val MORE_PARAMS_CONVERSATION_TYPE="conversation_type"
        /**
         * Type codes stored in BeanMore.type and matched in the click handler of initMore.
         */
        const val MORE_GUARD = 2
        const val MORE_NOBLES = 3
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast turns a missing or differently typed extra into null instead of throwing.
        contactInfo = arguments?.getSerializable("extraData") as? BeanContactInfo
    }

    override fun initUI() {
        arguments?.let {
            // If the extra is missing or has another type, this is null and only the two built-in
            // games are listed.
            gameList = it.getSerializable(MORE_PARAMS_GAME) as? java.util.ArrayList<BeanGame>
            // With no conversation type in the arguments, the fragment falls back to single chat
            // and shows the initMore grid.
            conversationType=it.getInt(MORE_PARAMS_CONVERSATION_TYPE,MOConversationType.SingleChat.type)
        }
        if(conversationType==MOConversationType.SingleChat.type){
            initMore()
        }else{
            initGame()
        }

    }

    override fun onVisibleChange(isVisable: Boolean) {
        super.onVisibleChange(isVisable)
        // Only the change to visible scrolls the chat; hiding the panel does nothing.
        if(isVisable){
            mChatView?.performScrollToBottom()
        }
    }

    private fun initMore() {
        val list = arrayListOf<BeanMore>()
        // The guard title embeds a pronoun; when isMale returns true it uses common_he, and any
        // other result picks common_she.
        list.add(BeanMore(MORE_GUARD, R.drawable.ic_message_more_chat_sh, string(R.string.message_chat_input_more_guard, string(if (GoChatUtlis.isMale(contactInfo?.user?.gender)) com.obnetra.gochat.lib.common.R.string.common_he else R.string.common_she))))
        list.add(BeanMore(MORE_NOBLES, R.drawable.ic_message_more_chat_zs, getString(R.string.message_chat_input_more_zs)))
        binding.rvMore.layoutManager = GridLayoutManager(context, 3)
        binding.rvMore.adapter = object : BaseAdapter<BeanMore, ItemMessageInputMoreBinding>(list) {
            override fun convert(holder: BindViewHolder<ItemMessageInputMoreBinding>, item: BeanMore) {
                holder.viewBinding.ivMore.setImageResource(item.icon)
                holder.viewBinding.tvMore.text = item.title
                holder.viewBinding.root.setOnClickListener {
                    // For the guard entry, the tracked name is the send-guard string rather than
                    // the shown title; the nobles entry logs its title.
                    val name = if (item.type == MORE_GUARD) {
                        getString(R.string.message_chat_input_more_send_guard)
                    } else {
                        item.title
                    }
                    MessageTrack.messageDetailBtnCk(name)
                    // Any type other than the two constants, or a null mChatView, does nothing
                    // beyond the tracking call.
                    when (item.type) {
                        MORE_GUARD -> {
                            mChatView?.sendGuard()
                        }
                        MORE_NOBLES -> {
                            mChatView?.sendNobles()
                        }
                    }
                }
            }
        }

    }

    private fun initGame(){
        val list= arrayListOf<BeanGame>()
        gameList?.let {
            list.addAll(it)
        }
        // Appended after the passed-in games, so the dice-type (1) and second local (2) entries
        // always come last.
        list.add(BeanGame(activityName = getString(R.string.message_chat_input_more_touzi),type = 1))
        list.add(BeanGame(activityName = getString(R.string.message_chat_input_more_caiquan),type = 2))
        binding.rvMore.layoutManager = GridLayoutManager(context, 4)
        binding.rvMore.adapter = object : BaseAdapter<BeanGame, ItemMessageInputGameBinding>(list){
            override fun convert(holder: BindViewHolder<ItemMessageInputGameBinding>, item: BeanGame) {
                // Types 1 and 2 use bundled drawables; every other type loads its image from
                // item.icon.
                when(item.type){
                    1-> holder.viewBinding.ivGame.setImageResource(R.drawable.icon_game_touzi_6)
                    2-> holder.viewBinding.ivGame.setImageResource(R.drawable.icon_game_caiquan_shitou)
                    else-> holder.viewBinding.ivGame.loadImage(item.icon)
                }

                holder.viewBinding.tvGame.text=item.activityName
                holder.viewBinding.llRoot.setOnClickListener {
                    MessageTrack.groupMessageDetailMoreBtnCk(item.activityName)
                    // Types 1 and 2 send a local game and type 3 opens an H5 game; any other type
                    // only gets logged.
                    when(item.type){
                        1->{
                            mChatView?.sendGameLocal(1)
                        }
                        2->{
                            mChatView?.sendGameLocal(2)
                        }
                        3->{
                            // bannerClick is set to false on the list item itself before
                            // sendGameH5 receives it, so the change stays on that item.
                            mChatView?.let {mChatView->
                                 item.bannerClick=false
                                mChatView.sendGameH5(item)
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Row model for the single-chat grid: a MORE_* type code, a drawable resource id and the shown
     * title.
     */
    data class BeanMore(val type: Int, val icon: Int, val title: String)
}
