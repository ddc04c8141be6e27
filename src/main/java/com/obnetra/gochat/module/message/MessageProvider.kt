/*
 * Implements IMessageProvider and registers it as an ARouter route, so other modules reach the
 * message module's contacts, chat navigation, gift sending, relationship invites and badge counts
 * through one object. Most methods forward to a socket API (ContactSocketApi, GiftSocketApi,
 * MessageSocketApi, SettingSocketApi) and return its BeanResult. When that result is ok, they
 * update local contact data through MessageClient's contact manager on the IO dispatcher and post
 * an EventHelper event so observers can refresh. Failure codes from like and gift calls become
 * toasts, recharge dialogs or noble-center dialogs. Gift combo state lives in the
 * BeanSendGiftParam passed in: it is incremented after a success and attached to the reply.
 */
package com.obnetra.gochat.module.message

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.VibrateUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanGiftReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanRelationshipBuildType
import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.api.arouter.bean.EventFollow
import com.obnetra.gochat.lib.api.arouter.bean.EventLikeUser
import com.obnetra.gochat.lib.api.arouter.bean.EventRemarkName
import com.obnetra.gochat.lib.api.arouter.bean.EventRemoveFan
import com.obnetra.gochat.lib.api.arouter.bean.GuardInfo
import com.obnetra.gochat.lib.api.arouter.bean.MicPosUser
import com.obnetra.gochat.lib.api.arouter.bean.ProfileByDefinedReply
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.api.arouter.provider.IMessageProvider
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.appImagePermission
import com.obnetra.gochat.lib.common.appWriteReadPermission
import com.obnetra.gochat.lib.common.showPermissionReject
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmDialog
import com.obnetra.gochat.lib.framework.base.AppManager
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.CustomerManager
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.https.ContactSocketApi
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.message.utils.MessageUtils
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toBoolean
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.message.http.GiftSocketApi
import com.obnetra.gochat.module.message.http.MessageSocketApi
import com.obnetra.gochat.module.message.http.SettingSocketApi
import com.obnetra.gochat.module.message.model.ChatModel
import com.obnetra.gochat.module.message.ui.MessageActivity
import com.obnetra.gochat.module.message.ui.contact.dialog.MessageBottomDialog
import com.obnetra.gochat.module.message.ui.contact.dialog.MessageRoomDialog
import com.obnetra.gochat.module.message.ui.couple.CoupleIntimacyDialog
import com.obnetra.gochat.module.message.ui.forward.ForwardBottomDialog
import com.obnetra.gochat.module.message.ui.relationship.RelationshipIntimacyDialog
import com.obnetra.gochat.module.message.utils.MessageDataUtils
import com.obnetra.gochat.module.message.utils.SystemMsgUtils
import com.obnetra.gochat.module.message.utils.chat.RequestManager
import com.obnetra.gochat.module.message.utils.couple.CoupleManager
import com.obnetra.gochat.module.message.utils.couple.RelationshipManager
import com.obnetra.im.sdk.core.bean.MOMsgGift
import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger
import com.valtador.gift.GiftManager
import com.valtador.gift.ui.GiftPanelFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Resolved by ARouter through this path. Callers reach it as IMessageProvider, so every public
 * entry point is one of the interface's overrides, except the helper sendGift(BeanSendGiftParam).
 */
@Route(path = "/i_message//message_pro")
class MessageProvider : IMessageProvider {

	/**
	 * The provider's only own state. It is true from the moment a logout dialog is requested until
	 * the user confirms it, which stops repeated calls from stacking dialogs.
	 */
	private var isShow = false

	override fun isChatMsgActivity(chatId: Long, type: MOConversationType): Boolean {
		// Returns false when the requested id and type are the chat currently open (isInNowChat
		// with matching nowChatId and nowChatType). In every other case it calls
		// finisActivityFirst for MessageActivity and returns true.
		return if (MessageUtils.isInNowChat && MessageUtils.nowChatId == chatId && type == MessageUtils.nowChatType) {
			// 如果进入的会话和目标会话是一个 忽略
			false
		} else {
			AppManager.getInstance().finisActivityFirst(MessageActivity::class.java)
			true
		}
	}

