/*
 * Supplies the big-winner variant's title drawable, fixed picture, colour strings and Lottie top
 * asset by overriding inherited properties.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R

class BigWinnerTvWallMsg(
    item: BeanTvWall
):
    BaseGameTvWallMsg(item) {

    override val titleType: Int get() {
        return R.drawable.icon_hlah_tv_big_winner
    }

    /**
     * A drawable id, not the gift's pic, so every such message shows the same image whatever gift
     * it carries.
     */
    override var giftPic: Any = R.drawable.icon_tv_big_winner

    override var giftBlurry: Any? = R.drawable.icon_tv_big_winner

    override val color1Str: String
        get() = "#2742D1"
    override val color2Str: String
        get() = "#E4ECFF"

    override val color3Str: String
        get() = "#215CFC"

    override val top: String
        get() = "tv_bigwinner.json"

}
