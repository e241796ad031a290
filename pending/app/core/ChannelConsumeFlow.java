/*
 * Flow that reads items from an inbound channel, either once only or repeatedly depending on the
 * consume flag. When b equals -3, collection and channel production use the channel directly;
 * otherwise they fall back to the superclass. An atomic flag set through CONSUMED_UPDATER makes a
 * second collection or channel request fail when consume is true.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelConsumeFlow extends kotlinx.coroutines.flow.internal.a {
    public final InboundChannel channel;
    public final boolean consume;
    /**
     * Holds 0 until the first collection or channel request; getAndSet to 1 lets exactly one
     * caller win, even under concurrent calls.
     */
    private volatile int consumed$volatile;
    public static final AtomicIntegerFieldUpdater CONSUMED_UPDATER;

    public ChannelConsumeFlow(InboundChannel channel, boolean consume) {
        this(channel, consume, EmptyCoroutineContext.INSTANCE, -3, BufferOverflow.SUSPEND);
    }

    public ChannelConsumeFlow(InboundChannel channel, boolean consume, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.channel = channel;
        this.consume = consume;
        this.consumed$volatile = 0;
    }

    @Override
    public final Object c(FlowCollector collector, Continuation continuation) {
        if (this.b == -3) {
            boolean consume = this.consume;
            // With consume false no check is made, so the flow may be collected any number of
            // times.
            if (consume && CONSUMED_UPDATER.getAndSet(this, 1) != 0) {
                throw new IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once".toString());
            }
            Object result = kotlinx.coroutines.flow.g.c(collector, this.channel, consume, continuation);
            // The suspended marker must be passed up unchanged so the caller suspends; any other
            // result is replaced by Unit.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        }
        Object result = super.c(collector, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String e() {
        return "channel=" + this.channel;
    }

    @Override
    public final Object f(CombinedSource CS, Continuation continuation) {
        Object c = kotlinx.coroutines.flow.g.c(new ChannelSendingCollector(CS), this.channel, this.consume, continuation);
        return c == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? c : Unit.INSTANCE;
    }

    /**
     * Copies share the channel and consume flag but start with their own consumed value of 0.
     */
    @Override
    public final kotlinx.coroutines.flow.internal.a g(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new ChannelConsumeFlow(this.channel, this.consume, context, capacity, onBufferOverflow);
    }

    @Override
    public final Flow2 h() {
        return new ChannelConsumeFlow(this.channel, this.consume);
    }

    @Override
    public final InboundChannel i(CoroutineScope2 scope) {
        // Shares the consumed flag with c, so once either has run with consume true, the other
        // throws too.
        if (this.consume && CONSUMED_UPDATER.getAndSet(this, 1) != 0) {
            throw new IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once".toString());
        } else {
            return this.b == -3 ? this.channel : super.i(scope);
        }
    }

    static {
        CONSUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ChannelConsumeFlow.class, "consumed$volatile");
    }
}
