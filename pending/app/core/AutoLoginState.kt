/*
 * Wraps an auto-login component as an Editor value whose equality, hash and text form all derive
 * from that single component.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.main.autologin.component.DefaultAutoLoginComponent

class AutoLoginState(
    component: DefaultAutoLoginComponent
) : Editor {
    /**
     * Stored under the AutoLoginComponent type, though the constructor accepts the
     * DefaultAutoLoginComponent class.
     */
    val component: AutoLoginComponent = component

    override fun equals(other: Any?): Boolean {
        when{
            this === other -> return true
            other !is AutoLoginState -> return false
            else -> {
                if (component != other.component) return false
                return true
            }
        }
    }

    override fun hashCode(): Int {
        return component.hashCode()
    }

    override fun toString(): String {
        return "AutoLogin(component=$component)"
    }
}
