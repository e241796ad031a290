/*
 * Type token for MykLicensesExecutor, the result key of the executor factory that the licenses
 * store uses.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import com.dorrarex.platform.components.myk.auth.activation.myklicenses.store.MykLicensesExecutor

class LicenseStoreTypeToken() : GenericBase<MykLicensesExecutor>()
