package app.core

/** The KSN licence statistics (LIN) module of the native service locator. */
class KsnStatisticsLinApi(locatorPointer: LocatorPointer) : LocatorServiceBinding {
    val pointer: Long = locatorPointer.nativePointer
}
