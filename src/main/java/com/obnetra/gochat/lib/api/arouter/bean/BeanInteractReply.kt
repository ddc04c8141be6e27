package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

//互动游戏相关数据返回
data class BeanInteractReply(
	@SerializedName("interact")
	val items: List<BeanResInteract>? = null
)
