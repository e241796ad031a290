/*
 * Exception naming, through ScreenKey.describeKey, a screen key registered twice. Its constructor
 * is internal to the module.
 */
package ru.drabeno.core.navigation.repository

import app.core.ScreenKey
import app.core.ScreenParams2
import kotlin.reflect.KClass

class DoubleScreenRegistrationException internal constructor(
    screenKey: KClass<out ScreenParams2>,
) : Exception("Double registration for key=${ScreenKey.describeKey(screenKey)}")
