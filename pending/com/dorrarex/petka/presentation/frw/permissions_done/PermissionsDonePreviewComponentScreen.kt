/*
 * Renders the permissions-done screen with a continue action that does nothing, so tapping it
 * neither reports analytics, saves progress nor navigates anywhere.
 */
package com.dorrarex.petka.presentation.frw.permissions_done

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import ru.drabeno.core.navigation.screen.a

class PermissionsDonePreviewComponentScreen(
    context: NavigatorContextDelegate,
) : a(context) {

    @Composable
    override fun Render(modifier: Modifier) {
        PermissionsDoneScreen(
            modifier = modifier,
            onContinue = {},
        )
    }
}
