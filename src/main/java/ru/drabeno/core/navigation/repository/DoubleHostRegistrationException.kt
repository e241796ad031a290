/*
 * Exception whose message gives the screen key, rendered through ScreenKey.describeKey, and the
 * host registered twice. Its constructor is internal.
 */
package ru.drabeno.core.navigation.repository

import app.core.NavigationHost
import app.core.ScreenKey
import app.core.ScreenParams2
import kotlin.reflect.KClass

class DoubleHostRegistrationException internal constructor(
    screenKey: KClass<out ScreenParams2>,
    navigationHost: NavigationHost
) : Exception("Double registration for ScreenKey=${ScreenKey.describeKey(screenKey)}, host=$navigationHost")
