/*
 * Type token for LicenseStorage, which keys its container lookup for the activation factory.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.LicenseStorage

class StorageTypeToken() : GenericBase<LicenseStorage>()
