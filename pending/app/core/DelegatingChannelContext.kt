package app.core

/**
 * Pairs a [channel] with a coroutine scope whose context comes from [delegate].
 */
class DelegatingChannelContext(private val delegate: CoroutineScope2, private val channel: ChannelRef) : ProducerContext, ChannelContext, CoroutineScope2 by delegate
