/*
 * Supplies a Tagged2 by constructing a new Tagged2Default on each call, without using the binding
 * context.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.Tagged2
import app.core.Tagged2Default

internal object QrCode4Binding : (BindingContext) -> Tagged2 {
    override fun invoke(bindProvider: BindingContext): Tagged2 {
        return Tagged2Default()
    }
}