	override suspend fun getContactInfo(userId: Long): BeanContactInfo? {
		return MessageClient.instance.contactManager().getContactById(userId)
	}

	override fun syncUserInfoToLocal(userId: Long) {
		// Fire-and-forget on mIO: the caller gets no result and does not wait for the server
		// fetch.
		mLaunch(mIO) {
			MessageClient.instance.contactManager().getContactByServer(userId)
		}
	}

	override suspend fun getContactInfoByServer(
		userId: Long,
		filed: List<Int>,
		isAll: Boolean,
		source: String,
	): BeanResult<ProfileByDefinedReply?> {
		return ContactSocketApi.getContactInfoByDefined(listOf(userId), filed, isAll, source).apply {
			// The fetched profile is written locally only when the call succeeded, data is
			// present, the user is not the logged-in user and isAll is true. Partial field
			// requests (isAll false) never overwrite the stored contact.
			if (ok && data != null && userId != UserInfoUtils.instance.userId && isAll) {
				data?.profiles?.get(userId)?.also {
					MessageClient.instance.contactManager().updateContactInfo(it)
				}
			}
		}
	}


	override suspend fun getGuardianInfo(userId: Long): BeanResult<GuardInfo> {
		return ContactSocketApi.getGuardianInfo(userId)
	}

	override fun init(context: Context) {
	}

	override fun showLoginOutTimeDialog(msg: String) {
		// A second call while a dialog is pending returns at once, even if its msg differs. The
		// first message wins.
		if (isShow) {
			return
		}
		isShow = true
		mLaunch(mMain) {
			delay(500)
			// An empty msg falls back to the default logout content string.
			ConfirmDialog().setTitle(string(R.string.message_login_out_title))
				.setContent(if (msg.isEmpty()) string(R.string.message_login_out_content) else msg)
				.setConfirmListener {
					// isShow is cleared only here, in the confirm listener. Until the user
					// confirms, every later call is ignored.
					isShow = false
					UserInfoUtils.instance.outLogin()
					AroHelper.Login.goLogin()
					mLaunch(mMain) {
						// The short delay makes finishAllActivitiesExceptNewest run after the
						// navigation started by goLogin.
						delay(200)
						ActivityUtils.finishAllActivitiesExceptNewest()
					}
				}.setOutCancel(false).show(AppManager.getInstance().topActivity())
		}
	}

	override fun checkVoiceChatIng(): Boolean = ProHelper.dating.checkVoiceChatIng()

	override suspend fun leaveNowVoiceRoom() = ProHelper.dating.leaveNowVoiceRoom()

	override suspend fun sendTipsMessage(
		conversationId: Long,
		conversationType: MOConversationType,
		message: String,
		isLastMsg: Boolean,
		isSave: Boolean,
	) {
		MessageDataUtils.saveTipsNormalMessage(conversationId, conversationType, message, isLastMsg, isSave)
	}

	override suspend fun sendFamilyApplyMessage(familyId: Long) {
		MessageDataUtils.Secretary.saveTipsMessage(SystemMsgUtils.getFamilyApplyMessage(familyId))
	}

	override suspend fun setFollowContact(userId: Long, isAdd: Boolean): BeanResult<Any> {
		// isAdd false selects removeFollow and true selects addFollow. The same flag is written
		// locally and put into the event.
		return (if (!isAdd) {
			ContactSocketApi.removeFollow(userId)
		} else {
			ContactSocketApi.addFollow(userId)
		}).apply {
			if (ok) {
				// The local follow flag is written on IO before the event is posted, so an
				// observer reading the contact after the event sees the new state.
				withContext(Dispatchers.IO) {
					MessageClient.instance.contactManager().updateContact(userId, follow = isAdd)
				}
				EventHelper.followEvent.postValue(EventFollow(userId, isAdd))
			}
		}
	}

