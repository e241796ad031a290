/*
 * Type token for MykLicensesStore, which keys the result of the store factory for activation.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.MykLicensesStore

class ActivationProviderTypeToken() : GenericBase<MykLicensesStore>()
