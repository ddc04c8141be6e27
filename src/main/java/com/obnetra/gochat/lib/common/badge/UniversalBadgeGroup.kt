/*
 * Shows a horizontal row of user badges, one per type code. setBadges stores the codes and the
 * size, then rebuilds one hidden UniversalBadge child per code. The child at position i always
 * belongs to the code at position i. setUserInfo and setCustomTextOrCountry walk the stored codes
 * by index and fill in and show only the badges whose data is present. Because of this, setBadges
 * must run before either of them, and it must run again whenever the set of codes changes.
 */
package com.obnetra.gochat.lib.common.badge

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.get
import androidx.core.view.updateLayoutParams

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.ppx

class UniversalBadgeGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Badges sit in one row and are centred vertically, so badges of different heights line up on
     * their middles.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Badge type codes in display order. setUserInfo and setCustomTextOrCountry find the view for
     * types[i] as child i.
     */
    private var types: List<Int> = emptyList()
    private var size: UniversalBadge.SizeType = UniversalBadge.SizeType.normal
    fun setBadges(
        type: IntArray,
        sizeType: UniversalBadge.SizeType = UniversalBadge.SizeType.normal
    ) {
        // toList makes a copy, so later changes to the caller's array cannot shift the mapping
        // between codes and children.
        types = type.toList()
        size = sizeType
        // Old badges are dropped first, so the children and the codes stay one-to-one. Any content
        // set earlier is lost and has to be applied again.
        removeAllViews()
        setViews()
    }

    fun setBadges(
        type: List<Int>,
        sizeType: UniversalBadge.SizeType = UniversalBadge.SizeType.normal
    ) {
        types = type.toList()
        size = sizeType
        removeAllViews()
        setViews()
    }

    /** Type codes listed directly, in the normal size: `setBadges(6, 3, 2)`. */
    fun setBadges(vararg type: Int) {
        // Here type is an IntArray, so this call resolves to the IntArray overload with the
        // default normal size.
        setBadges(type)
    }

    private fun setViews() {
        // One badge is built per code, including codes that no setter handles; those badges stay
        // hidden. The code's value is not used here.
        types.forEach { _ ->
            UniversalBadge(context).apply {
                setBadgeSize(this@UniversalBadgeGroup.size)
                // Each badge starts hidden and is shown only when a setter finds data for it.
                gone()
                this@UniversalBadgeGroup.addView(this)

                // The start margin separates neighbouring badges: 3dp for middle size and 2dp for
                // every other size.
                val margin = when (this@UniversalBadgeGroup.size) {
                    UniversalBadge.SizeType.middle -> 3.dpx()
                    else -> 2.dpx()
                }
                (layoutParams as LinearLayout.LayoutParams).setMarginStart(margin)
            }
        }
    }

    /**
     * Setters here only turn badges on. A badge shown for an earlier user is not hidden when a new
     * user lacks that data, unless setBadges rebuilds the row first. A null user leaves the row
     * unchanged.
     */
    fun setUserInfo(user: BeanUserInfo?) {
        user ?: return
        types.forEachIndexed { index, number ->
            when (number) {
                // gender and age
                1 -> {
                    getBadgeView(index)?.apply {
                        // A gender of 0 counts as unset and keeps the badge hidden. Any other
                        // value shows the sex and an age computed from birthDay.
                        if (user.gender != 0) {
                            setGender(
                                GoChatUtlis.isMale(user.gender),
                                MTimeUtils.getAge(user.birthDay)
                            )
                            visible()
                        }
                    }
                }

                // charm level
                2 -> {
                    getBadgeView(index)?.apply {
                        // The badge shows only when both charm and its level are non-null. The
                        // same rule applies to wealth below.
                        user.charm?.level?.let {
                            setCharm(it)
                            visible()
                        }
                    }
                }

                // wealth level
                3 -> {
                    getBadgeView(index)?.apply {
                        user.wealth?.level?.let {
                            setWealth(it)
                            visible()
                        }
                    }
                }

                // noble
                6 -> {
                    getBadgeView(index)?.apply {
                        user.noble?.let {
                            loadKnighthood(it.id)
                            visible()
                        }
                    }
                }

                // medals that have not expired, limited by the noble rank
                10 -> {
                    getBadgeView(index)?.apply {
                        // This is the cap on how many medals are shown, looked up from the noble
                        // id. The id is null when the user has no noble.
                        val mMax =
                            GoChatUtlis.getMedalCountByNobleId(user.noble?.id)
                        // apply returns the medal list itself, so the elvis branch runs only when
                        // medals is null. In that case the badge is given an empty list and is not
                        // made visible.
                        user.medals?.apply {
                            // Example: five medals with two expired and a cap of 2 leave three
                            // valid medals, and the first two in list order are shown.
                            val mList = filter { !MTimeUtils.isExpire(it.expired) }
                            visible()
                            setMedals(mList.take(mMax))
                        } ?: setMedals(emptyList())
                    }
                }
                // identity certification
                4->{
                    // The badge is looked up only when the flag is true, so false leaves it as it
                    // was.
                    user.idAuth.let {
                        if (it) {
                            getBadgeView(index)?.apply {
                                visible()
                                isCertification(true)
                            }
                        }
                    }
                }
                // real person verification
                5->{
                    user.realAuth.let {
                        if (it) {
                            getBadgeView(index)?.apply {
                                visible()
                                isRealPeople()
                            }
                        }
                    }
                }

                // country flag
                8 -> {
                    getBadgeView(index)?.apply {
                        // The user's countryCode is matched against the configured country list.
                        // If there is no list or no match, the badge stays hidden.
                        GlobalConfig.instance.getCountries()
                            ?.firstOrNull { it.countryCode == user.countryCode }
                            ?.let {
                                loadCountryFlag(it.flag)
                                visible()
                            }
                    }
                }

                // game level
                11 -> {
                    getBadgeView(index)?.apply {
                        user.game?.apply {
                            // The game badge is moved down by 1 ppx before it is shown.
                            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                topMargin = 1.ppx()
                            }
                            setGame(level)
                            visible()
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles only the country code 8 and the custom text code 9, taking separate inputs instead
     * of a user object. Like setUserInfo, it needs the children that setBadges built.
     */
    fun setCustomTextOrCountry(text: String?, background: Int = 0, countryCode: String?) {
        types.forEachIndexed { index, number ->
            when (number) {
                // country flag
                8 -> {
                    getBadgeView(index)?.apply {
                        GlobalConfig.instance.getCountries()
                            ?.firstOrNull { it.countryCode == countryCode }
                            ?.let {
                                loadCountryFlag(it.flag)
                                visible()
                            }
                    }
                }

                // custom text
                9 -> {
                    getBadgeView(index)?.apply {
                        // A null text skips only this badge. return@apply ends the apply block,
                        // and the loop goes on to the next code.
                        text ?: return@apply
                        setCustomText(text, background)
                        visible()
                    }
                }
            }
        }
    }

    /**
     * as? yields null when the child is not a UniversalBadge, and each caller then skips that
     * code.
     */
    private fun getBadgeView(index: Int) = this[index] as? UniversalBadge
}
