/*
 * Type capture for MykSignUpRepository, keying the repository lookup in SignUpExecutorBinding.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.MykSignUpRepository

class RepositoryTypeCapture : GenericBase<MykSignUpRepository>()
