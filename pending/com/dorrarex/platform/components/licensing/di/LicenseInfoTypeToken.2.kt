/*
 * Subclasses GenericBase with LicenseRepository as its type argument, keeping that type.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.GenericBase
import app.core.LicenseRepository

class LicenseInfoTypeToken : GenericBase<LicenseRepository>() {
}
