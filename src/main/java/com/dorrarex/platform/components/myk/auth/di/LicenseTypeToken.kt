/*
 * Type token for License, which keys its container lookup for the licenses store.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.License

class LicenseTypeToken() : GenericBase<License>()