	override suspend fun likeUser(userId: Long, from: Int): BeanResult<Any> {
		// Result handling: ok posts likeUserEvent. Code 807 or 803 opens the wallet recharge
		// dialog on main, with source rds_hit_on_someone and the code. Code 805 toasts msg and
		// also saves it as a tips message in the single chat with that user. Code 603 toasts only
		// when from is not 1. Any other failure toasts msg.
		return ContactSocketApi.likeUser(userId).apply {
			if (ok) {
				EventHelper.likeUserEvent.postValue(EventLikeUser(userId))
			} else if (code == 807 || code == 803) {
				// 弹窗充值金币
				withContext(mMain) {
					AroHelper.Mine.getWalletProvider()
						.showRechargeWithCodeDialog(
							ActivityUtils.getTopActivity(),
							source = RechargeDialogSource.rds_hit_on_someone,
							code = code
						)

				}
			} else if (code == 805) {
				msg.toastShort()
				withContext(mIO){
					MessageDataUtils.saveTipsNormalMessage(userId, MOConversationType.SingleChat, msg)
				}
			} else {
				if (code == 603) {
					if (from != 1) {
						toast(msg)
					}
				} else {
					msg.toastShort()
				}
			}
		}
	}

	override fun sendGift(fm: FragmentManager, containerId: Int, chatId: Long, conversationType: MOConversationType) {
		MessageTrack.messageDetailBtnCk("礼物")
		// The fragment is added and later removed under the same tag, so the dismiss listener can
		// find it again in the FragmentManager.
		val tag = GiftPanelFragment::class.java.name
		fm.beginTransaction().run {
			setCustomAnimations(com.obnetra.gochat.lib.tool.R.anim.open_anim_up_in2, com.obnetra.gochat.lib.tool.R.anim.close_anim_down_out2)
			add(
				containerId,
				GiftPanelFragment.normalSendInstance(conversationType, chatId, null, false).apply {
					// Dismissing removes the panel in a new transaction. If no fragment is found
					// under the tag, nothing happens.
					setDismissListener {
						fm.findFragmentByTag(tag)?.also {
							fm.beginTransaction().run {
								remove(it)
								commit()
							}
						}
					}
				}, tag
			)
			commit()
		}
	}

	override suspend fun sendGiftToUser(param: BeanSendGiftParam): BeanResult<BeanGiftReply> {
		return sendGift(param)
	}

