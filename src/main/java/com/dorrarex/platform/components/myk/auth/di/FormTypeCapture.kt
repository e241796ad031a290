/*
 * Type capture for SignUpForm, keying the form lookup in SignUpExecutorBinding.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.SignUpForm

class FormTypeCapture : GenericBase<SignUpForm>()
