/*
 * Type token subclass that fixes GenericBase's type argument to LicenseSource.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.LicenseSource

class ProductTypeToken() : GenericBase<LicenseSource>()
