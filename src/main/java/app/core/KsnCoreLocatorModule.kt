package app.core

/** The KSN core module of the native service locator. */
class KsnCoreLocatorModule(locatorPointer: LocatorPointer) : LocatorServiceBinding {
    val pointer: Long = locatorPointer.nativePointer
}
