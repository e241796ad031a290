/*
 * Subclasses GenericBase with Set<LicenseController>, keeping the element type that erasure drops.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.GenericBase
import app.core.LicenseController

class SetTypeToken : GenericBase<Set<LicenseController>>() {
}
