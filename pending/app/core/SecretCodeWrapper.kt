/*
 * A QrCodeRouteContract case holding a DefaultSecretCodeComponent, printed with a SecretCode
 * label.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.main.secretcode.component.DefaultSecretCodeComponent

internal data class SecretCodeWrapper(val component: DefaultSecretCodeComponent) : QrCodeRouteContract {
    override fun toString(): String = "SecretCode(component=$component)"
}
