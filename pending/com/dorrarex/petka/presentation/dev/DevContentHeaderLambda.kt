/*
 * A composable header slot that ignores its HeaderContentParams and always shows the default
 * content header with the fixed text DEV.
 */
package com.dorrarex.petka.presentation.dev

import androidx.compose.runtime.Composable
import com.dorrarex.petka.presentation.components.scroll.defaultContentHeaderContent
import app.core.HeaderContentParams

internal object DevContentHeaderLambda {

    @Composable
    operator fun invoke(params: HeaderContentParams) {
        defaultContentHeaderContent(text = "DEV")
    }
}
