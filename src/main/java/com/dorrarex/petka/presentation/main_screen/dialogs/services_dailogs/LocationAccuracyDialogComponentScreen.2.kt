/*
 * Shows the location accuracy dialog as a navigation screen and forwards its buttons to a view
 * model taken from the injected provider. Confirm passes the hosting activity, or null when that
 * activity is not a LocationAccuracyDialogHost, together with the needUpdateUserGeo flag from the
 * params. Cancel calls onDismiss with no arguments.
 */
package com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.core.LocationAccuracyDialogHost
import app.core.LocationAccuracyDialogViewModel
import app.core.LocationRequest2
import app.core.NavigatorContextDelegate
import app.core.findActivity
import com.dorrarex.petka.presentation.main_screen.atoms.LocationAccuracyDialog
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

class LocationAccuracyDialogComponentScreen(
    viewModelProvider: Provider<LocationAccuracyDialogViewModel>,
    context: NavigatorContextDelegate,
    val params: LocationRequest2,
) : BaseScreen(context) {
    /**
     * The provider is only asked for an instance inside the retain block, not directly in the
     * property initializer.
     */
    val viewModel: LocationAccuracyDialogViewModel = retain {
        viewModelProvider.get()
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // The hosting activity, if it can handle the accuracy request
        val host = LocalContext.current.findActivity() as? LocationAccuracyDialogHost
        LocationAccuracyDialog(
            onConfirm = { viewModel.onConfirm(host, params.needUpdateUserGeo) },
            onCancel = { viewModel.onDismiss() },
        )
    }
}
