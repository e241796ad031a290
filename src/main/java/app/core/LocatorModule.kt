package app.core

/** The account (MyK core) module of the native service locator; the wrappers are bound to its pointer. */
class LocatorModule(pointer: LocatorPointer) : LocatorServiceBinding {
    val locatorPointer: Long = pointer.nativePointer
    val nativePtr: Long get() = locatorPointer
    val locatorPtr: Long get() = locatorPointer
    val pointer: Long get() = locatorPointer
}
