/*
 * Shows a chat image or video message full screen in a swipeable pager, and loads the
 * conversation's other media around it as the user reaches either end. go() packs the message and
 * an announcement flag into the intent. initUI() turns that message into the first page and asks
 * ChatMediaDetailViewModel for a batch, and onChanged() merges each LoadMediaList result at the
 * front or back of datas while skipping messages already shown. viewPagerAddListener() requests
 * further batches whenever paging settles on the first or last item, keyed by that item's
 * timestamp. Recall and video-review events, plus the more-menu actions (forward, save, report),
 * keep datas and the visible page in step while the screen is open.
 */
package com.obnetra.gochat.module.message.ui.chat.media

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.obnetra.gochat.lib.album.activity_transition.ActivityTransitionLauncher
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.common.getAppWriteReadPermission
import com.obnetra.gochat.lib.common.saveImageFile
import com.obnetra.gochat.lib.common.saveVideoFile
import com.obnetra.gochat.lib.common.showPermissionReject
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmDialog
import com.obnetra.gochat.lib.common.widget.dialog.NiceListDialog
import com.obnetra.gochat.lib.message.bean.TipType
import com.obnetra.gochat.lib.message.chat.model.MOImageMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOVideoMessageBody
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.bean.BaseBeanMedia
import com.obnetra.gochat.module.message.bean.BeanChatMediaMessage
import com.obnetra.gochat.module.message.bean.BeanGalleryImage
import com.obnetra.gochat.module.message.bean.BeanGalleryVideo
import com.obnetra.gochat.module.message.ui.adapter.media.ChatMediaDetailAdapter
import com.obnetra.gochat.module.message.ui.forward.ForwardActivity
import com.obnetra.gochat.module.message.viewmodels.ChatMediaDetailViewModel
import com.obnetra.gochat.module.message.viewmodels.SingleChatSettingViewModel
import com.obnetra.gochat.module.message.viewstates.ChatMediaDetailViewState
import com.tencent.mars.xlog.Mloger
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.tool.R as ToolR

/**
 * 聊天 大图界面
 */
