/*
 * Calls DialogMenuField with the first entry of defaultItems, cast to ValueOption, in the second
 * slot, plus "label", defaultItems and an empty lambda.
 */
package com.dorrarex.petka.presentation.components

import app.core.ValueOption
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object DialogMenuFieldLambda4 : Lambda<kotlin.Unit>(2),
    Function2<androidx.compose.runtime.d, Int, kotlin.Unit> {
    override fun invoke(composer: androidx.compose.runtime.d, changed: Int) {
        if ((changed and 0xb) == 0x2 && (composer as androidx.compose.runtime.e).y()) {
            (composer as androidx.compose.runtime.e).S()
        } else {
            // An empty defaultItems makes get(0x0) throw, and a first entry that is not a
            // ValueOption fails the cast.
            DialogMenuField(
                null, defaultItems.get(0x0) as ValueOption, {}, defaultItems, "label", null, null,
                composer, 0x7180, 0x61
            )
        }
    }
}
