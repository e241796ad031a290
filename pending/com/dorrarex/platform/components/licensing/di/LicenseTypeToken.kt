/*
 * Subclasses GenericBase with NetworkStatusProvider as its argument; the activation binding reads
 * its type.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.GenericBase
import app.core.NetworkStatusProvider

class LicenseTypeToken: GenericBase<NetworkStatusProvider>() {
}
