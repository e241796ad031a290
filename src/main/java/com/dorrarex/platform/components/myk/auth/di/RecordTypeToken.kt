/*
 * Type token for MykUrlInteractor, which keys its lookup for the auto-activation executor.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.MykUrlInteractor

class RecordTypeToken() : GenericBase<MykUrlInteractor>()