class ChatMediaDetailActivity :
    BaseMediaDetailActivity<BeanChatMediaMessage, Void>(),
    Observer<ChatMediaDetailViewState> {
    companion object {

        /**
         * Intent keys read back in initUI(); the message travels as a parcelable extra, so
         * MOMessage must be Parcelable.
         */
        const val EXTRA_MESSAGE = "extra_message"
        const val EXTRA_IS_ANNOUNCE_IMAGE = "extra_is_ANNOUNCE"

        /**
         * [moMessage] 消息体
         */
        fun go(activity: Activity, moMessage: MOMessage, transformView: View,isAnnounceImage: Boolean = false) {
            // Starts the viewer with a transition from transformView; with isAnnounceImage left
            // false the more menu and page counter stay available.
            val intent = Intent(activity, ChatMediaDetailActivity::class.java)
            intent.putExtra(EXTRA_MESSAGE, moMessage)
            intent.putExtra(EXTRA_IS_ANNOUNCE_IMAGE, isAnnounceImage)
            ActivityTransitionLauncher.with(activity)
                .from(transformView)
                .launch(intent)
        }

    }

    /**
     * The first model supplies paged media lists through chatMediaStateLiveData; the second
     * supplies report parameters, which are consumed in initLiveDataBus().
     */
    private val chatMediaDetailViewModel: ChatMediaDetailViewModel by viewModels()
    private val singleChatSettingViewModel: SingleChatSettingViewModel by viewModels()


    /**
     * Guard flipped on first use, so the wrapped startPlay() call runs at most once even though
     * onChanged() may post this value more than once.
     */
    private var isFirst = true

    val startPlay: () -> Unit = {
        if (isFirst) {
            isFirst = false
            startPlay()
        }
    }
    /**
     * Set from the intent in initUI(); when true, showDialog() returns at once, so announcement
     * images offer no menu.
     */
    private var isAnnounceImage = false
    override fun initUI() {
        // Registered during setup, before any save request from the menu calls launch() on it.
        permissionLauncher.registerPermission(this)
        isAnnounceImage = intent.getBooleanExtra(EXTRA_IS_ANNOUNCE_IMAGE,false)
        // For announcement images the more icon is cleared and given an empty click listener, the
        // back button is shown and the page counter is hidden.
        if(isAnnounceImage){
            binding.cusActionBar.more.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            binding.cusActionBar.more.setOnClickListener {

            }
            binding.cusActionBar.back.visible()
            binding.cusActionBar.backDrawable = ToolR.drawable.back
            binding.cusActionBar.title.gone()
        }
        // Without a message there is nothing to show, so setup stops before any loading is
        // requested.
        val ms = intent.getParcelableExtra<MOMessage>(EXTRA_MESSAGE)
        moMessage = ms
        if (ms == null) {
            finish()
            return
        }
        val body = ms.body
        // Only a video or image body with a non-empty remoteUrl becomes the first page; any other
        // message type leaves datas empty, and onChanged() then fills it from the first loaded
        // batch.
        when (ms.msgType) {
            MOMessageType.VIDEO -> {
                if (body is MOVideoMessageBody) {
                    if (body.remoteUrl.isNotEmpty()) {
                        val messageVideo = BeanGalleryVideo(
                            body.coverUrl,
                            body.duration,
                            body.remoteUrl,
                            body.width,
                            body.height
                        )
                        datas.add(BeanChatMediaMessage(ms, messageVideo))
                    } else {
                        Mloger.D("打开视频失败 消息解析错误")
                        finish()
                    }
                } else {
                    Mloger.D("打开视频失败 消息解析错误")
                    finish()
                }
            }
            MOMessageType.IMAGE -> {
                if (body is MOImageMessageBody) {
                    if (body.remoteUrl.isNotEmpty()) {
                        val messageImage = BeanGalleryImage(
                            body.remoteUrl,
                            body.width,
                            body.height
                        )
                        datas.add(BeanChatMediaMessage(ms, messageImage))
                    } else {
                        Mloger.D("打开图片失败 消息解析错误")
                        finish()
                    }
                } else {
                    Mloger.D("打开图片失败 消息解析错误")
                    finish()
                }
            }
            else -> {
            }

        }
        // The result reaches onChanged() through the observer registered below; LiveData hands a
        // newly registered observer its latest value, so a batch posted before registration is not
        // lost.
        chatMediaDetailViewModel.getChatMediaFirstPage(ms)

        super.initUI()
        binding.viewpage.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // observeForever ignores the activity lifecycle, so this observer is removed explicitly in
        // onDestroy().
        chatMediaDetailViewModel.chatMediaStateLiveData.observeForever(this)
        binding.viewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Counter is one-based: selecting position 0 of 5 items shows "1/5".
                binding.cusActionBar.title.text = "${position + 1}/${datas.size}"
            }
        })
        // Initial counter, typically "1/1" while only the opened message is loaded; onPageSelected
        // keeps it current afterwards.
        binding.cusActionBar.title.text = "${binding.viewpage.currentItem + 1}/${datas.size}"
        initLiveDataBus()
    }

    private fun initLiveDataBus() {
        // The non-null assertion means a null report parameter would throw here.
        singleChatSettingViewModel.messageReportParamLiveData.observe(this) { param ->
            AroHelper.Report.getReportService().showReportDialog(this, param!!)
        }
        // Recall events carry the recalled message; comparing its msgId with the page on screen
        // decides between closing the viewer and silently dropping the item.
        LiveEventBus.get().with("key_recall_message_to_media_detail", MOMessage::class.java)
            .observe(this) {
                // If the shown message itself was recalled, a dialog that cannot be dismissed by
                // tapping outside tells the user, and confirming leaves the screen.
                if (datas[binding.viewpage.currentItem].imMessage.msgId == it.msgId) {
                    //这条消息撤回了，提示用户
                    ConfirmDialog()
                        .setTitle(string(R.string.message_message_has_recall))
                        .setConfirmListener {
                            this.onBackPressed()
                        }
                        .setOutCancel(false)
                        .show(this)

                } else {

                    // The shown message's id is captured before removal so its new index can be
                    // found. Example: datas [A,B,C] showing C at 2, B recalled, datas becomes
                    // [A,C], mCurPosition becomes 1, and the pager jumps there without animation.
                    val shownId = datas[binding.viewpage.currentItem].imMessage.msgId
                    datas.removeAll { t: BeanChatMediaMessage -> t.imMessage.msgId == it.msgId }
                    datas.forEachIndexed { index, messageMedia ->
                        run {
                            val im = messageMedia.imMessage
                            if (im != null) {
                                if (im.msgId == shownId) {
                                    mCurPosition = index
                                }
                            }
                        }
                    }
                    binding.viewpage.adapter?.notifyDataSetChanged()
                    binding.viewpage.setCurrentItem(mCurPosition, false)
                }
            }


        // A review update for the message on screen replaces its MOMessage and redraws the pages,
        // for example after downVideoError() rewrites the stored review state.
        MessageEventHelper.videoReviewEvent.observe(this) {
            val messageMedia = datas[binding.viewpage.currentItem]
            if (messageMedia.imMessage.msgId == it.msgId) {
                messageMedia.imMessage = it
                binding.viewpage.adapter?.notifyDataSetChanged()

            }
        }

    }

    /**
     * Adds a second listener beside the base class's. State 0 is ViewPager.SCROLL_STATE_IDLE: once
     * paging settles on the first or last item, a batch is requested from that item's timestamp,
     * with the before flag true at index 0. With a single item, index 0 counts as both ends and
     * the request is made with before = true.
     */
    override fun viewPagerAddListener() {
        super.viewPagerAddListener()
        binding.viewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                run {
                    if (state == 0) {
                        // Local snapshot of mCurPosition, which the recall handler also rewrites,
                        // so the end check and the datas lookup use the same index.
                        val mCurPosition = mCurPosition
                        Mloger.e(datas.size.toString() + "--------------------------" + mCurPosition)
                        // moMessage provides the conversationId and conversationType for the
                        // query; until initUI() sets it, no further pages are requested.
                        if (moMessage != null) {
                            if (mCurPosition == datas.size - 1 || mCurPosition == 0) {
                                //需要通过最好一条消息的时间来拉最新的一页消息
                                chatMediaDetailViewModel.nextChatMediaByTime(
                                    moMessage!!.conversationId,
                                    moMessage!!.conversationType,
                                    datas[mCurPosition].imMessage.timestamp,
                                    mCurPosition == 0
                                )
                            }
                        }

                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {}
        })

    }

    //初始消息
    private var moMessage: MOMessage? = null


    /**
     * 生成数据
     */
    private fun generateBaseBeanMedia(imMessage: MOMessage): BeanChatMediaMessage? {
        // Turns a loaded message into a pager item, returning null for other types, a missing
        // body, or a body of the wrong class, so the callers' forEach skips it. Unlike initUI(),
        // an empty remoteUrl is not rejected here.
        val media: BeanChatMediaMessage?
        when (imMessage.msgType) {
            MOMessageType.VIDEO -> {
                val body = imMessage.body ?: return null

                if (body is MOVideoMessageBody) {
                    val messageVideo = BeanGalleryVideo(
                        body.coverUrl,
                        body.duration,
                        body.remoteUrl,
                        body.width,
                        body.height
                    )

                    media = BeanChatMediaMessage(imMessage, messageVideo)
                } else {
                    return null
                }
            }
            MOMessageType.IMAGE -> {
                val body = imMessage.body ?: return null

                if (body is MOImageMessageBody) {
                    val messageImage =
                        BeanGalleryImage(body.remoteUrl, body.width, body.height)
                    media = BeanChatMediaMessage(imMessage, messageImage)
                } else {
                    return null
                }
            }
            else -> return null

        }
        return media

    }


    /**
     * The pager does not wrap from the last item to the first; reaching an end triggers a load
     * instead.
     */
    override fun isNeedLooping(): Boolean {
        return false
    }

    /**
     * The adapter's item callback opens the more menu for the tapped item.
     */
    override fun getMediaAdapter(
        activity: Activity,
        datas: MutableList<BeanChatMediaMessage>
    ): ChatMediaDetailAdapter {
        return ChatMediaDetailAdapter(activity, datas) {
                i ->
            showDialog(i)
        }
    }

    /**
     * No related id is tracked for chat media, matching the Void type argument.
     */
    override fun getRelateId(imBeanMessageMedia: BeanChatMediaMessage): Void? {
        return null
    }


    /**
     * Merges a LoadMediaList batch into datas; empty batches are ignored. When datas is empty,
     * every convertible message is appended. Otherwise the dbId of the current first item (before)
     * or last item (after) locates the overlap in the batch, and only messages outside it are
     * added, so repeats at the join are dropped.
     */
    override fun onChanged(it: ChatMediaDetailViewState) {
        when (it) {
            is ChatMediaDetailViewState.LoadMediaList -> {
                if (it.list.isNotEmpty()) {
                    val size: Int
                    var isPlay = false

                    if (datas.isEmpty()) {
                            //数据为空的情况下，说明是第一次拉取消息
                            val list = mutableListOf<BeanChatMediaMessage>()
                            it.list.forEach {
                                    m ->
                                run {
                                    val mediaMessage = generateBaseBeanMedia(m)?:return@forEach
                                    list.add(mediaMessage)
                                }

                            }
                            datas.addAll(list)
                            size = list.size

                    } else {
                            // Copied into a local so the null check smart-casts for the msgId
                            // comparison.
                            val moMessage = moMessage
                            // isPlay is true only while datas still holds just the opened message,
                            // meaning this is the first batch merged around it and playback should
                            // start afterwards.
                            if (datas.size == 1 && moMessage != null) {
                                val messageMedia = datas.last()
                                //判断当前是否只有初始消息
                                val isImg = messageMedia.imMessage.msgId == moMessage.msgId
                                if (isImg) {
                                    isPlay = true
                                }
                            }


                        //向前加载
                            if (it.before) {
                                //先找到第一条消息的索引
                                val firstMessageMedia = datas[0]
                                // Example: datas starts with dbId 40 and the batch is
                                // [37,38,39,40,41]; index is 3, so only 37, 38 and 39 are kept. If
                                // 40 is absent, the whole batch is kept.
                                val rid = firstMessageMedia.imMessage.msg.msg.dbId
                                val index: Int = it.list.indexOfFirst { it.msg.msg.dbId == rid }

                                val newList = mutableListOf<MOMessage>()
                                if (index != -1) {
                                    //找到了
                                    val endIndex = index // 不包括目标元素
                                    val list =  it.list.subList(0, endIndex)
                                   newList.addAll(list)
                                } else {
                                    newList.addAll(it.list)
                                }
                                   //开始新列表处理
                                   val list = mutableListOf<BeanChatMediaMessage>()
                                   newList.forEach {
                                           m ->
                                       run {
                                           val mediaMessage = generateBaseBeanMedia(m)?:return@forEach
                                           list.add(mediaMessage)
                                       }
                                   }

                                // With nothing to prepend, the pager is left untouched; only the
                                // delayed play is scheduled, and only when isPlay.
                                if(list.isEmpty()){
                                    if (isPlay) {
                                        binding.viewpage.removeCallbacks(startPlay)
                                        binding.viewpage.postDelayed(startPlay, 500)
                                    }
                                    return
                                }else{
                                    // size counts the prepended items for the setCurrentItem call
                                    // below.
                                    datas.addAll(0,list)
                                    size = list.size
                                }
                            } else {
                                //尾部加载
                                //先找到最后一条消息的索引
                                val lastMessage = datas.lastOrNull()
                                val newList = mutableListOf<MOMessage>()
                                if(lastMessage!=null){
                                    // Example: datas ends with dbId 40 and the batch is
                                    // [38,39,40,41,42]; index is 2, so 41 and 42 are appended. If
                                    // 40 is the batch's last entry, nothing is appended.
                                    val rid = lastMessage.imMessage.msg.msg.dbId
                                    val index: Int = it.list.indexOfFirst { it.msg.msg.dbId == rid }
                                    if (index != -1) {
                                        val startIndex = index + 1
                                        if (startIndex < it.list.size) {
                                            val list = it.list.subList(startIndex, it.list.size)
                                            newList.addAll(list)
                                        }else{
                                            //最尾部的消息，不必要继续
                                        }
                                    } else {
                                        newList.addAll(it.list)
                                    }
                                }else{
                                    newList.addAll(it.list)
                                }
                                val list = mutableListOf<BeanChatMediaMessage>()
                                newList.forEach {
                                        m ->
                                    run {
                                        val mediaMessage = generateBaseBeanMedia(m)?:return@forEach
                                        list.add(mediaMessage)
                                    }
                                }
                                // With nothing to append, startPlay is still posted after 500 ms
                                // whether or not isPlay; the isFirst guard stops it from playing
                                // twice.
                                if(list.isEmpty()){
                                    if (isPlay) {
                                        binding.viewpage.removeCallbacks(startPlay)
                                    }
                                    binding.viewpage.postDelayed(startPlay, 500)
                                        return
                                }else{
                                    datas.addAll(list)
                                    size = list.size
                                }
                            }
                    }
                    // After prepending, the adapter is set again and the pager moves to index
                    // size, where the previously first item now sits: 3 items prepended to [A]
                    // puts A at 3. Appending keeps existing indices, so a refresh is enough.
                    if (it.before) {
                        //向前加载时重新设置适配器
                        binding.viewpage.adapter = adapter
                        //这里需要跳转到初始位置上
                        binding.viewpage.setCurrentItem(size)
                    } else {
                        binding.viewpage.adapter?.notifyDataSetChanged()
                    }
                    if (isPlay) {
                        // Playback is posted 500 ms later, and only for the batch that first joins
                        // the opened message.
                        binding.viewpage.postDelayed({ startPlay() }, 500)
                    }
                }
            }
            else -> {
            }

        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with observeForever in initUI(); without it the view model's LiveData would keep
        // referencing this activity after destruction.
        chatMediaDetailViewModel.chatMediaStateLiveData.removeObserver(this)
    }

    /**
     * Lazy, but it is created in initUI() by registerPermission, well before any save.
     */
    private val permissionLauncher: PermissionLauncher by lazy { PermissionLauncher() }

    /**
     * Builds the more menu; announcement images get none. For a video message, or any received
     * message, a video pass of 0 or VideoReviewNoPass.type suppresses the menu. A non-video body
     * casts to null and does not block the menu.
     */
    override fun showDialog(messageMedia: BeanChatMediaMessage) {
        if(isAnnounceImage){
           return
        }
        super.showDialog(messageMedia)


            val media = messageMedia.media
            if (messageMedia.imMessage?.msgType == MOMessageType.VIDEO || messageMedia.imMessage?.isSender == false) {
                val videoMessage = messageMedia.imMessage?.body as? MOVideoMessageBody
                videoMessage?.pass?.let {
                    if (it == 0) {
                        return
                    }
                    if (it == TipType.VideoReviewNoPass.type) {
                        return
                    }
                }
            }
            //还有一种情况，自己发送的文件，消息的下发状态还是发送中的时候，此时不应该展示举报项
            val dialog = NiceListDialog(true)
                .setTitle(string(CommonR.string.tv_more))
            // Items depend on delivery: a delivered received message offers forward, save and
            // report; a delivered own message offers forward and save; anything not delivered
            // offers only save.
            if (messageMedia.imMessage?.sendStatus == MOSendStatus.SUCCESS && !messageMedia.imMessage!!.isSender) {
                dialog.setContent(
                    string(R.string.message_forward_to_friend),
                    string(R.string.message_save),
                    string(CommonR.string.common_report)
                )
            } else if (messageMedia.imMessage?.sendStatus == MOSendStatus.SUCCESS && messageMedia.imMessage!!.isSender) {
                dialog.setContent(
                    string(R.string.message_forward_to_friend),
                    string(R.string.message_save)
                )
            } else {
                dialog.setContent(string(R.string.message_save))
            }
            // Choices are matched by their displayed text, so each string here must equal the one
            // passed to setContent() above.
            dialog.setOnItemListener { i, str ->
                when (str) {
                    string(R.string.message_forward_to_friend) -> {
                        // 转发
                        ForwardActivity.go(this@ChatMediaDetailActivity, messageMedia.imMessage!!)
                    }
                    string(R.string.message_save) -> {
                        //下载逻辑
                        permissionLauncher.launch(getAppWriteReadPermission()) { isSu, rejects ->
                            if (isSu) {
                                // Saves from the item's media: an image uses its imagePath, and a
                                // video uses its videoPath, with null passed as an empty string.
                                when (media) {
                                    is BeanGalleryImage -> {
                                        saveImageFile(media.imagePath)
                                    }
                                    is BeanGalleryVideo -> {
                                        saveVideoFile(media.videoPath ?: "")
                                    }
                                }
                            } else {
                                // If permission is refused but no rejected permission is listed,
                                // nothing is shown; otherwise the album-permission explanation
                                // appears.
                                rejects.firstOrNull() ?: return@launch
                                showPermissionReject(
                                    this@ChatMediaDetailActivity,
                                    content = getString(CommonR.string.common_premission_album)
                                )
                            }
                        }
                    }
                    string(CommonR.string.common_report) -> {
                        // The report parameters come back through messageReportParamLiveData,
                        // which initLiveDataBus() observes to open the report dialog.
                        singleChatSettingViewModel.reportMessage(messageMedia.imMessage)
                    }
                }
            }.show(this@ChatMediaDetailActivity)

    }

    /**
     * Runs inside mLaunch and handles only code 101. The message's video JSON gets pass set to
     * that code, is written back to msg.content and stored through the chat manager, and then
     * videoReviewEvent is posted so an open pager showing the message refreshes. Content that does
     * not parse as a video is left alone.
     */
    override fun downVideoError(imBeanMessageMedia: BaseBeanMedia, code: Int) {
        mLaunch {
            if (code == 101) { //说明当前要处理的是视频消息
                val errorMessageMedia = imBeanMessageMedia as? BeanChatMediaMessage

               errorMessageMedia?.imMessage?.run {
                   val videoMessage = MsgModelUtils.getMessageToVideo(msg.content)
                   if (videoMessage != null) {
                       videoMessage.pass = code
                       msg.content = JsonUtils.toJsonData(videoMessage)
                       MessageClient.getInstance().chatManager().updateMessage(this)
                       MessageEventHelper.videoReviewEvent.postValue(this)
                   }
               }
            }
        }
    }

    private fun saveImage(imagePath: String) {}
}
