/*
 * Turns a splash banner into a finished view for its animated splash layout, or returns null when
 * there is nothing to show. createSplashStyle reads the banner's numeric style and parses its JSON
 * ext string with Gson, into either a BannerExt or a list of BannerCustomExtItem. It passes the
 * result to one private builder per layout. Each builder inflates a view binding with no parent,
 * fills in images, avatars, nicknames and account labels from the parsed data, and returns the
 * binding root for the caller to attach. The object keeps no state, and a parse failure or a
 * missing list ends as a null return rather than an exception.
 */
package com.obnetra.gochat.lib.common.splash

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.Banner
import com.obnetra.gochat.lib.api.arouter.bean.BannerCustomExtItem
import com.obnetra.gochat.lib.api.arouter.bean.BannerExt
import com.obnetra.gochat.lib.api.arouter.bean.BannerExtItem
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.common.databinding.ViewSplashCoupleTopBinding
import com.obnetra.gochat.lib.common.databinding.ViewSplashCustom11Binding
import com.obnetra.gochat.lib.common.databinding.ViewSplashCustom12Binding
import com.obnetra.gochat.lib.common.databinding.ViewSplashCustom13Binding
import com.obnetra.gochat.lib.common.databinding.ViewSplashCustom21Binding
import com.obnetra.gochat.lib.common.databinding.ViewSplashRechargeMonthBinding
import com.obnetra.gochat.lib.common.databinding.ViewSplashRechargeWeeklyBinding
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadImage

/**
 * Has no fields, so each builder works only from its arguments and calls can come in any order.
 */
object SplashUtils {

