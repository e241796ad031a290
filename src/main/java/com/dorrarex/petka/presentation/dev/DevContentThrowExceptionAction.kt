/*
 * Click handler that calls throwRuntimeException on the given view model.
 */
package com.dorrarex.petka.presentation.dev

import app.core.DevViewModel

class DevContentThrowExceptionAction(private val viewModel: DevViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.throwRuntimeException()
    }
}
