/*
 * Web result reporting an error type for the account portal provider.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.web.api.WebErrorType

data class WebError(
    val errorType: WebErrorType,
    val providerType: ProviderType.AccountPortal
) : WebResult
