/*
 * Packs several small one-argument functions into one class. The index fixed at construction picks
 * which body invoke runs, and each body casts its argument to the type it expects, throwing if the
 * argument is null or of another type.
 */
package app.core

import kotlin.coroutines.CoroutineContext

internal class IndexedLambda (private val index: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Indices 0, 5, 6 and 7 only cast and return Unit. Index 1 returns the argument itself.
        // Any index outside 0 to 9 skips every branch and returns p1 unchanged.
        when (index) {
            0 -> {
                val context = p1 as EventPayload
                return Unit
            }
            1 -> {
                val context = p1 as PainterState
                return context
            }
            2 -> {
                val explorations = p1 as ValueHolder
                return explorations.value()
            }
            3 -> {
                val context = p1 as ClassDescriptorBuilder
                // Adds a "type" element using the string serializer's descriptor, then a "value"
                // element using ValueDescriptor, in that order.
                context.element("type", StringSerializer.descriptor, emptyList(), false)
                ClassDescriptorBuilder.addElement(context, "value", ValueDescriptor)
                return Unit
            }
            4 -> {
                val builder = p1 as JsonConfigBuilder
                builder.ignoreUnknownKeys = true
                return Unit
            }
            5 -> {
                val booleand = p1 as Boolean
                return Unit
            }
            6 -> {
                val booleand = p1 as Boolean
                return Unit
            }
            7 -> {
                val booleand = p1 as Boolean
                return Unit
            }
            8 -> {
                val element = p1 as CoroutineContext.Element
                // Returns the element when it is a LocalContextElement and null otherwise; case 9
                // does the same for SharedContextElement.
                return element as? LocalContextElement
            }
            9 -> {
                val element = p1 as CoroutineContext.Element
                return element as? SharedContextElement
            }
        }
        return p1
    }
}
