/*
 * Wraps two functions as a SaveableConverter: save hands the value to mapper, and restore passes
 * both of its arguments to reducer.
 */
package app.core

class FunctionPairTransform(
    val mapper: Function1<Any,Any>,
    val reducer: Function2<Marker10,Any,Any>,
): SaveableConverter<Any, Any> {
    override fun save(value: Any): Any = mapper.invoke(value)

    override fun restore(s: Marker10, value: Any): Any =
        reducer.invoke(s, value)
}
