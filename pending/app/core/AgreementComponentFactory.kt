/*
 * Builds an AgreementComponent for a given owner and purpose: invoke wraps the purpose in
 * AgreementArgs and hands it over together with the shared link-warning dialog factory and the
 * store factory.
 */
package app.core

import app.core.AgreementComponent
import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose

class AgreementComponentFactory(
    val storeFactory: (Any?) -> Any?,
    val config: AgreementConfig,
    val linkWarningDialogComponentFactory: LinkWarningDialogComponentFactory,
) : ComponentFactory {
    fun invoke(
        context: ContentOwner,
        purpose: AgreementPurpose): AgreementComponent {
        return AgreementComponent(
            context,
            AgreementArgs(purpose),
            linkWarningDialogComponentFactory,
            storeFactory,
        )
    }
}
