/*
 * Moves navigation state toward targetClass and builds a new StackEntry from factory when none
 * fits. With kind 0 it maps a single, possibly null, entry and keeps it only when its config class
 * is targetClass. Any other kind maps a whole back stack.
 */
package app.core

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.reflect.KClass

class NavStackTransform(
    val targetClass: KClass<*>,
    factory: ScreenParams,
    val kind: Int,
) : Function1<Any?, Any?> {
    val factory: Function0<*> = factory

    override fun invoke(backStackEntry: Any?): Any {
        when (kind) {
            0 -> {
                val backStackEntry =
                    backStackEntry as StackEntry?
                if (backStackEntry == null || EmptyArrays.classOf(backStackEntry.config) != targetClass) {
                    val newEntry = StackEntry(
                        factory.invoke() as ScreenConfig
                    )
                    return newEntry
                }
                return backStackEntry
            }

            else -> {
                // The stack is cut just after the first entry of targetClass, or a new entry is
                // appended if there is none: [A, B, C] with target B gives [A, B], and with target
                // D gives [A, B, C, D].
                val backStack = backStackEntry as List<StackEntry>
                val digged = backStack.map { ScreenKey(EmptyArrays.classOf(it.config)) }
                val targetIndex = digged.indexOf(ScreenKey(targetClass))

                if (targetIndex >= 0) return backStack.subList(0, targetIndex + 1)

                return backStack + StackEntry(
                    factory.invoke() as ScreenConfig
                )
            }
        }
    }
}
