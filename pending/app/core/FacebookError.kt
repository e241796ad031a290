/*
 * A FacebookSignInResult that carries one FacebookErrorType value.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.sso.facebook.api.FacebookErrorType

data class FacebookError(val errorType: FacebookErrorType) : FacebookSignInResult
