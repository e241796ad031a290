/*
 * Its type builds the license data source key for account info.
 */
package com.dorrarex.platform.components.myk.di

import app.core.LicenseDataSource
import app.core.ObjectSerializer

class AccountLicenseDataSourceTypeRef : ObjectSerializer<LicenseDataSource>()
