/*
 * Its type builds the LicenseRepository key, which license interop fetches through lookup.
 */
package com.dorrarex.platform.components.myk.di

import app.core.LicenseRepository
import app.core.ObjectSerializer

class LicenseInteropRepositoryTypeRef : ObjectSerializer<LicenseRepository>() {
}
