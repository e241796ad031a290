/*
 * Subclasses GenericBase with LicenseScheduler as its type argument, keeping that type.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.GenericBase
import app.core.LicenseScheduler

class ScheduleTypeToken : GenericBase<LicenseScheduler>() {
}
