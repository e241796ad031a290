/*
 * Subclasses GenericBase with DisTokenProvider as its argument; the activation binding reads its
 * type.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.DisTokenProvider
import app.core.GenericBase

class ProviderTypeToken : GenericBase<DisTokenProvider>() {
}
