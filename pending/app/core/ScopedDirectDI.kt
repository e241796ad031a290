/*
 * Wraps a BindingContext, delegates its members to it, and exposes that context's DI and the DI's
 * current context value.
 */
package app.core

import org.kodein.di.DI
import org.kodein.di.c

class ScopedDirectDI(
    override val directDI: BindingContext,
    val key: c,
    val contextId: Int,
) : BindingContext by directDI, ScopedBinding {
    override val di: DI
        get() = directDI.di
    override val context: Any
        get() = di.diContext.value

    /**
     * Builds a copy whose binding context is switched to ErasedContext, keeping the other two
     * fields unchanged.
     */
    override fun rebindContext(): ScopedBinding = ScopedDirectDI(
        directDI = directDI.withContext(ErasedContext),
        key = key,
        contextId = contextId,
    )
}
