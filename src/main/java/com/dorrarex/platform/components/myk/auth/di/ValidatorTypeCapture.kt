/*
 * Type capture for SignUpValidator, keying the validator lookup in SignUpExecutorBinding.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.SignUpValidator

class ValidatorTypeCapture : GenericBase<SignUpValidator>()
