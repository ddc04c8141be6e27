/*
 * Draws a new-user welcome dialog in Compose: a looping Lottie animation sits behind a fixed
 * 374dp-wide column holding a title image, reward text, a confirm button and a close icon.
 * NewUserGiftGuide picks images, strings and paddings from the gift type, from whether
 * isPureInvite() holds, and from whether the layout is right-to-left. GuideLottie chooses its
 * animation asset the same way. For pure-invite types with a cover URL, GuideLottie loads a
 * rounded bitmap in a coroutine and feeds it into the animation as a dynamic image. Taps reach the
 * caller only through onClickConfirm and onClickCancel.
 */
package com.obnetra.gochat.module.dating.ui.mainguide

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.lib.base.compose.ext.noRippleClickable
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.domain.model.guide.NewUserGiftType
import com.obnetra.gochat.module.dating.domain.model.guide.isPureInvite

/**
 * Holds no state of its own: every visual choice is derived from type, coinAmount and the RTL flag
 * on each recomposition, so callers change the dialog only by passing new arguments. coverUrl is
 * not used here and is only passed on to GuideLottie.
 */
@Composable
fun NewUserGiftGuide(
    type: NewUserGiftType = NewUserGiftType.INVITE,
    coinAmount: Long = 0L,
    coverUrl: String? = null,
    onClickConfirm: () -> Unit,
    onClickCancel: () -> Unit,
) {
    // This flag drives the title height, the text sizes and some offsets, so the RTL layout has
    // its own set of hand-tuned numbers that must be kept in step with the left-to-right ones.
    val isRtl = LanguageHelper.isRtl()
    // TopCenter stacks the Column over the animation with both anchored at the top, so the
    // Column's paddings place the text and button over fixed spots in the 374dp animation.
    Box(contentAlignment = Alignment.TopCenter) {
        // In RTL, only non-invite types shift the animation down by 23dp; pure-invite animations
        // keep a zero offset in both directions.
        GuideLottie(
            modifier = Modifier.padding(top = if (isRtl && !type.isPureInvite()) 23.dp else 0.dp),
            type = type,
            coverUrl = coverUrl
        )
        Column(
            modifier = Modifier.width(374.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The title is 71dp high with 5dp top padding in left-to-right layouts, and 100dp high
            // with no padding in RTL, so its bottom edge lands at 76dp versus 100dp.
            Image(
                modifier = Modifier
                    .padding(top = if (isRtl) 0.dp else 5.dp)
                    .height(if (isRtl) 100.dp else 71.dp),
                painter =
                painterResource(
                    id =
                    if (type.isPureInvite()) {
                        R.drawable.ic_welcome_to_saba_title
                    } else {
                        R.drawable.ic_registration_gift_title
                    }
                ),
                contentDescription = null
            )
            // The top padding places the text block below the artwork: pure-invite uses 213dp
            // (190dp in RTL), and other types use 195dp in either direction. The 63dp minimum
            // height reserves space even when the coin line is hidden.
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = if (type.isPureInvite()) {
                            if (isRtl) 190.dp else 213.dp
                        } else {
                            195.dp
                        },
                        end = 16.dp
                    )
                    .sizeIn(minHeight = 63.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The coin line appears only for types that are not pure invite, and only when
                // coinAmount is positive; zero or negative amounts hide it. For example, 999
                // renders the prefix, a yellow bold " 999 ", then the coin word.
                if (!type.isPureInvite() && coinAmount > 0L) {
                    Text(
                        text = buildAnnotatedString {
                            append(string(R.string.congratulation_get))
                            // Only the amount gets this yellow 20sp span; the surrounding text
                            // keeps the Text's white style at 15sp, or 20sp in RTL.
                            withStyle(style = SpanStyle(color = Color(0xFFFAEC5A), fontSize = 20.sp, fontWeight = FontWeight.W700)) {
                                append(" $coinAmount ")
                            }
                            append(string(CommonR.string.common_coin2))
                        },
                        color = Color.White,
                        fontSize = (if (isRtl) 20f else 15f).sp,
                        fontWeight = FontWeight.W700,
                        textAlign = TextAlign.Center
                    )
                }
                // COIN gets the coin-usage description; every other type, including
                // COIN_AND_INVITE, gets the join-room description.
                Text(
                    text = stringResource(
                        id = when (type) {
                            NewUserGiftType.COIN -> R.string.new_user_guide_coin_usage_desc
                            else -> R.string.new_user_guide_join_room_desc
                        }
                    ),
                    color = Color.White,
                    fontSize = (if (isRtl) 20f else 15f).sp,
                    fontWeight = FontWeight.W700,
                    textAlign = TextAlign.Center
                )
            }
            // Loaded as an ImageBitmap so drawBehind can stretch it: dstSize is the box's pixel
            // size, so the artwork fills 175 by 58dp instead of drawing at its natural size.
            val bgBitmap = ImageBitmap.imageResource(R.drawable.ic_new_user_guide_btn_bg)
            Box(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(width = 175.dp, height = 58.dp)
                    .drawBehind {
                        drawImage(
                            image = bgBitmap,
                            dstSize = IntSize(
                                width = size.width.toInt(),
                                height = size.height.toInt()
                            )
                        )
                    }
                    .noRippleClickable {
                        // noRippleClickable makes the whole button box the confirm tap target,
                        // with no ripple feedback.
                        onClickConfirm()
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(
                        id = when (type) {
                            NewUserGiftType.COIN -> R.string.claim_now
                            NewUserGiftType.COIN_AND_INVITE -> R.string.claim_and_join
                            NewUserGiftType.INVITE -> R.string.join_now
                        }
                    ),
                    color = Color(0xFF761B01),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W700
                )
            }
            // The close icon sits 43dp under the button and is the only element here that calls
            // onClickCancel.
            Image(
                modifier = Modifier
                    .padding(top = 43.dp)
                    .size(32.dp)
                    .noRippleClickable {
                        onClickCancel()
                    },
                painter = painterResource(id = R.drawable.ic_new_user_guide_close),
                contentDescription = null
            )
        }
    }
}

