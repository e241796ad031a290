/*
 * Adapts the stateless EulaAgreementScreen to a navigation screen built from a component context:
 * Render forwards the caller's modifier and binds onBack to the reference c.i()::a.
 */
package com.dorrarex.petka.presentation.shared.agreements.eula

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.sa8

class EulaAgreementComponentScreen(
    componentContext: sa8,
) : ru.drabeno.core.navigation.screen.a(componentContext) {

    @Composable
    override fun Render(modifier: Modifier) {
        EulaAgreementScreen(
            onBack = c.i()::a,
            modifier = modifier,
        )
    }
}
