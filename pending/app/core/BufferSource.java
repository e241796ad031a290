/*
 * Exposes a ByteBuffer as a source whose reads pass at most byteCount bytes from the current
 * position to the sink, and which reports -1 once the position reaches the slice's capacity.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.ranges.RangesKt;

public final class BufferSource implements Source {
   public final ByteBuffer buffer;
   public final int capacity;

   public BufferSource(ByteBuffer source) {
      // slice() starts the view at the source buffer's current position, so position zero here is
      // that position and capacity counts only the bytes that remained.
      this.buffer = source.slice();
      this.capacity = this.buffer.capacity();
   }

   @Override
   public final void close() {
   }

   @Override
   public final long read(Buffer2 sink, long byteCount) {
      if (this.buffer.position() == this.capacity) {
         return -1L;
      } else {
         ((Buffer)this.buffer).limit(RangesKt.coerceAtMost((int)(this.buffer.position() + byteCount), this.capacity));
         return (long)sink.write(this.buffer);
      }
   }

   @Override
   public final IoTimeout timeout() {
      return IoTimeout.NONE;
   }
}
