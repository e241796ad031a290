/*
 * Creates a WebViewErrorHandler whose only dependency is a ClientProvider resolved from the
 * binding context under ActivationGatewayTypeToken. A new handler is built on each invoke, while
 * whether the ClientProvider is shared depends on how that key is bound.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.ClientProvider
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.activation.common.domain.WebViewErrorHandler
import app.core.direct
import app.core.instance

object WebViewErrorHandlerBinding : (BindingContext) -> WebViewErrorHandler {
    override fun invoke(context: BindingContext): WebViewErrorHandler {
        return WebViewErrorHandler(
            context.direct().instance(ClassTypeKey(TypeTokens.fromType(ActivationGatewayTypeToken().type),
                ClientProvider::class.java), null)
        )
    }
}
