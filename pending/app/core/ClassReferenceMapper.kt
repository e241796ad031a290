/*
 * Turns a class reference into a ScreenKey built from its kClass.
 */
package app.core

internal object ClassReferenceMapper : (ClassReference) -> ScreenKey {

    override fun invoke(it: ClassReference): ScreenKey =
        ScreenKey(it.kClass)
}
