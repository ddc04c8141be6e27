package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, so every non-null nested value (pictures, video, owner and the rest) must also be
 * Serializable or writing it fails. Counts, praised and owner are mutable and can be updated in
 * place.
 */
data class MomentBean(
    //用户id
    @SerializedName("userId") val userId: Long = 0L,
    //动态id
    @SerializedName("id") val id: Long = 0L,
    //创建时间
    @SerializedName("createTime") val createTime: Long,
    //动态类型
    @SerializedName("contentType") val contentType: Int,
    //文字内容
    @SerializedName("text") val text: String?,
    //图片
    @SerializedName("pictures") val pictures: List<PictureItem>?,
    //视频
    @SerializedName("video") val video: VideoItem?,
    //签名
    @SerializedName("signature") val signature: SignatureItem?,
    //位置信息
    @SerializedName("location") val location: LocationItem?,
    //评论数
    @SerializedName("commentNum") var commentNum: Int = 0,
    //点赞数
    @SerializedName("praiseNum") var praiseNum: Int = 0,
    //动态状态
    @SerializedName("status") val status: Int,
    //当前用户是否点赞
    @SerializedName("praised") var praised: Boolean = false,
    //动态出自于用户信息
    @SerializedName("owner") var owner: BeanUserInfo?,
    //扩展内容
    @SerializedName("ext") val ext: String?
) : Serializable
