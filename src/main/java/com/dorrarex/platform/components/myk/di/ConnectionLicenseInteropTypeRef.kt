/*
 * Its type builds the LicenseInteropService key in the connection factory.
 */
package com.dorrarex.platform.components.myk.di

import app.core.LicenseInteropService
import app.core.ObjectSerializer

class ConnectionLicenseInteropTypeRef : ObjectSerializer<LicenseInteropService>()
