package app.core

/** The instrumental cryptography module of the native service locator. */
class InstrumentalCryptographyModule(locatorPointer: LocatorPointer) : LocatorServiceBinding {
    val pointer: Long = locatorPointer.nativePointer
}
