/*
 * A DI context whose value comes from valueProvider on first access and is then reused through
 * Kotlin's lazy.
 */
package app.core

import org.kodein.di.DIContext

class LazyTypedValue(
    type: ClassTypeKey,
    val valueProvider: () -> Any?,
) : DIContext<*> {

    override val type: TypeKey = type

    val lazyValue: Lazy<Any?> = lazy(valueProvider)

    override val value: Any?
        get() = lazyValue.value
}
