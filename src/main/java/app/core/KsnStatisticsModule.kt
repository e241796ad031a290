package app.core

/** The KSN statistics module of the native service locator. */
class KsnStatisticsModule(pointer: LocatorPointer) : LocatorServiceBinding {
    val locatorPointer: Long = pointer.nativePointer
}
