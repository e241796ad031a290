/*
 * Exception naming a child screen and its parent screen, both rendered by ScreenKey.describeKey,
 * when the child is registered in that parent more than once.
 */
package ru.drabeno.core.navigation.repository

import app.core.ScreenKey
import app.core.ScreenParams2
import kotlin.reflect.KClass

class MultipleScreenRegistrationInSameParentException internal constructor(
    parentScreen: KClass<out ScreenParams2>,
    childScreen: KClass<out ScreenParams2>
) : Exception(
    "Child screen ${ScreenKey.describeKey(childScreen)}, " +
        "registered in parent screen ${ScreenKey.describeKey(parentScreen)} more than once"
)
