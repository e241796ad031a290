/*
 * Idle processing state that always reports a buffer and takes its storage, buffer and both
 * neighbouring states from the wrapped ReadSource.
 */
package app.core

class IdleWithBuffer(val initial: ReadSource): ProcessingState(initial.storage, initial.buffer) {
    override val hasBuffer: Boolean
        get() = true
    override val previous: ProcessingState
        get() = initial.previousState
    override val next: ProcessingState
        get() = initial.nextState

    override fun toString(): String = "IDLE(with buffer)"
}
