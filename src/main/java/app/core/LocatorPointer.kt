package app.core

/**
 * The native service locator's pointer, handed to each module's factory and configurator.
 */
class LocatorPointer(val nativePointer: Long) {
    val value: Long get() = nativePointer
    val pointer: Long get() = nativePointer
    val locatorPointer: Long get() = nativePointer

    override fun toString(): String = "LocatorPointer(nativePointer=$nativePointer)"
}
