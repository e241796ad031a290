/*
 * Subclasses GenericBase with LicenseInteropService as its argument; the activation binding reads
 * its type.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.GenericBase
import app.core.LicenseInteropService

class ReceiverTypeToken : GenericBase<LicenseInteropService>() {
}
