/*
 * Binds fixed SignUpArgs to the executor factory, returning a no-argument lambda that calls it on
 * each invocation.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.ui

import app.core.SignUpArgs

private fun signUpExecutorProvider(executorFactory: (SignUpArgs) -> MykSignUpExecutor, args: SignUpArgs) = { executorFactory(args) }
