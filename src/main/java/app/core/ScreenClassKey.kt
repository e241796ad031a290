/*
 * Wraps a Kotlin class as a screen key whose equality and hash depend only on that class, so keys
 * built for the same class match.
 */
package app.core

import kotlin.reflect.KClass

class ScreenClassKey(private val screenKey: KClass<*>) : ScreenKeyHolder {

    override fun getScreenKey(): KClass<*> = screenKey

    override fun equals(other: Any?): Boolean {
        return if (this === other)
            true
        else {
            other is ScreenClassKey &&
                    screenKey == other.screenKey
        }
    }

    override fun hashCode(): Int {
        return screenKey.hashCode()
    }

    override fun toString(): String {
        // The class part of the text comes from ScreenKey.describeKey, not from the raw class.
        return StringBuilderUtils.concat3Strings("Key(screenKey=", ScreenKey.describeKey(screenKey), ")")
    }
}
