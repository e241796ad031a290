/*
 * Subclasses GenericBase with LicensingConfiguration, the same type argument as StorageTypeToken.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.GenericBase
import app.core.LicensingConfiguration

class StorageTypeTokenAlt : GenericBase<LicensingConfiguration>() {
}
