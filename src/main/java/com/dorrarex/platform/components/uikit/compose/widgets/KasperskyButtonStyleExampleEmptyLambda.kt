/*
 * A singleton no-argument function that does nothing and returns Unit.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal object KasperskyButtonStyleExampleEmptyLambda : Function0<Unit> {
    override fun invoke() = Unit
}
