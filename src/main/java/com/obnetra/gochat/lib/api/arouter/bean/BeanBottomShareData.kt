/*
 * Wraps optional data of any type with an integer type that becomes the item type a multi-type
 * adapter uses.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BeanBottomShareData<T>(val type:Int=1,val data:T?=null) :MultiItemEntity{
    companion object{
        const val TYPE_LIVE_PREVIEW = 1
        const val TYPE_VOICE_ROOM = 2
    }
    /**
     * Mirrors type, which defaults to TYPE_LIVE_PREVIEW.
     */
    override val itemType: Int
        get() = type
}
