/*
 * Returns the Application held by the owner's context provider, which must be a
 * ContextProviderImpl or the cast throws ClassCastException.
 */
package com.dorrarex.petka.domain.initialization

import android.app.Application
import com.torvodor.data.application.ContextProviderImpl

internal class AndroidApplicationProvider(
    private val owner: AppInitializationInteractor,
) : () -> Application {
    override fun invoke(): Application =
        (owner.contextProvider as ContextProviderImpl).application
}