	/**
	 * Shared by sendGiftToUser and sendGiftInFamily. It sends through GiftSocketApi, writes local
	 * gift messages for single chats and updates combo state on success.
	 */
	suspend fun sendGift(sendGiftParam: BeanSendGiftParam): BeanResult<BeanGiftReply> {
		VibrateUtils.vibrate(1)
		// giftType 1, 2 and 3 map to single chat, group chat and game room. Any other value throws
		// before any network call is made.
		val giftTypeToConversation = when (sendGiftParam.giftType) {
			1 -> MOConversationType.SingleChat
			2 -> MOConversationType.GroupChat
			3 -> MOConversationType.GameRoom
			else -> throw IllegalArgumentException("不支持的送礼方式，请添加解析")
		}
		// The server gets combo + 1, while the param's own combo stays unchanged until a success
		// below.
		return GiftSocketApi.sendGift(
			sendGiftParam.giftType, sendGiftParam.giftId, sendGiftParam.num, sendGiftParam.ids, sendGiftParam.groupId, sendGiftParam.gift, sendGiftParam.combo + 1
		).apply {
			// On failure the code is posted to sendGiftFailEvent, code 804 opens the noble-center
			// dialog, and the failed result is returned as is, with no local messages, combo
			// change or wallet sync.
			if (!ok) {
				EventHelper.sendGiftFailEvent.postValue(code)
				if (code == 804) {
					mLaunch(Dispatchers.Main) {
						ActivityUtils.getTopActivity()?.also {
							ConfirmCancelDialog().setTitle(string(R.string.message_send_gift_noble_title))
								.setContent(string(R.string.message_send_gift_noble_content)).setCancel(string(com.obnetra.gochat.lib.common.R.string.tv_cancel))
								.setConfirm(string(com.obnetra.gochat.lib.common.R.string.common_go_open)).setConfirmListener {
									AroHelper.Mine.goNobleCenterPage()
								}.show(it)
						}
					}
				}
				return@apply
			}
			// Only single-chat sends write local gift messages: one pass per receiver id, skipping
			// the logged-in user's own id.
			if (giftTypeToConversation == MOConversationType.SingleChat) {
				withContext(Dispatchers.IO) {
					sendGiftParam.ids.forEach { receiverId ->
						if (receiverId != UserInfoUtils.instance.userId) {
							val msgGift = sendGiftParam.gift
							// gift.type 2 writes one message per lucky entry in the reply. Type 4
							// writes one message with the reply's lucky list wrapped in a
							// MicPosUser. Types 1, 5 and 6 write one plain message. Any other type
							// writes none.
							when (sendGiftParam.gift.type) {
								2 -> {
									//盲盒礼物处理 一对一会话中插入礼物实际内容
									data?.also {
										it.lucky?.forEach { lucky ->
											msgGift.realGift = AroHelper.Mine.getGiftProvider().getGifts()[lucky.giftId]
											val countSendout = MOMsgGift(
												msgGift, sendGiftParam.giftType, lucky.count, msgGift.rank, receiverId
											).apply {
												Mloger.D("送出盲盒礼物 ${toJson()}")
											}
											MOMessage.createGiftMessage(
												sendGiftParam.groupId ?: receiverId, giftTypeToConversation, countSendout.toJson()
											).apply {
												// The message is built locally as already sent, with
												// a fresh id and server time, then saved through the
												// SDK and handed to ChatModel.onAttached so an open
												// chat can show it.
												sendStatus = MOSendStatus.SUCCESS
												msgId = MsgModelUtils.messageId
												unRead = true
												timestamp = MTimeUtils.getServerMillis()
												MessageClient.instance.chatManager().saveSDKMessage(this, true)
												ChatModel.onAttached(this)
											}
										}
									}
								}
								4 -> {
									val countSendout = MOMsgGift(
										msgGift, sendGiftParam.giftType, sendGiftParam.num, msgGift.rank, receiverId, micPosUsers = mutableListOf(
											MicPosUser(luckyRewards = data?.lucky)
										)
									).apply {
										Mloger.D("送出幸运礼物 ${toJson()}")
									}
									MOMessage.createGiftMessage(
										sendGiftParam.groupId ?: receiverId, giftTypeToConversation, countSendout.toJson()
									).apply {
										sendStatus = MOSendStatus.SUCCESS
										msgId = MsgModelUtils.messageId
										unRead = true
										timestamp = MTimeUtils.getServerMillis()
										MessageClient.instance.chatManager().saveSDKMessage(this, true)
										ChatModel.onAttached(this)
									}
								}
								1, 5, 6 -> {
									val countSendout = MOMsgGift(
										msgGift, sendGiftParam.giftType, sendGiftParam.num, msgGift.rank, receiverId
									).apply {
										Mloger.D("送出普通礼物 ${toJson()}")
									}
									MOMessage.createGiftMessage(
										sendGiftParam.groupId ?: receiverId, giftTypeToConversation, countSendout.toJson()
									).apply {
										sendStatus = MOSendStatus.SUCCESS
										msgId = MsgModelUtils.messageId
										unRead = true
										timestamp = MTimeUtils.getServerMillis()
										MessageClient.instance.chatManager().saveSDKMessage(this, true)
										ChatModel.onAttached(this)
									}
								}
							}
						}
					}
				}
			}
			// Success bookkeeping. With needCombo set, a param at combo 0 is sent as 1 and then
			// becomes 1, so reusing it sends 2 next time. The param is stored on the reply so
			// listeners of sendGiftSuccessEvent get it.
			data?.sendCount = sendGiftParam.num
			if (sendGiftParam.needCombo.toBoolean()) {
				sendGiftParam.combo += 1
				data?.sendGiftParam = sendGiftParam
			}
			// Wallet sync starts with an empty callback. The result is neither awaited nor used
			// here.
			AroHelper.Mine.getWalletProvider()
				.syncWallet { _, _ -> }
			// All receiver ids are attached to the reply, including the current user's id if it
			// was in the list.
			data?.localNormalGiftReceiverId = sendGiftParam.ids
			EventHelper.sendGiftSuccessEvent.postValue(data)
		}
	}

	override suspend fun sendGiftInFamily(param: BeanSendGiftParam): BeanResult<BeanGiftReply> {
		return sendGift(param)
	}

