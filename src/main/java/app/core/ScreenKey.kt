/*
 * Key that identifies a screen by its KClass; equality follows the class, and toString goes
 * through describeKey.
 */
package app.core

import kotlin.reflect.KClass

data class ScreenKey<T : Any>(val kClass: KClass<T>) {
    override fun toString(): String {
        return describeKey(kClass)
    }

    companion object {
        fun <T : Any> describeKey(kc: KClass<T>) = "ScreenKey(key=$kc)"
    }
}
