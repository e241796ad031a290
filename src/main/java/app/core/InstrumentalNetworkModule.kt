package app.core

/** The instrumental network module of the native service locator. */
class InstrumentalNetworkModule(locatorPointer: LocatorPointer) : LocatorServiceBinding {
    val pointer: Long = locatorPointer.nativePointer
}
