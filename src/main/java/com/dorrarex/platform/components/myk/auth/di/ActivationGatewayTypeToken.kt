/*
 * Captures ClientProvider for the web view error handler's dependency lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ClientProvider
import app.core.GenericBase

class ActivationGatewayTypeToken : GenericBase<ClientProvider>()
