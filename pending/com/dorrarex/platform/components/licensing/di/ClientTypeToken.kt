/*
 * Subclasses GenericBase with LicenseClient as its type argument; the activation binding reads its
 * type.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.GenericBase
import app.core.LicenseClient

class ClientTypeToken : GenericBase<LicenseClient>() {
}
