/*
 * Adapts a license result code and two callbacks into the error-activation dialog, and its content
 * is drawn from this component itself.
 */
package app.core

import androidx.compose.runtime.Composable
import app.core.ErrorActivationDialogComponent
import app.core.MykAuthConfiguration
import app.core.UiModifier
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode
import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.error.ErrorActivationAction
import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.error.ErrorActivationDialogContent

internal class DefaultErrorActivationDialogComponent(
    val resultCode: LicenseResultCode?,
    val configuration: MykAuthConfiguration,
    val onDismissed: () -> Unit,
    val onAction: (ErrorActivationAction) -> Unit,
) : ErrorActivationDialogComponent {

    @Composable
    override fun Render(modifier: UiModifier) {
        // The content gets the whole component, so it reads resultCode and configuration and sends
        // user choices through onAction and onDismissed.
        ErrorActivationDialogContent(this)
    }

}
