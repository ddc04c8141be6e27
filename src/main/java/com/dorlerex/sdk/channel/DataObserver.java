package com.dorlerex.sdk.channel;

import java.nio.ByteBuffer;

/**
 * Receives raw PCM frames: the first length bytes of buffer; the buffer is reused for the next
 * frame. The return value tells the engine whether the frame was changed.
 */
public interface DataObserver {
  boolean onData(ByteBuffer buffer, int length);
}
