/*
 * Subclasses GenericBase with LicenseConfig as its type argument; the activation binding reads its
 * type.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.GenericBase
import app.core.LicenseConfig

class ConfigTypeToken : GenericBase<LicenseConfig>() {
}
