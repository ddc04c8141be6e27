/*
 * Holds fixed values shared by the socket layer: the response success code, the client source
 * flag, and the sizes of the frame's head and count fields.
 */
package com.obnetra.im.sdk.core.socket.constants

object SocketConstants {

//     固定值管理
    const val PULIC_KEYPRINT:Long=-6549378261896954055L

     const val RESPONSE_SUCCESS = 200  //请求成功

    const val APP_KEY="test"


    const val HEAD_LENGTH=4
    const val COUNT_LENGTH=4


    /**
     * 请求来源 1-客户端
     */
    const val FROM_CLIENT =1


    /**
     * 证书 密码
     */
    const val  KEYSTORE_PWD="KEYSTORE_PASSWORD" //密码

}
