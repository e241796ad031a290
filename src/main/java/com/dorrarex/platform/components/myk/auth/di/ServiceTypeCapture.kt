/*
 * Type capture for MykSignUpService, keying the service lookup in SignUpStoreBinding.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.MykSignUpService

class ServiceTypeCapture : GenericBase<MykSignUpService>()
