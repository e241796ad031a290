/*
 * A single shared function that accepts a ReceiverScope and does nothing.
 */
package app.core

internal object ZeroArgUnitFunction : Function1<ReceiverScope, Unit> {
    override fun invoke(scope: ReceiverScope) {}
}
