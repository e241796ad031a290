/*
 * Reads the current time from native code bound to a KSN core locator and returns it as a
 * DateTime.
 */
package com.dorrarex.platform.wrappers.ksn.core.time.control

import app.core.DateTime
import app.core.KsnCoreLocatorModule
import com.dorrarex.platform.wrappers.NativeContext

class KsnTimeControlWrapper(
    module: KsnCoreLocatorModule
) : NativeContext() {
    init {
        // Binding happens during construction, so native code is ready before any getCurrentTime
        // call.
        init(module.pointer)
    }
    fun getCurrentTime(): DateTime {
        val ksnDate: Long = getCurrentTimeNative()
        // The native result is handed to DateTime.fromTimestamp as a count of seconds.
        return DateTime.fromTimestamp(seconds = ksnDate)
    }
    private external fun init(ksnLocatorPointer: Long)
    private external fun getCurrentTimeNative(): Long
}
