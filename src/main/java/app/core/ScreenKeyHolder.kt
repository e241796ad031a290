package app.core

import kotlin.reflect.KClass

/** A key of a screen path that names a screen by its class (ScreenClassKey). */
interface ScreenKeyHolder {
    fun getScreenKey(): KClass<*>
}
