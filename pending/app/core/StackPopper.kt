/*
 * Drops the last TrackerId unless one or none remain: [a, b] becomes [a], and [a] stays [a].
 */
package app.core

internal object StackPopper : Function1<List<TrackerId>, List<TrackerId>> {

    override fun invoke(stack: List<TrackerId>): List<TrackerId> =
        if (stack.size > 1) stack.dropLast(1)
        else stack
}
