package com.obnetra.gochat.module.dating.utils.screen.view

/**
 *    desc   : 定义全局屏幕动画常量
 */
object ScreenConst {
    //fire1 [0,200)
    const val LUCK_FIRE_1 = 200

    //fire2 [200,7700)
    const val LUCK_FIRE_2 = 7700

    //fire3 [7700,25000)
    const val LUCK_FIRE_3 = 25000

}
