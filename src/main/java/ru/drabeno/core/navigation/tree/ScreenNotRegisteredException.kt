/*
 * Exception for a child screen requested but never registered. Its message names the child, the
 * requesting host and the parent, and a null host or parent prints as "null".
 */
package ru.drabeno.core.navigation.tree

import app.core.NavigationHost
import app.core.ScreenKey
import app.core.ScreenParams2
import kotlin.reflect.KClass

internal class ScreenNotRegisteredException internal constructor(
    parent: KClass<out ScreenParams2>?,
    hostInParent: NavigationHost?,
    child: KClass<out ScreenParams2>
) : Exception(
    "Child screen ${ScreenKey.describeKey(child)}, " +
        "requested by $hostInParent in screen ${parent?.let { ScreenKey.describeKey(it) }.toString()}, " +
        "but not registered"
)