    /**
     * 创建开屏动效的类型
     */
    fun createSplashStyle(context: Context, info: Banner): View? {
        // Style codes 1001–1003 share one ext shape (a single BannerExt) and 1005 uses another (a
        // list of blocks). Any other code, for example 1004, returns null without reading ext.
        return when (info.style) {
            1001, 1002, 1003 -> {
                //1001:cp样式
                //1002:充值周样式
                //1003:充值月样式
                val bannerExt: BannerExt? = if (!TextUtils.isEmpty(info.ext)) {
                    // Malformed JSON is caught, logged and turned into null. A bad ext string
                    // therefore ends with no animated view instead of an exception reaching the
                    // caller.
                    try {
                        Gson().fromJson<BannerExt>(info.ext, object : TypeToken<BannerExt>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    // A null or empty ext skips Gson entirely and takes the same null path as a
                    // parse failure.
                    null
                }
                // The inner when reads info.style again to pick the builder. Its else branch
                // cannot be reached because the outer branch only admits 1001, 1002 and 1003.
                return if (bannerExt != null) {
                    when (info.style) {
                        1001 -> createCoupleStyleView(context, bannerExt)
                        1002 -> createRechargeWeeklyStyleView(context, bannerExt)
                        1003 -> createRechargeMonthStyleView(context, bannerExt)
                        else -> null
                    }
                } else {
                    null
                }
            }
            1005 -> {
                //自定义的样式
                val bannerCustomExtList: ArrayList<BannerCustomExtItem>? = if (!TextUtils.isEmpty(info.ext)) {
                    // The TypeToken is what makes Gson build the elements as BannerCustomExtItem.
                    // A JSON value of null or [] parses to null or an empty list, and the guard
                    // below rejects both.
                    try {
                        Gson().fromJson<ArrayList<BannerCustomExtItem>>(
                            info.ext,
                            object : TypeToken<ArrayList<BannerCustomExtItem>>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                // This guard lets createCustomStyleView read info[0] without its own size check.
                if (bannerCustomExtList.isNullOrEmpty()) {
                    return null
                }
                // The banner's pic field becomes the background image of every custom layout.
                return createCustomStyleView(context, bannerCustomExtList, info.pic)
            }
            else -> null
        }
    }

    /**
     * 按区块数量以及第一个区块的人数选择布局
     */
    private fun createCustomStyleView(
        context: Context,
        info: ArrayList<BannerCustomExtItem>,
        bgUrl: String?
    ): View?  =
        if (info[0].users.isNullOrEmpty()) null
        else {
            // With one block, only its user count picks the layout. For example, 2 users gives the
            // 1+2 view and 4 users gives null. With exactly two blocks, the two-block layout is
            // chosen whatever the counts, and the second block's users are checked inside it.
            // Three or more blocks give null.
            when(info.size) {
                1 -> {
                    when(info[0].users.size) {
                        1 -> createCustomStyleView11(context, info, bgUrl)
                        2 -> createCustomStyleView12(context, info, bgUrl)
                        3 -> createCustomStyleView13(context, info, bgUrl)
                        else -> null
                    }
                }
                2 -> createCustomStyleView21(context, info, bgUrl)
                else -> null
            }
        }

    /*##################################### 1+1 Start ###########################################*/
    private fun createCustomStyleView11(
        context: Context,
        info: ArrayList<BannerCustomExtItem>,
        bgUrl: String?
    ): View {
        // The single-argument inflate attaches the root to no parent, so the caller supplies
        // layout params when adding it.
        val binding =
            ViewSplashCustom11Binding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        // Background and title images use crossFadeDuration 300, the same value the other
        // single-block builders pass.
        binding.ivBg.loadImage(bgUrl, crossFadeDuration = 300)
        binding.ivTitle.loadImage(info[0].titlePic, crossFadeDuration = 300)
        // users[0] exists because the dispatcher routes here only when the first block has exactly
        // one user.
        binding.cusAvatar.loadAvatarAndPendant(info[0].users[0].user.avatar, info[0].users[0].frame.id)
        binding.tvNickname.setNicknameText(info[0].users[0].user)
        // This is the only setPrettyContent call in the object that passes a third argument; the
        // other layouts use the two-argument form.
        binding.civPrettyAccount.setPrettyContent(
            info[0].users[0].user.account,
            info[0].users[0].user.prettyAccount,
            17
        )
        return binding.root
    }
    /*##################################### 1+1 End ###########################################*/

    /*##################################### 1+2 Start ###########################################*/
    private fun createCustomStyleView12(
        context: Context,
        info: ArrayList<BannerCustomExtItem>,
        bgUrl: String?
    ): View {
        val binding =
            ViewSplashCustom12Binding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        binding.ivBg.loadImage(bgUrl, crossFadeDuration = 300)
        binding.ivTitle.loadImage(info[0].titlePic, crossFadeDuration = 300)

        // The dispatcher sends only blocks with exactly two users here, so indices 0 and 1 both
        // exist. The views numbered 1 take user 0 and the views numbered 2 take user 1, in list
        // order.
        binding.cusAvatar1.loadAvatarAndPendant(info[0].users[0].user.avatar, info[0].users[0].frame.id)
        binding.tvNickname1.setNicknameText(info[0].users[0].user)
        binding.civPrettyAccount1.setPrettyContent(
            info[0].users[0].user.account,
            info[0].users[0].user.prettyAccount
        )

        binding.cusAvatar2.loadAvatarAndPendant(info[0].users[1].user.avatar, info[0].users[1].frame.id)
        binding.tvNickname2.setNicknameText(info[0].users[1].user)
        binding.civPrettyAccount2.setPrettyContent(
            info[0].users[1].user.account,
            info[0].users[1].user.prettyAccount
        )

        return binding.root
    }
    /*##################################### 1+2 End ###########################################*/

    /*##################################### 1+3 Start ###########################################*/
    private fun createCustomStyleView13(
        context: Context,
        info: ArrayList<BannerCustomExtItem>,
        bgUrl: String?
    ): View {
        val binding =
            ViewSplashCustom13Binding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        binding.ivBg.loadImage(bgUrl, crossFadeDuration = 300)
        binding.ivTitle.loadImage(info[0].titlePic, crossFadeDuration = 300)

        // Only blocks with exactly three users reach this builder, so indices 0 to 2 exist. Each
        // numbered slot shows the user at the matching list position.
        binding.cusAvatar1.loadAvatarAndPendant(info[0].users[0].user.avatar, info[0].users[0].frame.id)
        binding.tvNickname1.setNicknameText(info[0].users[0].user)
        binding.civPrettyAccount1.setPrettyContent(
            info[0].users[0].user.account,
            info[0].users[0].user.prettyAccount
        )

        binding.cusAvatar2.loadAvatarAndPendant(info[0].users[1].user.avatar, info[0].users[1].frame.id)
        binding.tvNickname2.setNicknameText(info[0].users[1].user)
        binding.civPrettyAccount2.setPrettyContent(
            info[0].users[1].user.account,
            info[0].users[1].user.prettyAccount
        )

        binding.cusAvatar3.loadAvatarAndPendant(info[0].users[2].user.avatar, info[0].users[2].frame.id)
        binding.tvNickname3.setNicknameText(info[0].users[2].user)
        binding.civPrettyAccount3.setPrettyContent(
            info[0].users[2].user.account,
            info[0].users[2].user.prettyAccount
        )

        return binding.root
    }

    /*##################################### 1+3 End ###########################################*/

    /*##################################### 1+3+2+3 Start ###########################################*/
    private fun createCustomStyleView21(
        context: Context,
        info: ArrayList<BannerCustomExtItem>,
        bgUrl: String?
    ): View {
        // When this runs, info holds exactly two blocks, so info[1] exists. Each block has three
        // alternative row containers. The one matching the block's user count is filled and the
        // other two are hidden.
        val binding =
            ViewSplashCustom21Binding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

        binding.ivBg.loadImage(bgUrl, crossFadeDuration = 300)
        // Both title images pass crossFadeDuration -1, instead of the 300 used for the background
        // here and by the other builders.
        binding.ivTitle1.loadImage(info[0].titlePic, crossFadeDuration = -1)
        binding.ivTitle2.loadImage(info[1].titlePic, crossFadeDuration = -1)

        if (!info[0].users.isNullOrEmpty()) {
            // For example, 2 users hide llTop21 and llTop23 and fill the 221 and 222 views. A
            // count above 3 matches no branch, so no container is hidden or filled.
            when (info[0].users.size) {
                1 -> {
                    // Hiding the unused containers first leaves only the one row that will receive
                    // data.
                    binding.llTop22.gone()
                    binding.llTop23.gone()

                    binding.cusAvatar211.loadAvatarAndPendant(info[0].users[0].user.avatar, info[0].users[0].frame.id)
                    binding.tvNickname211.setNicknameText(info[0].users[0].user)
                    binding.civPrettyAccount211.setPrettyContent(
                        info[0].users[0].user.account,
                        info[0].users[0].user.prettyAccount
                    )
                }
                2 -> {
                    binding.llTop21.gone()
                    binding.llTop23.gone()

                    binding.cusAvatar221.loadAvatarAndPendant(info[0].users[0].user.avatar, info[0].users[0].frame.id)
                    binding.tvNickname221.setNicknameText(info[0].users[0].user)
                    binding.civPrettyAccount221.setPrettyContent(
                        info[0].users[0].user.account,
                        info[0].users[0].user.prettyAccount
                    )

                    binding.cusAvatar222.loadAvatarAndPendant(info[0].users[1].user.avatar, info[0].users[1].frame.id)
                    binding.tvNickname222.setNicknameText(info[0].users[1].user)
                    binding.civPrettyAccount222.setPrettyContent(
                        info[0].users[1].user.account,
                        info[0].users[1].user.prettyAccount
                    )
                }
                3 -> {
                    binding.llTop21.gone()
                    binding.llTop22.gone()

                    binding.cusAvatar231.loadAvatarAndPendant(info[0].users[0].user.avatar, info[0].users[0].frame.id)
                    binding.tvNickname231.setNicknameText(info[0].users[0].user)
                    binding.civPrettyAccount231.setPrettyContent(
                        info[0].users[0].user.account,
                        info[0].users[0].user.prettyAccount
                    )

                    binding.cusAvatar232.loadAvatarAndPendant(info[0].users[1].user.avatar, info[0].users[1].frame.id)
                    binding.tvNickname232.setNicknameText(info[0].users[1].user)
                    binding.civPrettyAccount232.setPrettyContent(
                        info[0].users[1].user.account,
                        info[0].users[1].user.prettyAccount
                    )

                    binding.cusAvatar233.loadAvatarAndPendant(info[0].users[2].user.avatar, info[0].users[2].frame.id)
                    binding.tvNickname233.setNicknameText(info[0].users[2].user)
                    binding.civPrettyAccount233.setPrettyContent(
                        info[0].users[2].user.account,
                        info[0].users[2].user.prettyAccount
                    )
                }
            }
        }

        // The dispatcher checked only the first block's users. This guard keeps an empty or null
        // second list from being indexed, and in that case the bottom containers are left as
        // inflated.
        if (!info[1].users.isNullOrEmpty()) {
            // Follows the same count-to-container rule as the top block, using the llBottom
            // containers and the Bottom views.
            when (info[1].users.size) {
                1 -> {
                    binding.llBottom22.gone()
                    binding.llBottom23.gone()

                    binding.cusAvatarBottom211.loadAvatarAndPendant(info[1].users[0].user.avatar, info[1].users[0].frame.id)
                    binding.tvNicknameBottom211.setNicknameText(info[1].users[0].user)
                    binding.civPrettyAccountBottom211.setPrettyContent(
                        info[1].users[0].user.account,
                        info[1].users[0].user.prettyAccount
                    )
                }
                2 -> {
                    binding.llBottom21.gone()
                    binding.llBottom23.gone()

                    binding.cusAvatarBottom221.loadAvatarAndPendant(info[1].users[0].user.avatar, info[1].users[0].frame.id)
                    binding.tvNicknameBottom221.setNicknameText(info[1].users[0].user)
                    binding.civPrettyAccountBottom221.setPrettyContent(
                        info[1].users[0].user.account,
                        info[1].users[0].user.prettyAccount
                    )

                    binding.cusAvatarBottom222.loadAvatarAndPendant(info[1].users[1].user.avatar, info[1].users[1].frame.id)
                    binding.tvNicknameBottom222.setNicknameText(info[1].users[1].user)
                    binding.civPrettyAccountBottom222.setPrettyContent(
                        info[1].users[1].user.account,
                        info[1].users[1].user.prettyAccount
                    )
                }
                3 -> {
                    binding.llBottom21.gone()
                    binding.llBottom22.gone()

                    binding.cusAvatarBottom231.loadAvatarAndPendant(info[1].users[0].user.avatar, info[1].users[0].frame.id)
                    binding.tvNicknameBottom231.setNicknameText(info[1].users[0].user)
                    binding.civPrettyAccountBottom231.setPrettyContent(
                        info[1].users[0].user.account,
                        info[1].users[0].user.prettyAccount
                    )

                    binding.cusAvatarBottom232.loadAvatarAndPendant(info[1].users[1].user.avatar, info[1].users[1].frame.id)
                    binding.tvNicknameBottom232.setNicknameText(info[1].users[1].user)
                    binding.civPrettyAccountBottom232.setPrettyContent(
                        info[1].users[1].user.account,
                        info[1].users[1].user.prettyAccount
                    )

                    binding.cusAvatarBottom233.loadAvatarAndPendant(info[1].users[2].user.avatar, info[1].users[2].frame.id)
                    binding.tvNicknameBottom233.setNicknameText(info[1].users[2].user)
                    binding.civPrettyAccountBottom233.setPrettyContent(
                        info[1].users[2].user.account,
                        info[1].users[2].user.prettyAccount
                    )
                }
            }
        }

        // The root is returned whichever branches ran, so a block with an unmatched user count
        // still yields a view.
        return binding.root
    }
    /*##################################### 1+3+2+3 End ###########################################*/

    /*##################################### Couple Begin ###########################################*/
    private fun createCoupleStyleView(
        context: Context,
        info: BannerExt
    ): View? {
        // Returns null only when both lists are null or empty. One non-empty list is enough to
        // build the view.
        if (info.items.isNullOrEmpty() && info.bfItems.isNullOrEmpty()) return null
        val binding = ViewSplashCoupleTopBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        // 填充失败时仍然返回已创建的视图
        runCatching {
            // Visibility is set before the data calls. If setUserInfo or setBfUserInfo throws,
            // each section's visibility still reflects whether its list had entries.
            binding.scvCouple.visibleOrGone(!info.items.isNullOrEmpty())
            binding.scvBf.visibleOrGone(!info.bfItems.isNullOrEmpty())
            // Both setters are called even when their section was just hidden because its list is
            // null or empty.
            binding.scvCouple.setUserInfo(info.items)
            binding.scvBf.setBfUserInfo(info.bfItems)
        }
        return binding.root
    }
    /*##################################### Couple End ###########################################*/

    /*##################################### Week Recharge Begin ###########################################*/
    private fun createRechargeWeeklyStyleView(
        context: Context,
        info: BannerExt
    ): View? {
        // A null or empty item list returns null before anything is inflated.
        return if (info.items.isNullOrEmpty()) {
            null
        } else {
            val binding =
                ViewSplashRechargeWeeklyBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            // Items map to slots by position: indices 0, 1 and 2 fill the three top slots, and
            // later items are ignored. With fewer than three items, the remaining slots keep their
            // inflated content. The safe call only satisfies the nullable type, because emptiness
            // was checked just above.
            info.items?.forEachIndexed { index, mclientBannerExtItemBean ->
                when(index) {
                    0 -> {
                        binding.qivAvatarTop1.loadImage(mclientBannerExtItemBean.avatar, crossFadeDuration = 300)
                        // Items carry a nickname and a noble value, and banner2UserInfo wraps them
                        // into the BeanUserInfo that setNicknameText takes.
                        binding.tvNickname.setNicknameText(banner2UserInfo(mclientBannerExtItemBean))
                        binding.civPrettyAccount.setPrettyContent(
                            mclientBannerExtItemBean.account,
                            mclientBannerExtItemBean.prettyAccount
                        )
                    }
                    1 -> {
                        binding.qivAvatarTop2.loadImage(mclientBannerExtItemBean.avatar, crossFadeDuration = 300)
                        binding.tvNickname2.setNicknameText(banner2UserInfo(mclientBannerExtItemBean))
                        binding.civPrettyAccount2.setPrettyContent(
                            mclientBannerExtItemBean.account,
                            mclientBannerExtItemBean.prettyAccount
                        )
                    }
                    2 -> {
                        binding.qivAvatarTop3.loadImage(mclientBannerExtItemBean.avatar, crossFadeDuration = 300)
                        binding.tvNickname3.setNicknameText(banner2UserInfo(mclientBannerExtItemBean))
                        binding.civPrettyAccount3.setPrettyContent(
                            mclientBannerExtItemBean.account,
                            mclientBannerExtItemBean.prettyAccount
                        )
                    }
                }
            }
            binding.root
        }
    }
    /*##################################### Week Recharge End ###########################################*/

    /*##################################### Month Recharge Begin ###########################################*/
    private fun createRechargeMonthStyleView(
        context: Context,
        info: BannerExt
    ): View? {
        // As in the weekly layout, a null or empty list returns null before inflating.
        return if (info.items.isNullOrEmpty()) null
        else {
            val binding =
                ViewSplashRechargeMonthBinding.inflate(context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater
                )
            // Only the first item is shown, and any further entries are ignored. medal is typed
            // nullable, but the check above means it comes from a non-empty list.
            val medal = info.items?.firstOrNull()

            binding.ivMonthAvatar.loadImage(medal?.avatar, crossFadeDuration = 300)
            binding.tvNickname.setNicknameText(banner2UserInfo(medal))
            // The safe calls pass null for account and pretty account only if medal itself is
            // null.
            binding.civPrettyAccount.setPrettyContent(medal?.account, medal?.prettyAccount)
            binding.root
        }
    }
    /*##################################### Month Recharge End ###########################################*/

    /**
     * 只带昵称和贵族信息的用户对象, 用于昵称展示
     */
    private fun banner2UserInfo(info: BannerExtItem?): BeanUserInfo {
        // A null item yields an empty nickname and a null noble. All other BeanUserInfo fields
        // keep their constructor defaults, so the object is meant only for the nickname label.
        return BeanUserInfo(
            nickname = info?.nickname ?: "",
            noble = info?.noble
        )
    }
}
