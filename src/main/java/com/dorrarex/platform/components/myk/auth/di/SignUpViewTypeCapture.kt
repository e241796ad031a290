/*
 * Type capture for MykSsoSignUpExecutor, the second key of SignUpStoreBinding's executor factory.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import com.dorrarex.platform.components.myk.auth.main.sso.signup.ui.MykSsoSignUpExecutor

class SignUpViewTypeCapture : GenericBase<MykSsoSignUpExecutor>()
