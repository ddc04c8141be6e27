package com.obnetra.im.sdk.utils

import com.obnetra.im.sdk.core.socket.constants.SocketConstants
import com.tencent.mars.xlog.Mloger
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Binary packets: a frame starts with the packet count (COUNT_LENGTH bytes), then each packet is
 * its head (HEAD_LENGTH-byte length, then the ProtoHead JSON in UTF-8) followed by its body
 * (HEAD_LENGTH-byte length, then the body bytes). Lengths are big-endian.
 */
object MPackageUtils {

    /** Packs one head and body into a frame that unpackData reads back. */
    fun packData(head: ByteArray, body: ByteArray): ByteArray {
        val buffer = ByteBuffer.allocate(SocketConstants.COUNT_LENGTH + 2 * SocketConstants.HEAD_LENGTH + head.size + body.size)
            .order(ByteOrder.BIG_ENDIAN)
        buffer.putInt(1)
        buffer.putInt(head.size).put(head)
        buffer.putInt(body.size).put(body)
        return buffer.array()
    }

    /**
     * Hands each (head, body) pair of the frame to block, in order. A frame that ends early or
     * carries a negative length is logged and its remaining packets are dropped.
     */
    fun unpackData(data: ByteArray, block: (Pair<ByteArray, ByteArray>) -> Unit) {
        val buffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN)
        if (buffer.remaining() < SocketConstants.COUNT_LENGTH) return
        val count = buffer.int
        for (i in 0 until count) {
            val head = readBlock(buffer) ?: break
            val body = readBlock(buffer) ?: break
            block(Pair(head, body))
        }
    }

    private fun readBlock(buffer: ByteBuffer): ByteArray? {
        if (buffer.remaining() < SocketConstants.HEAD_LENGTH) {
            Mloger.d("unpackData: frame ends before a length field")
            return null
        }
        val length = buffer.int
        if (length < 0 || length > buffer.remaining()) {
            Mloger.d("unpackData: bad length $length, ${buffer.remaining()} bytes left")
            return null
        }
        return ByteArray(length).also { buffer.get(it) }
    }
}
