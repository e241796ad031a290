/*
 * Subclasses GenericBase with LicenseNotifier as its type argument, keeping that type.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.GenericBase
import app.core.LicenseNotifier

class SettingsTypeToken : GenericBase<LicenseNotifier>() {
}