	override suspend fun sendGiftInVoice(voiceGiftParam: BeanSendGiftParam): BeanResult<BeanGiftReply> {
		VibrateUtils.vibrate(1)
		// Only giftType 2 or 3 is accepted here. Anything else throws before vibration has any
		// follow-up work.
		if (voiceGiftParam.giftType != 2 && voiceGiftParam.giftType != 3) {
			throw IllegalArgumentException("参数错误，语音房,游戏房送礼只能是群聊类型")
		}
		return voiceGiftParam.run {
			// combo is taken before the loop and the request, so the server gets the param's combo
			// + 1, as in sendGift.
			val combo = voiceGiftParam.combo + 1
			// An empty orderNo clears GiftManager's voice-chat cache before recording. A
			// successful combo send stores the returned orderNo, so the next send with the same
			// param skips this clearing.
			if (orderNo.isEmpty()) {
				GiftManager.clearCacheWithVoiceChat()
			}
			micUsers.forEach { micPosUser ->
				val recordSendGift = GiftManager.recordSendGift(micPosUser.userId, giftId, num)
				micPosUser.combo = recordSendGift.second
				micPosUser.comboId = null
				// When the gift's comboCfg has has false or is absent, comboId stays null.
				// Otherwise the highest config combo in (first, second] wins: with first 3, second
				// 5 and configs 2, 4, 5, 10, entries 4 and 5 qualify and the entry with combo 5 is
				// chosen.
				GiftManager.giftsMap[giftId]?.comboCfg?.apply {
					if (!has) {
						return@apply
					}
					micPosUser.comboId = list?.filter { x ->
						x.combo > recordSendGift.first && x.combo <= recordSendGift.second
					}?.maxByOrNull { it.combo }?.id
				}
			}
			GiftSocketApi.sendVoiceGift(
				giftType, giftId, roomId, groupId, micUsers, num, gift, combo, roomType, voiceRoomType, tableId, giftTargetScope, needCombo, orderNo
			).apply {
				if (ok) {
					data?.sendCount = num
					if (voiceGiftParam.needCombo.toBoolean()) {
						voiceGiftParam.combo += 1
						// A missing orderNo in the reply is stored as empty, which makes the next
						// send clear the voice-chat cache again.
						voiceGiftParam.orderNo = data?.orderNo ?: ""
						data?.sendGiftParam = voiceGiftParam
					}
					AroHelper.Mine.getWalletProvider()
						.syncWallet { _, _ -> }
					EventHelper.sendGiftSuccessEvent.postValue(data)
				} else {
					EventHelper.sendGiftFailEvent.postValue(code)
					// Same 804 handling as sendGift, but the dialog uses the warm-tip title
					// string.
					if (code == 804) {
						mLaunch(Dispatchers.Main) {
							ActivityUtils.getTopActivity()?.also {
								ConfirmCancelDialog().setTitle(string(com.obnetra.gochat.lib.common.R.string.tv_warm_tip))
									.setContent(string(R.string.message_send_gift_noble_content)).setCancel(string(com.obnetra.gochat.lib.common.R.string.tv_cancel))
									.setConfirm(string(com.obnetra.gochat.lib.common.R.string.common_go_open)).setConfirmListener {
										AroHelper.Mine.goNobleCenterPage()
									}.show(it)
							}
						}
					}
				}
			}
		}
	}

	override suspend fun removeFanContact(userId: Long): BeanResult<Any> {
		return ContactSocketApi.removeFans(userId).apply {
			if (ok) {
				// Only the event is posted. No local contact update is made here.
				EventHelper.removeFansEvent.postValue(EventRemoveFan(userId))
			}
		}
	}

	override suspend fun setUserRemark(userId: Long, remarkName: String): BeanResult<Any> {
		// The remark is sent as setting argument 2 for that user.
		return SettingSocketApi.changeOtherUserSettingArg(userId, 2, remarkName).apply {
			if (ok) {
				withContext(Dispatchers.IO) {
					// When no local contact exists, nothing is written, but the event below is
					// still posted on success.
					MessageClient.instance.contactManager().getContactById(userId)?.also {
						it.user?.remarkName = remarkName
						MessageClient.instance.contactManager().updateContact(userId = userId, remark = remarkName, other = it.toUserJson())
					}
				}
				EventHelper.remarkNameEvent.postValue(EventRemarkName(userId, remarkName))
			}
		}
	}

