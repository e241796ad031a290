/*
 * Binds InstrumentalCryptographyWrapper as the type argument of TypeHolder; both constructors go
 * through the no-argument one.
 */
package app.core

import app.core.GenericBase as TypeHolder

import com.dorrarex.platform.wrappers.instrumental.cryptography.InstrumentalCryptographyWrapper

internal class InstrumentalCryptographyWrapperHolder() : TypeHolder<InstrumentalCryptographyWrapper>() {

    // The argument is ignored.
    @Suppress("UNUSED_PARAMETER")
    constructor(marker: Int) : this()
}
