/*
 * Implements ByteChannelSink on top of one wrapped channel object. The only result a caller can
 * use is from awaitAvailable, which defers to the channel's I(i, continuation) whenever
 * channel.M() is below the requested amount.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ChannelReader2 implements ByteChannelSink {

    public final io.ktor.utils.io.b channel;

    public ChannelReader2(io.ktor.utils.io.b channel) {
        this.channel = channel;
    }

    @Override
    public final ByteChunk peekBuffer(int i) {
        io.ktor.utils.io.b channel = this.channel;
        if (channel.M() != 0) {
            channel.getClass();
            throw null;
        }
        return null;
    }
    @Override
    public final void skipBytes(int i) {
        io.ktor.utils.io.b channel = this.channel;
        channel.getClass();
        // Always fails with a NullPointerException.
        throw null;
    }

    @Override
    public final Object awaitAvailable(int i, Continuation continuation) {
        io.ktor.utils.io.b channel = this.channel;
        // When M() is already at least i, the method returns Unit right away without suspending.
        if (channel.M() < i) {
            Object result = channel.I(i, continuation);
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
