/*
 * Creates a native service locator on construction and exposes its pointer. The data directory is
 * made absolute and passed to native creation with tracer protection off. A zero pointer throws
 * IllegalStateException, so every constructed instance holds a nonzero nativePointer.
 */
package com.dorrarex.platform.wrappers.nativecore.locator

import app.core.EnvironmentConfiguration
import app.core.NativeInstanceConfiguration
import app.core.ServiceLocatorInstance
import app.core.TracerConfiguration

class MobileServiceLocatorNativeInstance(
    @JvmField val nativeInstanceConfiguration: NativeInstanceConfiguration,
    tracerConfiguration: TracerConfiguration,
    environmentConfiguration: EnvironmentConfiguration
) : ServiceLocatorInstance {

    @JvmField
    val nativePointer: Long

    init {
        val dataDirectory = environmentConfiguration.dataDirectory.absolutePath
        nativePointer = createServiceLocatorNative(false, dataDirectory)
        check(nativePointer != 0L) { "Service locator pointer can not be zero" }
    }

    override fun finalize() {
    }

    private external fun createServiceLocatorNative(tracerProtectionEnabled: Boolean, dataDirectory: String): Long
}
