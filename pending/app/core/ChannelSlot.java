/*
 * Plain mutable holder grouping a two-argument block and its job with start and completion flags,
 * a channel and a value.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ChannelSlot {
    public Function2 block;
    public PermissionEventSource job;
    public boolean started;
    public boolean completed;
    public ChannelState channel;
    public Object value;
}
