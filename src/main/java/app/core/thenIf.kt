package app.core

import androidx.compose.ui.Modifier

/** This modifier followed by [modifier] when [condition] holds, else this modifier alone. */
fun Modifier.thenIf(condition: Boolean, modifier: Modifier): Modifier =
    if (condition) then(modifier) else this
