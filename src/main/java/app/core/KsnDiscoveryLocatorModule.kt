package app.core

/** The KSN discovery module of the native service locator. */
class KsnDiscoveryLocatorModule(locatorPointer: LocatorPointer) : LocatorServiceBinding {
    val pointer: Long = locatorPointer.nativePointer
}