@Composable
fun GuideLottie(
    modifier: Modifier = Modifier,
    type: NewUserGiftType = NewUserGiftType.INVITE,
    coverUrl: String? = null
) {
    // Pure-invite types use the room-cover animation; all other types use the coin animation.
    val jsonPath = if (type.isPureInvite()) {
        "guide/new_user_guide_room_cover.json"
    } else {
        "guide/new_user_guide_coin.json"
    }
    // The composition is null until the asset has loaded; the animation then loops forever.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(jsonPath))
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )
    // This state is remembered without keys, so the loaded bitmap survives recompositions and
    // changes only when a load writes a new value.
    val roomImage = remember { mutableStateOf<Bitmap?>(null) }
    // The load runs only for pure-invite types with a non-empty URL; a null or empty coverUrl
    // never starts it, so roomImage stays null.
    if (type.isPureInvite() && !coverUrl.isNullOrEmpty()) {
        val context = LocalContext.current
        // Keyed on coverUrl, so a new URL cancels the running load and starts another. The 8dp
        // corner radius is converted to pixels before the call.
        LaunchedEffect(coverUrl) {
            roomImage.value = loadRoundedBitmapFromUrl(
                context = context,
                url = coverUrl,
                cornerRadius = SizeUtils.dp2px(8f).toFloat()
            )
        }
    }
    // maintainOriginalImageBounds draws the replacement bitmap within the bounds of the layer's
    // original image, whatever the bitmap's size, and FillWidth scales the animation to the 374dp
    // width.
    LottieAnimation(
        composition,
        { progress },
        modifier.size(374.dp),
        maintainOriginalImageBounds = true,
        // The loaded cover replaces the animation's image layer
        dynamicProperties = rememberLottieDynamicProperties(
            rememberLottieDynamicProperty(
                property = LottieProperty.IMAGE,
                value = roomImage.value,
                "头像.png"
            )
        ),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Previews the coin type with 999 coins on a translucent black background, so the coin line and
 * the "claim now" label are visible.
 */
@Preview(showBackground = true, backgroundColor = 0x99000000)
@Composable
fun NewUserGiftGuideEng() {
    NewUserGiftGuide(
        coinAmount = 999L,
        type = NewUserGiftType.COIN,
        onClickConfirm = {

        }, onClickCancel = {

        }
    )
}

/**
 * Previews the default INVITE type with a cover URL, which makes GuideLottie attempt to load the
 * cover and insert it into the animation.
 */
@Preview(showBackground = true, backgroundColor = 0x99000000)
@Composable
fun NewUserInviteGuideEng() {
    NewUserGiftGuide(
        coverUrl = "https://files.example/mgmt/production/image/o6mtee00y3bt0pi8e3j16kqped4jebk.jpg",
        onClickConfirm = {

        }, onClickCancel = {

        }
    )
}
