/*
 * Binds ModuleSpec as TypeHolder's type argument; either constructor gives the same result.
 */
package app.core

import app.core.GenericBase as TypeHolder

internal class ObjectHolder6() : TypeHolder<ModuleSpec>() {

    // The argument is ignored.
    @Suppress("UNUSED_PARAMETER")
    constructor(marker: Int) : this()
}
