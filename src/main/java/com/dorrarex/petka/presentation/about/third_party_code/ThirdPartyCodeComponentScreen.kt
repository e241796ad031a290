/*
 * Screen node that renders ThirdPartyCodeScreen, passing the given modifier straight through. On
 * each Render, the value that navigator.renderClose() returns becomes the back callback.
 */
package com.dorrarex.petka.presentation.about.third_party_code

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import ru.drabeno.core.navigation.screen.BaseScreen

class ThirdPartyCodeComponentScreen(context: NavigatorContextDelegate) : BaseScreen(context) {

    @Composable
    override fun Render(modifier: Modifier) {
        // Back closes this screen through its navigator.
        ThirdPartyCodeScreen(
            modifier = modifier,
            onBack = navigator.renderClose(),
        )
    }
}