	override fun getAllConversationBadge(): Pair<Boolean, Int> {
		// Sums chat unread, CustomerManager unread and request counts. For example, 3 + 1 + 2
		// gives (true, 6), and all zero gives (false, 0).
		val conversationBadge = MessageClient.instance.chatManager().getAllConversationUnReadMsgCount() + CustomerManager.instance.allUnReadCount + RequestManager.instance.getAllRequestCount()
		return Pair(conversationBadge > 0, conversationBadge)
	}

	override fun nowConversationId(): Long? {
		return MessageUtils.nowChatId
	}

	override fun nowConversationType(): Int? {
		return MessageUtils.nowChatType?.type
	}

	override suspend fun blockUpdateContact(userId: Long) {
		withContext(Dispatchers.IO) {
			// Clears follow and fans in local storage only. No server call is made.
			MessageClient.instance.contactManager().updateContact(userId, follow = false, fans = false)
		}
	}

	override fun sendCoupleInviteMessage(chatId: Long) {
		// A new CoupleManager is created on each call, so nothing is kept between invites.
		CoupleManager().sendCoupleInvite(chatId)
	}

	override fun sendCoupleInviteFromGift(chatIds: List<Long>) {
		// An empty list returns without creating a CoupleManager.
		if (chatIds.isEmpty()) {
			return
		}
		CoupleManager().sendCoupleInviteFromGift(chatIds)
	}

	override fun sendRelationshipInviteMessage(targetId: Long, bothway: Boolean, leftName: String, rightName: String, custom: Boolean, type: Int) {
		RelationshipManager().sendRelationshipInvite(targetId, bothway, leftName, rightName, custom, type)
	}

	override fun showCoupleSuccessDialog(userId: Long) {
		CoupleIntimacyDialog().setCoupleId(userId).show(ActivityUtils.getTopActivity())
	}

	override fun showRelationshipSuccessDialog(data: BeanRelationshipBuildType?) {
		// A null data returns early and no dialog is shown.
		RelationshipIntimacyDialog().setData(data ?: return).show(ActivityUtils.getTopActivity())
	}

	override fun goChatActivity(chatId: Long, conversationType: MOConversationType, time: Long?) {
		// Navigation to the chat home happens only when every permission in appWriteReadPermission
		// is granted. It passes the conversation type and time as serializable extras and uses
		// FLAG_ACTIVITY_SINGLE_TOP. Otherwise the rejection prompt is shown on the top activity.
		PermissionUtils.permission(*appWriteReadPermission).callback { isAllGranted, granted, deniedForever, denied ->
			if (isAllGranted) {
				AroHelper.withId(AroHelper.get("/i_message/home"), chatId)
					.withSerializable("extraType", conversationType)
					.withSerializable("extraValue", time)
					.withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
					.navigation()
			} else {
				val lastActivity = ActivityUtils.getTopActivity()
				showPermissionReject(lastActivity, appImagePermission)
			}
		}.request()
	}

	override fun forwardLiveActToMessage(context: Context, data: BeanVoiceRoomActivity) {
		ForwardBottomDialog().setData(data).show(context)
	}

	override fun showMessageBottomDialog(context: Context) {
		MessageBottomDialog().show(context)
	}

	override fun getMessageDialogFragment(): Fragment {
		// A new MessageRoomDialog is returned on each call.
		return MessageRoomDialog()
	}

	override suspend fun reqRequestApply(
		id: Long,
		roomId: Long,
		userId: Long,
		type: Int,
		op: Int,
		rate: String?,
	): BeanResult<Any?> {
		return MessageSocketApi.reqOperateApply(id, roomId, userId, type, op, rate)
	}

	/**
	 * Returns conversation unread count first and request count second. Unlike
	 * getAllConversationBadge, CustomerManager's unread count is left out.
	 */
	override fun getAllConversationAndRequestBadge(): Pair<Int, Int> {
		val conversation = MessageClient.instance.chatManager().getAllConversationUnReadMsgCount()
		val reqBadge = RequestManager.instance.getAllRequestCount()
		return conversation to reqBadge
	}
}
