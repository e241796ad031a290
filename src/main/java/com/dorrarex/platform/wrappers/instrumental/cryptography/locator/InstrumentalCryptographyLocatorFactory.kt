/*
 * Function object that wraps a locator pointer in an InstrumentalCryptographyModule, so it can be
 * passed wherever a (LocatorPointer) -> module function is expected.
 */
package com.dorrarex.platform.wrappers.instrumental.cryptography.locator

import app.core.InstrumentalCryptographyModule
import app.core.LocatorPointer

object InstrumentalCryptographyLocatorFactory : (LocatorPointer) -> InstrumentalCryptographyModule {

    override fun invoke(pointer: LocatorPointer) =
        InstrumentalCryptographyModule(pointer)
}
