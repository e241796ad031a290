package app.core

/** The network state notifier module of the native service locator. */
class InstrumentalNetworkNotifierModule(locatorPointer: LocatorPointer) : LocatorServiceBinding {
    val pointer: Long = locatorPointer.nativePointer
}
