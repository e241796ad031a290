/*
 * Singleton no-argument function that returns the EmptyServiceLocatorModule object on every call.
 */
package com.dorrarex.platform.wrappers.nativecore.locator

internal object EmptyServiceLocatorModuleFactory : () -> EmptyServiceLocatorModule {
    override fun invoke(): EmptyServiceLocatorModule {
        return EmptyServiceLocatorModule
    }
}
