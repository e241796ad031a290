/*
 * Sign-up config variant that holds the SSO sign-up component instance.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.main.sso.signup.component.MykSsoSignUpComponent

data class SsoSignUp(val component: MykSsoSignUpComponent) : SsoSignUpConfig
