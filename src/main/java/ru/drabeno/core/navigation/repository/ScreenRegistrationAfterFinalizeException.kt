/*
 * Exception raised for a screen key registered after the NavigationRegistry was finalized. Its
 * message points callers to NavigationRegistrar instead.
 */
package ru.drabeno.core.navigation.repository

import app.core.ScreenKey
import app.core.ScreenParams2
import kotlin.reflect.KClass

class ScreenRegistrationAfterFinalizeException internal constructor(
    screenKey: KClass<out ScreenParams2>,
) : Exception(
    "NavigationRegistry already finalized. " +
        "Use NavigationRegistrar to navigation registration. " +
        "ScreenKey = ${ScreenKey.describeKey(screenKey)}"
)
