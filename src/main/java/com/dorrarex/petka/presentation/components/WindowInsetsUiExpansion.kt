/*
 * Modifier extensions that pad content by the system bar insets read from LocalSystemBarsInsets,
 * which are zero on every side until a provider supplies real values.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

//todo rework with actual compose
val LocalSystemBarsInsets = staticCompositionLocalOf<WindowInsets> { WindowInsets(0, 0, 0, 0) }

@Composable
fun Modifier.statusBarPadding(): Modifier {
    return this
        .padding(top = LocalSystemBarsInsets.current.asPaddingValues().calculateTopPadding())
}

@Composable
fun Modifier.systemBarsPadding(): Modifier {
    // Adds the top padding first and then the bottom padding, so both insets apply on one modifier
    // chain.
    return this.statusBarPadding().navigationBarPadding()
}


@Composable
fun Modifier.navigationBarPadding(): Modifier {
    return this
        .padding(bottom = LocalSystemBarsInsets.current.asPaddingValues().calculateBottomPadding())
}
